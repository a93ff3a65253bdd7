/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the SDK
 * logger the tree's copy of SDK code prints through; messages go to Logcat only.
 */
package com.moengage.core.internal.logger;

import android.util.Log;
import kotlin.jvm.functions.Function0;

public class Logger {
    private static final String TAG = "MoEngage";

    private Logger() {
    }

    public static void print(Function0<String> message) {
        Log.d(TAG, message.invoke());
    }

    /** Level 1 is an error, as the callers use it for failures. */
    public static void print(int logLevel, Throwable throwable, Function0<String> message) {
        if (logLevel == 1) {
            Log.e(TAG, message.invoke(), throwable);
        } else {
            Log.d(TAG, message.invoke(), throwable);
        }
    }
}
