/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * analytics helper object with the members the app calls. Nothing is sent anywhere.
 */
package com.moengage.core.analytics;

import android.content.Context;

public final class MoEAnalyticsHelper {
    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    private MoEAnalyticsHelper() {
    }

    /** Ends the SDK's user session; the stand-in has none to end. */
    public static void logoutUser(Context context) {
    }
}
