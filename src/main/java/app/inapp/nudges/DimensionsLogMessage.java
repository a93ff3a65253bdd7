/*
 * Supplies deferred log messages that report a Dimension at each stage of building the in-app
 * view: pop-up, image, rating bar, text, button, bitmap, GIF and primary container sizing. The
 * kind chosen at construction fixes one message, and the text is built only when invoke runs, so
 * callers can hand the object to a logger without paying for string joining when logging is off.
 * The Dimension is appended by string concatenation, so its toString decides what the line shows.
 */
package app.inapp.nudges;

import androidx.constraintlayout.compose.Dimension;

import kotlin.jvm.functions.Function0;

public final class DimensionsLogMessage implements Function0 {
    public final Dimension dimensions;
    /**
     * Selects the message: 0 through 15 map to fixed cases, and any other value, negatives
     * included, falls to the primary-container computed-dimension message.
     */
    public final int kind;

    public DimensionsLogMessage(Dimension dimensions, int kind) {
        this.kind = kind;
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        // Several steps log a pair of messages, one before and one after sizing. Kind 2 logs the
        // campaign's requested size for setViewDimensionsPopUp() and kind 3 logs the computed one.
        switch (kind) {
            case 0:
                return "InApp_7.1.0_ViewEngine createPopUp() : Pop up view Dimensions: " + this.dimensions;
            case 1:
                return "InApp_7.1.0_ViewEngine getStyleDimensionsToExclude() : toExclude: " + this.dimensions;
            case 2:
                return "InApp_7.1.0_ViewEngine setViewDimensionsPopUp() : Campaign Dimension " + this.dimensions;
            case 3:
                return "InApp_7.1.0_ViewEngine setViewDimensionsPopUp() : Computed dimension: " + this.dimensions;
            case 4:
                return "InApp_7.1.0_ViewEngine createImageView() : Campaign Dimension: " + this.dimensions;
            case 5:
                return "InApp_7.1.0_ViewEngine createImageView(): fullscreen Dimensions: " + this.dimensions;
            case 6:
                return "InApp_7.1.0_ViewEngine createRatingBar() : Campaign dimensions: " + this.dimensions;
            case 7:
                return "InApp_7.1.0_ViewEngine createTextView() : Campaign Dimension: " + this.dimensions;
            case 8:
                return "InApp_7.1.0_ViewEngine createTextView() : Final Dimensions: " + this.dimensions;
            case 9:
                return "InApp_7.1.0_ViewEngine createButton() : Campaign Dimension: " + this.dimensions;
            case 10:
                return "InApp_7.1.0_ViewEngine createButton() : Calculated Dimensions: " + this.dimensions;
            case 11:
                return "InApp_7.1.0_ViewEngine createButton() : Final Dimensions: " + this.dimensions;
            case 12:
                return "InApp_7.1.0_ViewEngine loadBitmap() : Image dimensions: " + this.dimensions;
            case 13:
                return "InApp_7.1.0_ViewEngine loadBitmap() : Final dimensions: " + this.dimensions;
            case 14:
                return "InApp_7.1.0_ViewEngine loadGif() : Final Dimensions: " + this.dimensions;
            case 15:
                return "InApp_7.1.0_ViewEngine createPrimaryContainer() : Campaign Dimension: " + this.dimensions;
            // Catches 16 and every unlisted value, so any kind outside 0 to 15 is reported under
            // createPrimaryContainer().
            default:
                return "InApp_7.1.0_ViewEngine createPrimaryContainer() : Computed Dimension: " + this.dimensions;
        }
    }
}
