package app.jobs;

import app.jobs2.JobTabsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts a job load for one tab. The field named repository holds the JobTabsViewModel.
 */
public final class SubmitSuspendLambda extends lg.i_2 implements Function2 {
    public final String $key;
    public final p0.t_2 $tab;
    public final JobTabsViewModel $repository;

    public SubmitSuspendLambda(JobTabsViewModel repository, String key, p0.t_2 tab, jg.a_2 continuation) {
        super(2, continuation);
        this.$repository = repository;
        this.$key = key;
        this.$tab = tab;
    }

    @Override
    public final jg.a_2 create(Object obj, jg.a_2 continuation) {
        // Each run gets a new instance carrying the same view model, key and tab map.
        return new SubmitSuspendLambda(this.$repository, this.$key, this.$tab, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Lh.E_2) obj, (jg.a_2) obj2);
    }

    public final Object invoke(Lh.E_2 scope, jg.a_2 continuation) {
        return ((SubmitSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kg.a_2 coroutineSingletons = kg.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // This is called exactly once per invocation, and nothing is awaited here.
        this.$repository.loadJobsForTab(this.$key, this.$tab);
        return Unit.INSTANCE;
    }
}
