/*
 * Gives a deferred log message with the minimum height worked out for a button widget. The int is
 * captured at construction, so later changes don't alter the text.
 */
package app.inapp.nudges;

import kotlin.jvm.functions.Function0;

public final class MinHeightLogMessage implements Function0 {
    public final int minHeight;

    public MinHeightLogMessage(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke() {
        return "InApp_7.1.0_ViewEngine createButton() : Minimum height for widget: " + minHeight;
    }
}
