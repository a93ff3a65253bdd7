/*
 * Relays ConnectivityManager network events to a target, with behaviour chosen by the integer
 * kind. For kind 2, losing a network or a change in its capabilities casts the target to the
 * session BaseActivity and runs its connectivity check in a coroutine. Every other kind, and every
 * availability event, only calls the base callback.
 */
package app.receiver

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import app.session.BaseActivity as SessionBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * NetworkCallback shared by several network observers; [kind] selects how each event
 * is handled for [target].
 */
class MultiNetworkCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    // Available
    override fun onAvailable(network: Network) {
        // This when has only an else branch, so onAvailable behaves the same for every kind.
        when (kind) {
            else -> super.onAvailable(network)
        }
    }

    // Lost
    override fun onLost(network: Network) {
        when (kind) {
            2 -> {
                super.onLost(network)
                // Kind 2 requires target to be the session BaseActivity; any other target makes
                // this cast throw ClassCastException.
                val activity = target as SessionBaseActivity
                // lifecycleScope cancels the check once the activity is destroyed, and
                // Dispatchers.IO keeps it off the thread that delivers the callback.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.checkInternetConnectivity()
                }
            }
            else -> super.onLost(network)
        }
    }

    // Capabilities changed
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            2 -> {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // This repeats the onLost path, so each capability update for any network also
                // starts a check.
                val activity = target as SessionBaseActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.checkInternetConnectivity()
                }
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
}
