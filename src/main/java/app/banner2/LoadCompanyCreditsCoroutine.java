/*
 * Runs loadCompanyCredits for the view model and position given at construction, and completes
 * with Unit. invoke builds a new instance through create, which copies both fields, and runs it
 * from label 0. That step calls loadCompanyCredits with the instance as its continuation. Label 1
 * is the resume point after a suspension.
 */
package app.banner2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs loadCompanyCredits once for the view model and the position it was started with.
 */
public final class LoadCompanyCreditsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CreditsViewModel viewModel;
    public final int position;

    public LoadCompanyCreditsCoroutine(CreditsViewModel creditsViewModel, int position, Continuation continuation) {
        super(2, continuation);
        this.viewModel = creditsViewModel;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passing position along keeps the same position when the lambda is re-created for each
        // run.
        return new LoadCompanyCreditsCoroutine(this.viewModel, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCompanyCreditsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Must be set before the call. A resumed run then reaches case 1 and does not
                // start a second credits load.
                this.label = 1;
                if (LoadCompanyCreditsCoroutineKt.loadCompanyCredits(this.viewModel, this.position, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // A failed result carries the exception from loadCompanyCredits, and
                // throwOnFailure rethrows it here. A successful result falls through to return
                // Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
