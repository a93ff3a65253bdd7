/*
 * J0.a_2 implementation that pushes a Unit signal into a shared flow from W and returns zero from
 * every method.
 */
package app.startup;

import E.q0_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

import o1.r;

public final class NestedScrollHandler implements J0.a_2 {

    public final MutableSharedFlow actionSignal;

    public NestedScrollHandler(MutableSharedFlow actionSignal) {
        q0_2 orientation = q0_2.Vertical;
        this.actionSignal = actionSignal;
    }

    @Override
    public final long B(int i, long j) {
        return 0L;
    }

    @Override
    public final long W(int i, long j, long j4) {
        // Both orientations are Vertical, so the low 32 bits of j are always the ones read.
        q0_2 orientation = q0_2.Vertical;
        q0_2 orientation2 = q0_2.Vertical;
        // Signals whenever the offset has a non-zero part along the vertical axis.
        if ((orientation == orientation2 ? Float.intBitsToFloat((int) (j & 4294967295L)) : Float.intBitsToFloat((int) (j >> 32))) != 0.0f) {
            // tryEmit never suspends and its result is ignored, so a signal the flow cannot take
            // at once is dropped. Example: low bits holding 3.0f emit, while 0.0f does not.
            this.actionSignal.tryEmit(Unit.INSTANCE);
        }
        return 0L;
    }

    @Override
    public final Object S(long j, kotlin.coroutines.Continuation continuation) {
        return new r(0L);
    }

    @Override
    public final Object u(long j, long j4, kotlin.coroutines.Continuation continuation) {
        return new r(0L);
    }
}
