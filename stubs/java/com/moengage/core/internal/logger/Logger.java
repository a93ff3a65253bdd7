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

    /**
     * The compiled form of print with default arguments: defaultsMask bit 0 set means the level
     * is the default (3, debug), so logLevel is then ignored; bit 1 means no throwable.
     */
    public static void print(int logLevel, int defaultsMask, Function0<String> message) {
        int level = (defaultsMask & 1) != 0 ? 3 : logLevel;
        if (level == 1) {
            Log.e(TAG, message.invoke());
        } else {
            Log.d(TAG, message.invoke());
        }
    }
}
