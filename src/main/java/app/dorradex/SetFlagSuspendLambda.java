/*
 * Coroutine body that sets a captured MutableState to true when it runs. Each call to create
 * copies the same state reference into a new instance bound to the given continuation, and invoke
 * builds such an instance and runs invokeSuspend on it with Unit.
 */
package app.dorradex;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;

    public SetFlagSuspendLambda(MutableState flag, Continuation continuation) {
        // The arity passed to the superclass is 2, matching the scope and continuation arguments
        // of invoke.
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new SetFlagSuspendLambda(flag, continuation);
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        return ((SetFlagSuspendLambda) create((CoroutineScope) arg0, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The body has no suspension point, so it finishes in one step and this marker is never
        // returned.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries an exception, it is rethrown here before the flag is
        // touched.
        ResultKt.throwOnFailure(result);
        Boolean value = Boolean.TRUE;
        flag.setValue(value);
        return Unit.INSTANCE;
    }
}
