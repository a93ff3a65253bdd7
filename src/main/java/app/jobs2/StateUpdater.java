/*
 * Suspend lambda that passes each incoming PagingData to the view model's pagingFlow through k.
 * create binds the value to a fresh instance, and invoke runs it at once and returns Unit.
 */
package app.jobs2;

import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object value;
    public final JobViewModel viewModel;

    public StateUpdater(JobViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        StateUpdater stateUpdater = new StateUpdater(this.viewModel, continuation);
        // invokeSuspend reads the data from this field, so it must be set before the body runs.
        stateUpdater.value = value;
        return stateUpdater;
    }

    @Override
    public final Object invoke(Object data, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        StateUpdater stateUpdater = (StateUpdater) create((PagingData) data, continuation);
        Unit unit = Unit.INSTANCE;
        stateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Unlike JobLoadCoroutine, this passes the incoming data on directly, with no transform.
        this.viewModel.pagingFlow.k((PagingData) this.value);
        return Unit.INSTANCE;
    }
}
