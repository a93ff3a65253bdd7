/*
 * Wraps a callback so it runs only when enabled and at least a second has passed since the last
 * run recorded in the shared ClickListener. Only a run updates that time.
 */
package app.ui3;

import runtime.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledClickAction
implements Function0 {
    public final Function0 action;
    public final ClickListener lastClickTimer;
    public final boolean enabled;

    @Override
    public final Object invoke() {
        if (this.enabled) {
            long l10 = System.currentTimeMillis();
            // Ignore clicks that come within a second of the last handled one.
            if (l10 - this.lastClickTimer.getLastClickTime() >= 1000L) {
                this.action.invoke();
                // The time is stored only after action returns. Example: a run at 10,000 ms stores
                // 10,000. A click at 10,600 is dropped because 600 < 1000. A click at 11,000 runs.
                this.lastClickTimer.setLastClickTime(l10);
            }
        }
        return Unit.INSTANCE;
    }

    public ThrottledClickAction(boolean bl2, Function0 function0, ClickListener clickListener) {
        this.enabled = bl2;
        this.action = function0;
        this.lastClickTimer = clickListener;
    }
}
