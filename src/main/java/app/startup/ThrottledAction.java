/*
 * Click throttle used as a Kotlin Function0. Every id value runs the same check against the e0_2
 * state it is given, so instances sharing one state throttle together.
 */
package app.startup;

import f0.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action only when at least a second has passed since the time kept in the state,
 * then stores the new time.
 */
public final class ThrottledAction implements Function0 {
    public final int processIntent;
    public final Function0 $action;
    public final e0_2 $this_clickThrottle;

    @Override
    public final Object invoke() {
        switch (processIntent) {
            case 0: {
                long need = System.currentTimeMillis();
                e0_2 lastClicked = this.$this_clickThrottle;
                // Example: if B() gives 5000, a call at 5999 (999 ms later) is skipped and one at
                // 6000 runs.
                if (need - lastClicked.B() >= 1000L) {
                    this.$action.invoke();
                    // The time is stored only after the action returns, so an action that throws
                    // leaves the old time in place.
                    lastClicked.C(need);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                long need = System.currentTimeMillis();
                e0_2 lastClicked = this.$this_clickThrottle;
                if (need - lastClicked.B() >= 1000L) {
                    this.$action.invoke();
                    lastClicked.C(need);
                }
                return Unit.INSTANCE;
            }
            default: {
                long need = System.currentTimeMillis();
                e0_2 lastClicked = this.$this_clickThrottle;
                if (need - lastClicked.B() >= 1000L) {
                    this.$action.invoke();
                    lastClicked.C(need);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * id picks the switch branch in invoke; each branch behaves the same.
     */
    public ThrottledAction(Function0 function0, e0_2 lastClickState, int id) {
        this.processIntent = id;
        this.$action = function0;
        this.$this_clickThrottle = lastClickState;
    }
}
