/*
 * Implements N_2 with constant answers: a and b return 0, c returns an empty map, d does nothing
 * and e returns null. The stored mode is read in c and d, but no result depends on it.
 */
package app.ui.layout;

import O0.N_2;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FixedMeasurePolicy implements N_2 {
    public final int mode;
    /**
     * Set once in the constructor and returned by c in every mode.
     */
    public final Map values;

    /**
     * Both modes build the map with MapsKt.emptyMap(), so the mode only tells instances apart and never
     * changes the result.
     */
    public FixedMeasurePolicy(int n) {
        this.mode = n;
        switch (n) {
            case 1: {
                this.values = MapsKt.emptyMap();
                return;
            }
            default: {
                this.values = MapsKt.emptyMap();
                return;
            }
        }
    }

    private final void discardPending() {
    }

    private final void releaseResources() {
    }

    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final Map c() {
        switch (this.mode) {
            case 0: {
                return this.values;
            }
            default: {
                return this.values;
            }
        }
    }

    @Override
    public final void d() {
        int mode = this.mode;
    }

    @Override
    public final Function1 e() {
        // Returns null, so callers of e must cope with a missing function.
        return null;
    }
}
