/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: one
 * in-app controller per SDK instance. The stand-in controller fetches no campaigns; it records
 * each screen it was asked to show in-app messages on, which is all a caller can observe.
 */
package com.moengage.inapp.internal;

import android.app.Activity;
import com.moengage.core.internal.model.SdkInstance;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
        public final List<String> shownOn = new ArrayList<>();

        public void showInApp(Activity activity) {
            shownOn.add(activity.getClass().getName());
        }
    }
}
