/*
 * Defers a call to ColorMath.runTimed. Each time run is invoked, it passes the stored ComposeOwner
 * and duration, plus the fixed third argument 6.
 */
package profile.ui;

import tabFragments.Callback2;
import graphics.ColorMath;
import graphics.ComposeOwner;

public final class TimedActionRunnable implements Callback2 {
    public final ComposeOwner handle;
    public final long durationMillis;

    @Override
    public void run() {
        ColorMath.runTimed(handle, durationMillis, 6);
    }

    public TimedActionRunnable(ComposeOwner handle, long duration) {
        this.handle = handle;
        this.durationMillis = duration;
    }
}
