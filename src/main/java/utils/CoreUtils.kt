package utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import push.config.DeviceType
import java.util.UUID

/**
 * Helpers of the messaging SDK's core that need no SDK instance.
 */
object CoreUtils {

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        try {
            context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } catch (t: Throwable) {
            false
        }

    /** Writes each extra of [bundle] to the debug log under [tag]. */
    @JvmStatic
    fun logBundle(bundle: Bundle, tag: String) {
        for (key in bundle.keySet()) {
            Log.d(tag, "$key : ${bundle.get(key)}")
        }
    }

    /** A new id for one batch of data points sent to the server. */
    @JvmStatic
    fun createBatchId(): String = UUID.randomUUID().toString()

    /** TV by the UI mode, TABLET by the screen size, MOBILE otherwise. */
    @JvmStatic
    fun getDeviceType(context: Context): DeviceType {
        val configuration = context.resources.configuration
        if (configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV
        }
        val size = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) DeviceType.TABLET else DeviceType.MOBILE
    }

    /** A broadcast PendingIntent for [intent], updating any earlier one with [requestCode]. */
    @JvmStatic
    fun getPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
}
