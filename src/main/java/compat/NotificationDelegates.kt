package compat

import android.app.NotificationManager
import android.os.Build

/**
 * Hands the app's notifications to Google Play services (the proxy notification delegate of
 * Firebase Messaging), or takes them back. Delegates exist from API 29.
 */
object NotificationDelegates {
    private const val GMS_PACKAGE = "com.google.android.gms"

    @JvmStatic
    fun enableDelegate(notificationManager: NotificationManager?) {
        if (Build.VERSION.SDK_INT >= 29) {
            notificationManager?.notificationDelegate = GMS_PACKAGE
        }
    }

    @JvmStatic
    fun disableDelegate(notificationManager: NotificationManager?) {
        if (Build.VERSION.SDK_INT >= 29) {
            notificationManager?.notificationDelegate = null
        }
    }
}
