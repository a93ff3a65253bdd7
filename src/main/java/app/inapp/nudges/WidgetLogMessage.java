/*
 * Deferred log messages about single RatingWidget objects as the view engine builds them: the
 * close button, skipped widgets, general widget creation, rating bars, images, text and buttons.
 * The kind chosen at construction fixes the message, and the widget's string form is appended only
 * when invoke is called, so the cost falls only on log lines that are actually written.
 */
package app.inapp.nudges;

import inapp.campaign.RatingWidget;

import kotlin.jvm.functions.Function0;

public final class WidgetLogMessage implements Function0 {
    public final RatingWidget widget;
    /**
     * Values 0 through 8 select specific messages; 9 and any value outside that range give the
     * button message.
     */
    public final int kind;

    public WidgetLogMessage(RatingWidget widget, int kind) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "InApp_7.1.0_ViewEngine createCloseButton() : Will create close button. " + this.widget;
            case 1:
                return "InApp_7.1.0_ViewEngine createContainer() : Display type of widget is false. Will not create widget. " + this.widget;
            case 2:
                return "InApp_7.1.0_ViewEngine createWidget() : Creating widget: " + this.widget;
            case 3:
                return "InApp_7.1.0_ViewEngine createCustomRatingBar() : Will create rating widget: " + this.widget;
            case 4:
                return "InApp_7.1.0_ViewEngine createImageView() : Will create this widget: " + this.widget;
            // Cases 5 and 6 differ only in the trailing period, which lets the two completion
            // points in image creation be told apart in the logs.
            case 5:
                return "InApp_7.1.0_ViewEngine createImageView() : widget: " + this.widget + " creation completed.";
            case 6:
                return "InApp_7.1.0_ViewEngine createImageView() : widget: " + this.widget + " creation completed";
            case 7:
                return "InApp_7.1.0_ViewEngine createRatingBar() : Will create rating widget: " + this.widget;
            case 8:
                return "InApp_7.1.0_ViewEngine createTextView() : Will create text widget: " + this.widget;
            default:
                return "InApp_7.1.0_ViewEngine createButton() : Will create button widget " + this.widget;
        }
    }
}
