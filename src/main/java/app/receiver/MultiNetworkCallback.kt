package app.receiver

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.bridge.ConnectionMonitor
import app.dashboard3.BaseActivity
import app.main.MainThreadHolder
import app.network.NetworkStateHolder
import app.network.NetworkStates
import app.network.state.NetworkCapabilitiesState
import app.session.BaseActivity as SessionBaseActivity
import app.util5.LogManager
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
        // Each kind casts target to its own type, so a mismatched target throws
        // ClassCastException. Kinds 2 to 4 ignore onAvailable.
        when (kind) {
            0 -> {
                // The runnable is posted to the main handler so it runs on the main thread, with
                // true for available and false for lost.
                MainThreadHolder.getMainHandler().post(ConnectivityChangeRunnable(this, true, 0))
            }
            1 -> ConnectionMonitor.updateNetwork(target as ConnectionMonitor, network, true)
            else -> super.onAvailable(network)
        }
    }

    // Lost
    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                MainThreadHolder.getMainHandler().post(ConnectivityChangeRunnable(this, false, 0))
            }
            1 -> ConnectionMonitor.updateNetwork(target as ConnectionMonitor, network, false)
            2 -> {
                super.onLost(network)
                val activity = target as SessionBaseActivity
                // Running in the activity's lifecycleScope cancels the work once the activity is
                // destroyed. Dispatchers.IO keeps it off the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.sessionNetworkLost()
                }
            }
            3 -> {
                super.onLost(network)
                val activity = target as BaseActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.dashboardNetworkLost()
                }
            }
            else -> {
                LogManager.logger().debug(NetworkStates.TAG, "Network connection lost")
                val holder = target as NetworkStateHolder
                // A lost network keeps the state-derived capabilities instead of clearing them.
                // This branch handles kind 4 and any other unmatched kind.
                holder.setCapabilities(NetworkStates.capabilitiesOf(holder.state))
            }
        }
    }

    // Capabilities changed
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            2 -> {
                super.onCapabilitiesChanged(network, networkCapabilities)
                val activity = target as SessionBaseActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.sessionNetworkCapabilitiesChanged()
                }
            }
            3 -> {
                super.onCapabilitiesChanged(network, networkCapabilities)
                val activity = target as BaseActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.dashboardNetworkCapabilitiesChanged()
                }
            }
            4 -> {
                // NetworkStates pattern: update capabilities on holder
                LogManager.logger().debug(NetworkStates.TAG, "Network capabilities changed: $networkCapabilities")
                val holder = target as NetworkStateHolder
                // NET_CAPABILITY_NOT_ROAMING exists only from API 28 (P), so older devices reuse
                // the capabilities derived from the holder's current state.
                val caps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    NetworkCapabilitiesState(
                        hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                        validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                        metered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                        notRoaming = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                    )
                } else {
                    NetworkStates.capabilitiesOf(holder.state)
                }
                holder.setCapabilities(caps)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
}
