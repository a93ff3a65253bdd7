/*
 * Predicate written as a suspend lambda over JobEvent values. It returns true when a
 * JobEventResult's job id differs from jobId and false otherwise. JobLoadCoroutine passes it to
 * K_2.e when removeJob is set.
 */
package app.jobs2;

import app.jobevents.JobEvent;
import app.jobevents.JobEventResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobIdMatcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object value;
    public final long jobId;

    public JobIdMatcher(long jobId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.jobId = jobId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each call gets a new instance holding the event, since invokeSuspend reads it from
        // value.
        JobIdMatcher jobIdMatcher = new JobIdMatcher(jobId, continuation);
        jobIdMatcher.value = value;
        return jobIdMatcher;
    }

    @Override
    public final Object invoke(Object event, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        JobIdMatcher jobIdMatcher = (JobIdMatcher) create((JobEvent) event, continuation);
        Unit unit = Unit.INSTANCE;
        return jobIdMatcher.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        JobEvent jobEvent = (JobEvent) this.value;
        // Events that are not JobEventResult keep this false.
        boolean differs = false;
        if (jobEvent instanceof JobEventResult) {
            String jobId = ((JobEventResult) jobEvent).job.getJobId();
            // A null id counts as different. Example: with jobId 42, id "42" gives false and "7"
            // gives true. A non-numeric id makes Long.parseLong throw NumberFormatException.
            if (jobId == null || Long.parseLong(jobId) != this.jobId) {
                differs = true;
            }
        }
        return Boolean.valueOf(differs);
    }
}
