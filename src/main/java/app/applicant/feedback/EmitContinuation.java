/*
 * Holds the resume state for a suspended TransformingCollector.emit call. It saves the resumed
 * result and calls emit again with itself, so the collector can pick up its saved state.
 */
package app.applicant.feedback;

import app.flow.TransformingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitContinuation(TransformingCollector transformingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended emit.
        this.label |= 1 << 31;
        // Calls emit again with a null value and this continuation, whose result and label fields
        // carry the resume state.
        return this.collector.emit(null, this);
    }
}
