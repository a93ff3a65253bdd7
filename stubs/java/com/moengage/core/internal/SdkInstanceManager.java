/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * default SDK instance. The app never initialises the SDK, so it stays null unless a test's own
 * call sets one.
 */
package com.moengage.core.internal;

import com.moengage.core.internal.model.SdkInstance;

public class SdkInstanceManager {
    public static volatile SdkInstance defaultInstance;

    private SdkInstanceManager() {
    }
}
