/*
 * Kotlin suspend lambda that takes an ApiResult and does no work: resuming it only rethrows a
 * failed result and returns Unit.
 */
package app.dashboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Bb.ApiResult;

public final class WidgetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public WidgetCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it directly with Unit, so it
        // finishes synchronously without suspending.
        WidgetCoroutine widgetCoroutine = (WidgetCoroutine) create((ApiResult) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        widgetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The input value is not kept; only the completion continuation is passed on.
        return new WidgetCoroutine(2, completion);
    }
}
