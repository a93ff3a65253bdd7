/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: one
 * in-app controller per SDK instance. The stand-in controller fetches no campaigns; it holds the
 * one in-app campaign a caller gives it (its message) and shows it over the next screen it is
 * asked to show in-app messages on, once.
 */
package com.moengage.inapp.internal;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.moengage.core.internal.model.SdkInstance;
import java.util.HashMap;
import java.util.Map;

public class InAppInstanceProvider {
    private static final Map<String, InAppController> CONTROLLERS = new HashMap<>();

    private InAppInstanceProvider() {
    }

    public static synchronized InAppController getController(SdkInstance sdkInstance) {
        InAppController controller = CONTROLLERS.get(sdkInstance.appId);
        if (controller == null) {
            controller = new InAppController();
            CONTROLLERS.put(sdkInstance.appId, controller);
        }
        return controller;
    }

    public static class InAppController {
        public String campaignMessage;

        public void showInApp(Activity activity) {
            if (campaignMessage == null) {
                return;
            }
            TextView campaignView = new TextView(activity);
            campaignView.setText(campaignMessage);
            campaignMessage = null;
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(campaignView);
        }
    }
}
