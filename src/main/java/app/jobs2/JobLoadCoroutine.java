/*
 * Coroutine body that applies one edit to the JobViewModel's paging data. It reads the current
 * PagingData from pagingFlow, transforms it and writes the result back. It has no suspension
 * point, so invoke runs it directly and returns Unit. LaunchOnEvent launches it after a successful
 * API result.
 */
package app.jobs2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import Q3.K_2;
import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Rewrites the current value of pagingFlow once. removeJob selects K_2.e with a JobIdMatcher.
 * Otherwise it selects K_2.h with a LorneTiaUpdater that carries the three update flags.
 */
public final class JobLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final boolean removeJob;
    public final JobViewModel viewModel;
    public final long jobId;
    public final boolean firstUpdateFlag;
    public final boolean secondUpdateFlag;
    public final boolean thirdUpdateFlag;

    public JobLoadCoroutine(JobViewModel viewModel, boolean removeJob, long jobId, boolean firstUpdateFlag, boolean secondUpdateFlag, boolean thirdUpdateFlag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.removeJob = removeJob;
        this.viewModel = viewModel;
        this.jobId = jobId;
        this.firstUpdateFlag = firstUpdateFlag;
        this.secondUpdateFlag = secondUpdateFlag;
        this.thirdUpdateFlag = thirdUpdateFlag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // create copies every captured argument into the new instance; the launch value is not
        // used.
        boolean remove = this.removeJob;
        boolean third = this.thirdUpdateFlag;
        return new JobLoadCoroutine(this.viewModel, remove, this.jobId, this.firstUpdateFlag, this.secondUpdateFlag, third, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        JobLoadCoroutine jobLoadCoroutine = (JobLoadCoroutine) create((CoroutineScope) scope, continuation);
        Unit unit = Unit.INSTANCE;
        jobLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The cast assumes pagingFlow holds a PagingData.
        PagingData current = (PagingData) this.viewModel.pagingFlow.getValue();
        // Both helpers are built with a null continuation; each later call to them makes its own
        // instance through create.
        PagingData updated = this.removeJob ? K_2.e(current, new JobIdMatcher(this.jobId, null)) : K_2.h(current, new LorneTiaUpdater(this.jobId, this.firstUpdateFlag, this.viewModel, this.secondUpdateFlag, this.thirdUpdateFlag, null));
        MutableStateFlow flow = this.viewModel.pagingFlow;
        flow.getClass();
        // The transformed data is written through l with null as the first argument, replacing the
        // value read above.
        flow.l(null, updated);
        return Unit.INSTANCE;
    }
}
