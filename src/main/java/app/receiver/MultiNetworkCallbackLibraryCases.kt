/*
 * Network callbacks that switch on a kind and act on an untyped target. In the first class, kind 0
 * posts a runnable to the main thread on availability and loss. Kind 1 updates a connection
 * monitor with the network and whether it is up. Kind 4 rewrites a state holder's capabilities on
 * capability changes, and on loss, like any kind other than 0 or 1. The second class extends
 * ConnectivityManager.NetworkCallback; for kind 3 it calls the base method and then rechecks
 * internet access off the main thread.
 */
package app.receiver

// Cases of MultiNetworkCallback that only library internals reach (the real library does this
// work); kept aside, out of the build: kinds 0 and 1 (connectivity trackers' callbacks) and kind 4
// (a network-state tracker's). The app builds only kinds 2 and 3 (its base activities).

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

class MultiNetworkCallbackLibraryCases(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) {

    /**
     * Only kinds 0 and 1 react to a new network; other kinds ignore it.
     */
    fun onAvailable(network: Network) {
        when (kind) {
            // Posting to the main handler applies the change on the main thread; true marks the
            // network as available, and the loss path passes false.
            0 -> {
                MainThreadHolder.getMainHandler().post(ConnectivityChangeRunnable(this, true, 0))
            }
            1 -> ConnectionMonitor.updateNetwork(target as ConnectionMonitor, network, true)
        }
    }

    fun onLost(network: Network) {
        when (kind) {
            0 -> {
                MainThreadHolder.getMainHandler().post(ConnectivityChangeRunnable(this, false, 0))
            }
            1 -> ConnectionMonitor.updateNetwork(target as ConnectionMonitor, network, false)
            else -> {
                // Any kind other than 0 or 1 rebuilds the holder's capabilities from its current
                // state. The target must therefore be a NetworkStateHolder, or the cast throws.
                LogManager.logger().debug(NetworkStates.TAG, "Network connection lost")
                val holder = target as NetworkStateHolder
                holder.setCapabilities(NetworkStates.capabilitiesOf(holder.state))
            }
        }
    }

    fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            4 -> {
                // NetworkStates pattern: update capabilities on holder
                LogManager.logger().debug(NetworkStates.TAG, "Network capabilities changed: $networkCapabilities")
                val holder = target as NetworkStateHolder
                // From SDK 28 the four flags come from the reported capabilities, with metered
                // being the negation of NOT_METERED. Older devices derive them from the holder's
                // current state instead.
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
        }
    }
}

/**
 * Kind 3 of MultiNetworkCallback: only app.dashboard3.BaseActivity builds it, a spare second
 * copy of the base activity that nothing extends; kept aside with it, out of the build.
 */
class MultiNetworkCallbackSpareCases(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    override fun onLost(network: Network) {
        when (kind) {
            3 -> {
                // The base method runs first. The recheck then runs on the IO dispatcher within
                // the activity's lifecycle scope, so it is cancelled when that scope ends.
                super.onLost(network)
                val activity = target as BaseActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.checkInternetConnection()
                }
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            3 -> {
                // Any capability change triggers a fresh check, as onLost does; the recheck never
                // reads the capabilities passed in here.
                super.onCapabilitiesChanged(network, networkCapabilities)
                val activity = target as BaseActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.checkInternetConnection()
                }
            }
        }
    }
}
