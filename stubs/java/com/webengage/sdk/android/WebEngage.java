/*
 * Stand-in for the WebEngage SDK (com.webengage.sdk.android), which the Maven registry does not
 * serve: only the members the app calls (WebEngage.get().analytics().installed(intent),
 * WebEngage.get().user().setPhoneNumber(phone)); the stand-in records and sends nothing.
 */
package com.webengage.sdk.android;

import android.content.Intent;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private final Analytics analytics = new Analytics();
    private final User user = new User();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public static class User {

        public void setPhoneNumber(String phoneNumber) {
        }
    }

    public static class Analytics {

        public void installed(Intent intent) {
        }
    }
}
