/*
 * A suspend lambda with no suspension point: when run, it sets the held c0_2 to 1.0f and finishes
 * with Unit. create copies the held state into a new instance bound to the given continuation, and
 * invoke runs that new instance. Each launch therefore gets its own instance while all of them
 * share one c0_2.
 */
package app.dispatch2;

import f0.c0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetAlphaCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final c0_2 animState;

    public SetAlphaCoroutine(c0_2 floatStateHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.animState = floatStateHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetAlphaCoroutine(animState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAlphaCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the value is ever set.
        kotlin.ResultKt.throwOnFailure(obj);
        this.animState.C(1.0f);
        return Unit.INSTANCE;
    }
}
