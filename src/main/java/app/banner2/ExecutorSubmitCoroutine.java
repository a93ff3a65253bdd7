/*
 * Coroutine body that hands a TaskRunnable built from name and target to an ExecutorService and
 * finishes without waiting for it. invoke makes a fresh copy through create with the given
 * Continuation and runs the body at once with Unit, so each launch submits one new task.
 */
package app.banner2;

import app.dispatch5.TaskRunnable;

import java.util.concurrent.ExecutorService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ExecutorSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final ExecutorService executor;
    public final androidx.compose.runtime.MutableState target;

    public ExecutorSubmitCoroutine(ExecutorService executorService, String str, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.executor = executorService;
        this.name = str;
        this.target = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows the failure if the coroutine was resumed with one; only a successful resume
        // submits the task.
        ResultKt.throwOnFailure(obj);
        TaskRunnable taskRunnable = new TaskRunnable(15, name, target);
        // execute returns once the task is handed over, so the body never suspends and the
        // coroutine may end before the task runs; a shut-down executor throws
        // RejectedExecutionException.
        executor.execute(taskRunnable);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExecutorSubmitCoroutine continuation2;
        continuation2 = new ExecutorSubmitCoroutine(this.executor, this.name, this.target, continuation);
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecutorSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
