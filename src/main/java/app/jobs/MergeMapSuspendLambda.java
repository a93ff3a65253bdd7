/*
 * Suspend block that hands $updatedTab to $tabState.putAll once and finishes. It has no suspension
 * points, so a single invokeSuspend call runs it to completion.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MergeMapSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final p0.t_2 $tabState;
    public final p0.t_2 $updatedTab;

    public MergeMapSuspendLambda(p0.t_2 tabState, p0.t_2 updatedTab, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$tabState = tabState;
        this.$updatedTab = updatedTab;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MergeMapSuspendLambda(this.$tabState, this.$updatedTab, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MergeMapSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before putAll runs.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$tabState.putAll(this.$updatedTab);
        return Unit.INSTANCE;
    }
}
