/*
 * Suspend block that asks a JobTabsViewModel to load jobs for one key and tab, capturing all three
 * at construction. invoke builds a fresh instance through create with the given continuation. It
 * then runs invokeSuspend, which makes the single loadJobsForTab call and returns Unit without
 * suspending.
 */
package app.jobs;

import app.jobs2.JobTabsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final String $key;
    public final p0.t_2 $tab;
    public final JobTabsViewModel $repository;

    public SubmitSuspendLambda(JobTabsViewModel repository, String key, p0.t_2 tab, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$repository = repository;
        this.$key = key;
        this.$tab = tab;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SubmitSuspendLambda(this.$repository, this.$key, this.$tab, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the erased Function2 call to the typed overload; the first argument must be a
        // CoroutineScope and the second a Continuation, or the cast fails.
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation continuation) {
        return ((SubmitSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.$repository.loadJobsForTab(this.$key, this.$tab);
        return Unit.INSTANCE;
    }
}
