/*
 * Deferred log text for a Padding value, tagged with the view engine step that produced it: kind 0
 * for transformPadding(), 1 for createTextView(), and any other value for createButton().
 */
package app.inapp.nudges;

import inapp.campaign.Padding;

import kotlin.jvm.functions.Function0;

public final class PaddingLogMessage implements Function0 {
    public final Padding padding;
    public final int kind;

    public PaddingLogMessage(Padding padding, int kind) {
        this.kind = kind;
        this.padding = padding;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Padding is joined by string concatenation, so its toString decides the printed
                // form.
                return "InApp_7.1.0_ViewEngine transformPadding() : Padding: " + this.padding;
            case 1:
                return "InApp_7.1.0_ViewEngine createTextView() : Padding: " + this.padding;
            default:
                return "InApp_7.1.0_ViewEngine createButton() : Padding: " + this.padding;
        }
    }
}
