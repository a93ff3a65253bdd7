/*
 * Carries the resumed value and label state of DirectEventWorker.doWork across suspensions.
 * invokeSuspend stores the result, sets the sign bit of label while keeping its lower bits, and
 * calls doWork again with this same object.
 */
package app.work;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.lanletra.eventlog.workers.DirectEventWorker;

/** Continuation for the suspending work of {@link DirectEventWorker}. */
public final class DirectEventWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DirectEventWorker worker;

    public DirectEventWorkerContinuation(final DirectEventWorker worker, final kotlin.coroutines.Continuation completion) {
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
