package app.postjob.ui

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

// LocalBroadcastManager's receiver calls under the short names the OTP sheets use.

/** [LocalBroadcastManager.registerReceiver]. */
fun LocalBroadcastManager.register(receiver: BroadcastReceiver, filter: IntentFilter) =
    registerReceiver(receiver, filter)

/** [LocalBroadcastManager.unregisterReceiver]. */
fun LocalBroadcastManager.unregister(receiver: BroadcastReceiver) = unregisterReceiver(receiver)
