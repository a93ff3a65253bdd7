/*
 * Reacts to an ApiResult for one job. On Success, it launches a JobLoadCoroutine in the view
 * model's scope to rewrite the paging data for jobId; other results do nothing. create attaches
 * the incoming result to a fresh instance, and invokeSuspend reads it from there.
 */
package app.jobs2;

import app.async.CoroutineLauncher;


import Bb.ApiResult;
import Bb.ApiResult.Success;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchOnEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final JobViewModel viewModel;
    public final long jobId;
    public Object event;

    public LaunchOnEvent(JobViewModel viewModel, long jobId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.jobId = jobId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        LaunchOnEvent launchOnEvent = new LaunchOnEvent(this.viewModel, this.jobId, continuation);
        // Stored here because invokeSuspend reads the result from this field.
        launchOnEvent.event = value;
        return launchOnEvent;
    }

    @Override
    public final Object invoke(Object event, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        LaunchOnEvent launchOnEvent = (LaunchOnEvent) create((ApiResult) event, continuation);
        Unit unit = Unit.INSTANCE;
        launchOnEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only Success triggers work; failures and other subtypes fall through to Unit.
        if (((ApiResult) this.event) instanceof Success) {
            // The launch runs on its own, and this lambda returns Unit without waiting for it to
            // finish.
            JobViewModel jobViewModel = this.viewModel;
            // removeJob is false and only the third flag is true, so JobLoadCoroutine takes the
            // LorneTiaUpdater path for jobId.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(jobViewModel), null, null, new JobLoadCoroutine(this.viewModel, false, this.jobId, false, false, true, null), 3);
        }
        return Unit.INSTANCE;
    }
}
