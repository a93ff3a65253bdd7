package app.work;

import app.coroutine.ContinuationRef;

import com.lanletra.eventlog.workers.DirectEventWorker;

/** Continuation for the suspending work of {@link DirectEventWorker}. */
public final class DirectEventWorkerContinuation extends ContinuationRef {
    public Object result;
    public int label;
    public final DirectEventWorker worker;

    public DirectEventWorkerContinuation(final DirectEventWorker worker, final ContinuationRef completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit changes, so the flag can be stripped later without losing the
        // remaining label value.
        this.label |= Integer.MIN_VALUE;
        return this.worker.performWork(this);
    }
}
