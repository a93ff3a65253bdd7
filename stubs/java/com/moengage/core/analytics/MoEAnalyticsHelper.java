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

    /** Identifies the user by the app's id for them; the stand-in sends nothing. */
    public static void setUniqueId(Context context, Object uniqueId) {
    }

    public static void setMobileNumber(Context context, String value) {
    }

    public static void setUserName(Context context, String value) {
    }

    public static void setFirstName(Context context, String value) {
    }

    public static void setLastName(Context context, String value) {
    }

    public static void setEmailId(Context context, String value) {
    }

    /** One user attribute by name; the stand-in sends nothing. */
    public static void setUserAttribute(Context context, String attributeName, Object attributeValue) {
    }

    /** Whether this launch is a first install or an update; the stand-in sends nothing. */
    public static void setAppStatus(Context context, com.moengage.core.model.AppStatus status) {
    }

    /** Tracks one event with its attributes; the stand-in sends nothing. */
    public static void trackEvent(Context context, String eventName, com.moengage.core.Properties properties) {
    }
}
