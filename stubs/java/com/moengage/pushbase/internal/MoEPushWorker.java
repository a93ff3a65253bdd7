/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the push
 * intent service the tree's copy of SDK code sends actions to. It does nothing.
 */
package com.moengage.pushbase.internal;

import android.app.IntentService;
import android.content.Intent;

public class MoEPushWorker extends IntentService {
    public MoEPushWorker() {
        super("MoEPushWorker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
