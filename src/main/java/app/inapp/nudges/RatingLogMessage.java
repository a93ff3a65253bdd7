/*
 * Deferred log text for the custom rating bar, built only when invoked. Kind 0 reports a rating
 * the user changed, and any other kind reports a rating with no matching icon.
 */
package app.inapp.nudges;

import kotlin.jvm.functions.Function0;

public final class RatingLogMessage implements Function0 {
    public final float rating;
    public final int kind;

    public RatingLogMessage(float rating, int kind) {
        this.kind = kind;
        // The float prints in Java's default form, so a rating of 3 appears as 3.0.
        this.rating = rating;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "InApp_7.1.0_ViewEngine createCustomRatingBar() : onRatingChanged() : rating: " + this.rating;
            default:
                return "InApp_7.1.0_ViewEngine createCustomRatingBar() : Couldn't find rating icon for rating " + this.rating;
        }
    }
}
