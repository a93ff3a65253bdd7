/*
 * Resumes EventWorker.doWork after a suspension. invokeSuspend saves the value it was resumed with
 * in result, ORs Integer.MIN_VALUE into label without disturbing its lower bits, and re-enters
 * doWork passing itself as the continuation.
 */
package app.work;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.lanletra.eventlog.workers.EventWorker;

/** Continuation for the suspending work of {@link EventWorker}. */
public final class EventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventWorker worker;

    public EventWorkerContinuation(final EventWorker worker, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
