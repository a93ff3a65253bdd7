/*
 * Runs an ActionLambda once as a coroutine body and returns Unit. invoke builds a fresh copy
 * through create with the given continuation and calls invokeSuspend on it at once with Unit. The
 * body has no suspension point. throwOnFailure rethrows a failed incoming result before the action
 * runs, so in that case the action never runs.
 */
package app.solrobex;

import app.dashboard.ActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeActionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ActionLambda action;

    public InvokeActionContinuation(ActionLambda actionLambda, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = actionLambda;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InvokeActionContinuation) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InvokeActionContinuation(this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
