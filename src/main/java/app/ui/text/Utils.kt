package app.ui.text

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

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

    /**
     * Whether the phone number in the login form is a valid mobile number. The form's own
     * validation sets it on every change; LoginFragmentv2.submitPhoneNumber reads it.
     */
    var phoneValid: Boolean = false

    /** Whether a network call can be made now (the splash connects the install referrer only then). */
    fun isReady(): Boolean = isNetworkAvailable

    /**
     * Whether the network loader goes on to its end step (CommonUtils.showAndHideNetworkProgressBar):
     * only while a network is there.
     */
    fun showController(): Boolean = isNetworkAvailable
}
