/*
 * Produces deferred log lines for the start of in-app creation. It reads the NativeViewBuilder's
 * fields when invoked, not when constructed, so the text shows the builder's state at logging
 * time.
 */
package app.inapp.nudges;

import kotlin.jvm.functions.Function0;

public final class InAppLogMessage implements Function0 {
    public final NativeViewBuilder inAppView;
    public final int kind;

    public InAppLogMessage(NativeViewBuilder inAppView, int kind) {
        this.kind = kind;
        this.inAppView = inAppView;
    }

    @Override
    public final Object invoke() {
        // Kind 0 logs the campaign id; any other kind logs the device dimensions and status bar
        // height.
        switch (kind) {
            case 0:
                return "InApp_7.1.0_ViewEngine createInApp() : Will try to create in-app view for campaign-id: " + this.inAppView.payload.campaignId;
            default:
                return "InApp_7.1.0_ViewEngine createInApp() : Device Dimensions: " + this.inAppView.deviceDimensions + " Status Bar height: " + this.inAppView.statusBarHeight;
        }
    }
}
