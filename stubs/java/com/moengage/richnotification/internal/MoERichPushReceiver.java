/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the rich
 * notification receiver the tree's copy of SDK code sends intents to. It does nothing.
 */
package com.moengage.richnotification.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MoERichPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
