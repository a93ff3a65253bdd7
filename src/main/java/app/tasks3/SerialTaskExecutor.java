/*
 * Runs queued work one item at a time, in submission order, by chaining each new job onto the last
 * queued Task. enqueue and enqueueTask append under the lock and move tail forward. execute hands
 * a runnable straight to the executor with no ordering.
 */
package app.tasks3;

import app.dispatch4.DispatchingCallback;
import app.work.TaskSupplier;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialTaskExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first queued job can run as soon as the executor
     * takes it.
     */
    public Task tail = Tasks.forResult(null);

    public SerialTaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final Task enqueue(Runnable runnable) {
        synchronized (this.lock) {
            // continueWithTask fires once tail completes, whether it succeeded or failed, and the
            // callback handles that outcome.
            Task next = this.tail.continueWithTask(this.executor, new DispatchingCallback(runnable, 9));
            this.tail = next;
            return next;
        }
    }

    public final Task enqueueTask(TaskSupplier taskSupplier) {
        synchronized (this.lock) {
            Task next = this.tail.continueWithTask(this.executor, new DispatchingCallback(taskSupplier, 8));
            this.tail = next;
            return next;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
