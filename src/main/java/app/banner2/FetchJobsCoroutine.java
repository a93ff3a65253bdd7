/*
 * Runs DashboardViewModel.fetchJobs as a coroutine body and completes with Unit. invoke makes a
 * new instance through create, so each launch starts its state machine at label 0, which calls
 * fetchJobs with the instance as its continuation. Label 1 means fetchJobs already suspended, so
 * resuming there finishes without calling it again.
 */
package app.banner2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs the view model's fetchJobs once in the scope it is launched in.
 */
public final class FetchJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DashboardViewModel viewModel;

    public FetchJobsCoroutine(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchJobsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the receiver, is ignored. Only the view model is carried over to the
        // new instance.
        return ((FetchJobsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call, so a resume after fetchJobs suspends enters case 1 instead
                // of fetching again.
                this.label = 1;
                if (this.viewModel.fetchJobs(this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // Rethrows the failure that resumed this coroutine, so an exception from fetchJobs
                // propagates to the launcher.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
