/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the rich
 * notification intent service the tree's copy of SDK code names. It does nothing.
 */
package com.moengage.richnotification.internal;

import android.app.IntentService;
import android.content.Intent;

public class MoERichPushIntentService extends IntentService {
    public MoERichPushIntentService() {
        super("MoERichPushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
