/*
 * Static scrollbar defaults; ScrollbarColors is built once from the platform's scrollbar fade
 * duration.
 */
package app.startup;

import android.view.ViewConfiguration;

import y.E0_2;

public abstract class ScrollDefaults {

    public static final float ScrollbarThickness = 4;
    public static final E0_2 ScrollbarColors = y.d_2.r(ViewConfiguration.getScrollBarFadeDuration(), 6, null);
}
