package app.ui.text

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.user.prefs.AppPrefs

/** Network state checks on the application context (the DI graph makes one per call). */
class Utils(private val context: Context) {

    /** True when the active network has internet capability. */
    val isNetworkAvailable: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

    @JvmName("checkNetworkAvailable")
    fun isNetworkAvailable(): Boolean = isNetworkAvailable

    fun isNetworkConnected(): Boolean = isNetworkAvailable

    fun isOnline(): Boolean = isNetworkAvailable

    fun hasConnectivity(): Boolean = isNetworkAvailable

    /** Keeps the login's analytics session id ("pref_session_id") once the phone is entered. */
    fun saveSession(context: Context) {
        AppPrefs.preferences.edit().putString("pref_session_id", AppPrefs.getSessionId()).apply()
    }

    /**
     * Whether the phone number in the login form is a valid mobile number. The form's own
     * validation sets it on every change; LoginFragmentv2.submitPhoneNumber reads it.
     */
    var phoneValid: Boolean = false

    /**
     * Whether the app may read the user's images: the image permission from Android 13 on,
     * external storage read before.
     */
    fun hasStoragePermission(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** Whether a network call can be made now (the splash connects the install referrer only then). */
    fun isReady(): Boolean = isNetworkAvailable

    /**
     * Whether the network loader goes on to its end step (CommonUtils.showAndHideNetworkProgressBar):
     * only while a network is there.
     */
    fun showController(): Boolean = isNetworkAvailable
}
