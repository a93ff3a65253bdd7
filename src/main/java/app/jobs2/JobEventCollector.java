/*
 * Suspend lambda run for each JobEvent: JobEventResult events are added to the view model's
 * collapsedSections, and every event is returned unchanged. create stores the event on a fresh
 * instance, so each call works on its own copy of the lambda.
 */
package app.jobs2;

import app.jobevents.JobEvent;
import app.jobevents.JobEventResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object event;
    public final JobViewModel viewModel;

    public JobEventCollector(JobViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        JobEventCollector jobEventCollector = new JobEventCollector(this.viewModel, continuation);
        // The event must be stored here because invokeSuspend reads it from this field, not from
        // its argument.
        jobEventCollector.event = value;
        return jobEventCollector;
    }

    @Override
    public final Object invoke(Object event, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        JobEventCollector jobEventCollector = (JobEventCollector) create((JobEvent) event, continuation);
        Unit unit = Unit.INSTANCE;
        return jobEventCollector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        JobEvent jobEvent = (JobEvent) this.event;
        if (jobEvent instanceof JobEventResult) {
            this.viewModel.collapsedSections.add(jobEvent);
        }
        // Returning the event lets this work as a pass-through step; events that are not results
        // are returned without being recorded.
        return jobEvent;
    }
}
