/*
 * Suspend body that launches a CreditDataContinuation for the given PaymentSummaryViewModel on the
 * BACKGROUND dispatcher context. It then returns Unit at once, without suspending or waiting for
 * that job. create and invoke build a new copy for each call and then run its body.
 */
package app.premium;

import androidx.lifecycle.r0_2;

import app.async.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.async.DispatcherProvider;
import kotlin.ResultKt;
import app.lifecycle.CoroutineScopeCloseable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scheduling.CoroutineContext2;
import scheduling.DispatcherContexts;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SkuLoadCoroutine extends SuspendLambda implements Function2 {
    public final PaymentSummaryViewModel viewModel;

    public SkuLoadCoroutine(PaymentSummaryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SkuLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call goes through create, so repeated invocations never share coroutine state. The
        // scope argument is cast but not stored.
        return ((SkuLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resumed result holds one, before any work starts.
        ResultKt.throwOnFailure(obj);
        PaymentSummaryViewModel viewModel = this.viewModel;
        CoroutineScopeCloseable scope = r0_2.k(viewModel);
        CoroutineContext2 coroutineContext2 = DispatcherProvider.DEFAULT;
        CoroutineLauncher.launch(scope, DispatcherContexts.BACKGROUND, null, new CreditDataContinuation(viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
