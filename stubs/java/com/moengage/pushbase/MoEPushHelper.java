/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: tells
 * the platform's push payloads from the app's own by the push_from marker (the same check as
 * the tree's copy in app/notify). The stand-in knows no silent-push marker.
 */
package com.moengage.pushbase;

import android.content.Context;
import java.util.Map;

public class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    public boolean isFromMoEngagePlatform(Map<String, String> pushPayload) {
        return "moengage".equals(pushPayload.get("push_from"));
    }

    /**
     * The app reports the notification permission's result; the platform's tracking of it is
     * not part of the stand-in, so nothing is sent.
     */
    public void pushPermissionResponse(Context context, boolean isGranted) {
    }

    public boolean isSilentPush(Map<String, String> pushPayload) {
        return false;
    }
}
