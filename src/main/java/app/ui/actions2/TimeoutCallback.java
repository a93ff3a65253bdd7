/*
 * Implements E_2 so that its a method applies the q_2.e value to a ComposeOwner through
 * ColorMath.applyColor.
 */
package app.ui.actions2;

import f0.E_2;

import systemui.ColorMath;
import systemui.ComposeOwner;
import y0.q_2;

public final class TimeoutCallback implements E_2 {
    public final ComposeOwner dialog;
    public final int index;

    public TimeoutCallback(ComposeOwner dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        // Both branches pass the same q_2.e value; index 0 sends 6 as the last argument and any
        // other index sends 4.
        switch (this.index) {
            case 0:
                long color = q_2.e;
                ColorMath.applyColor(this.dialog, color, 6);
                return;
            default:
                long resetColor = q_2.e;
                ColorMath.applyColor(this.dialog, resetColor, 4);
                return;
        }
    }
}
