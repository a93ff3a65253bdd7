/*
 * Stand-in for the AppsFlyer SDK's install-referrer receiver (com.appsflyer), which the Maven
 * registry does not serve. The app's InstallReceiver hands the referrer broadcast on to it; the
 * stand-in reports no attribution.
 */
package com.appsflyer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SingleInstallBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
