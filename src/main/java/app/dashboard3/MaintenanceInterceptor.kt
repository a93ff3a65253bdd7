/*
 * OkHttp interceptor that sends every request on unchanged. When the status is 503 it sends a
 * local ACTION_MAINTENANCE_MODE broadcast and starts MaintenanceActivity on a new, cleared task.
 * The response is returned in every case, so the calling code still receives the 503 as well.
 */
package app.dashboard3

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.ui.MaintenanceActivity
import okhttp3.Interceptor
import okhttp3.Response

class MaintenanceInterceptor(private val context: Context) : Interceptor {
       override fun intercept(chain: Interceptor.Chain): Response {
           val response = chain.proceed(chain.request())
           if (response.code == 503) {
               CommonUtils.debugLog("Server returned ${response.code}, launching maintenance mode")

               // Send a local broadcast
               LocalBroadcastManager.getInstance(this.context).sendBroadcast(Intent("ACTION_MAINTENANCE_MODE"))

               // Start the MaintenanceActivity
               with(Intent(this.context, MaintenanceActivity::class.java)) {
                   // NEW_TASK is required when starting an activity from a non-activity context;
                   // CLEAR_TASK drops the existing back stack so only the maintenance screen
                   // remains.
                   addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                   this@MaintenanceInterceptor.context.startActivity(this)
               }
           }
           return response
       }
}
