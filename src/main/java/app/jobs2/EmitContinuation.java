/*
 * Continuation for TabStateFlowCollector.emit: when resumed, it stores the result, marks the label
 * and calls emit again with itself.
 */
package app.jobs2;

import app.prescreen.TabStateFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TabStateFlowCollector collector;

    public EmitContinuation(TabStateFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE marks the label so emit can tell a resumption apart from a
        // fresh call with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
