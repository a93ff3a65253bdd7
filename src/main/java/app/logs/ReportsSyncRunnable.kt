/*
 * Runs one reports handler job on whichever thread executes it: case 0 batches data and then syncs
 * interaction data, and any other case calls syncData with SYNC_IMMEDIATE.
 */
package app.logs

import android.content.Context
import app.tracking.AppUpdateManagerHolder

class ReportsSyncRunnable(
    private val receiver: ReportsHandler
    , private val context: Context, private val case: Int)
    : Runnable {
    override fun run() {
        when (case) {
            0 -> {
                receiver.batchData(context)
                receiver.syncInteractionData(context)
            }
            else -> receiver.syncData(context, AppUpdateManagerHolder.SYNC_IMMEDIATE)
        }
    }
}
