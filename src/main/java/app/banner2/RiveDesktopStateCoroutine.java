/*
 * Coroutine body that reads a RiveAnimationView from a Compose MutableState and, if one is
 * present, sets the boolean input isDesktop of its Main state machine to false. create and invoke
 * build a fresh instance that shares the same state object for each run.
 */
package app.banner2;

import app.rive.runtime.kotlin.RiveAnimationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RiveDesktopStateCoroutine extends SuspendLambda implements Function2 {
    public final androidx.compose.runtime.MutableState flow;

    public RiveDesktopStateCoroutine(androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flow = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RiveAnimationView value = (RiveAnimationView) flow.getValue();
        // When the state holds null the run ends with no effect; nothing here retries it, so a
        // later run is needed once the view is set.
        if (value != null) {
            value.setBooleanState("Main", "isDesktop", false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RiveDesktopStateCoroutine(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RiveDesktopStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
