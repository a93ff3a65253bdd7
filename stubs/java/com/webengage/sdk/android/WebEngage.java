/*
 * Stand-in for the WebEngage SDK (com.webengage.sdk.android), which the Maven registry does not
 * serve: only the members the app calls (WebEngage.get().analytics().installed(intent)); the
 * stand-in records and sends nothing.
 */
package com.webengage.sdk.android;

import android.content.Intent;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private final Analytics analytics = new Analytics();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public static class Analytics {

        public void installed(Intent intent) {
        }
    }
}
