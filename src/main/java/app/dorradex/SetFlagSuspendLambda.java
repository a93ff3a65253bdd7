package app.dorradex;

import app.async.CoroutineScope;

import app.core2.ResultUtils;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the flag to true once and finishes without ever suspending.
 */
public final class SetFlagSuspendLambda extends SuspendLambda implements Function2 {
    public final MutableState flag;

    public SetFlagSuspendLambda(MutableState flag, Continuation2 continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public Continuation2 create(Object value, Continuation2 continuation) {
        return new SetFlagSuspendLambda(flag, continuation);
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Each call builds a fresh copy bound to the given continuation, so invocations do not
        // share state.
        return ((SetFlagSuspendLambda) create((CoroutineScope) arg0, (Continuation2) arg1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before the flag is touched.
        ResultUtils.throwOnFailure(result);
        Boolean value = Boolean.TRUE;
        flag.setValue(value);
        return Unit.INSTANCE;
    }
}
