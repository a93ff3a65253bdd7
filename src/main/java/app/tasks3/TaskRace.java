/*
 * Builds one Task from two. Both inputs report through a single TaskCompletionAction that holds
 * the completion source, an AtomicBoolean and the cancellation source. The task returned is the
 * task of that completion source.
 */
package app.tasks3;

import app.executors.CoroutineDispatcherHolder;
import app.tasks2.TaskCompletionAction;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {
    public static final CoroutineDispatcherHolder inlineExecutor = new CoroutineDispatcherHolder(0);

    public static Task race(Task firstTask, Task secondTask) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // The source is tied to the token, so the returned task is cancelled if the token source
        // cancels before the task completes.
        TaskCompletionSource racedSource = new TaskCompletionSource(cancellationTokenSource.getToken());
        // Shared by both continuations through onWinner.
        AtomicBoolean finished = new AtomicBoolean(false);

        // Both tasks report to the same continuation.
        TaskCompletionAction onWinner = new TaskCompletionAction(racedSource, finished, cancellationTokenSource, 7);

        firstTask.continueWithTask(inlineExecutor, onWinner);
        secondTask.continueWithTask(inlineExecutor, onWinner);

        return racedSource.getTask();
    }
}
