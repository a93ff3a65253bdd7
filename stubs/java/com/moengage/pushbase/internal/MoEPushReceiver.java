/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the push
 * receiver the tree's copy of SDK code sends reminders to. It does nothing.
 */
package com.moengage.pushbase.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MoEPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
