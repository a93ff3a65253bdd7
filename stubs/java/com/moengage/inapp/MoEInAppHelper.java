/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * in-app helper, in the form the app's code creates it (one shared instance, made with a kind
 * number). It holds nothing.
 */
package com.moengage.inapp;

public class MoEInAppHelper {
    public static volatile MoEInAppHelper instance;

    public final int kind;

    public MoEInAppHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "InApp_MoEInAppHelper";
    }
}
