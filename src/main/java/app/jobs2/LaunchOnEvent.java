package app.jobs2;

import Lh.G_2;

import androidx.lifecycle.r0_2;

import Bb.ApiResult;
import Bb.ApiResult.Success;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Triggers one job refresh when an ApiResult arrives.
 */
public final class LaunchOnEvent extends lg.i_2 implements Function2 {
    public final JobViewModel viewModel;
    public final long jobId;
    public Object event;

    public LaunchOnEvent(JobViewModel viewModel, long jobId, jg.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.jobId = jobId;
    }

    @Override
    public final jg.a_2 create(Object value, jg.a_2 continuation) {
        LaunchOnEvent launchOnEvent = new LaunchOnEvent(this.viewModel, this.jobId, continuation);
        launchOnEvent.event = value;
        return launchOnEvent;
    }

    @Override
    public final Object invoke(Object event, Object continuationArg) {
        jg.a_2 continuation = (jg.a_2) continuationArg;
        LaunchOnEvent launchOnEvent = (LaunchOnEvent) create((ApiResult) event, continuation);
        Unit unit = Unit.INSTANCE;
        launchOnEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kg.a_2 coroutineSingletons = kg.a_2.COROUTINE_SUSPENDED;
        fg.t_2.b(result);
        // Only a Success starts the refresh. Every other ApiResult is ignored.
        if (((ApiResult) this.event) instanceof Success) {
            JobViewModel jobViewModel = this.viewModel;
            // removeJob is false and only the third flag is true, so JobLoadCoroutine takes the
            // LorneTiaUpdater path for jobId.
            G_2.v(r0_2.k(jobViewModel), null, null, new JobLoadCoroutine(this.viewModel, false, this.jobId, false, false, true, null), 3);
        }
        return Unit.INSTANCE;
    }
}
