/*
 * Base activity that combines Hilt component access and view model creation with connectivity
 * tracking over the lifecycle. onCreate runs setupOnCreate, which fetches the ConnectivityManager
 * and attaches an observer to connectionLiveData, and then stores the component manager's holder.
 * onStart records an open time and registers networkCallback for internet-capable networks; onStop
 * unregisters it and saves the stop time. onResume and onPause register and unregister
 * poorConnectivityReceiver, so it hears the poor-connectivity action only while the activity is
 * resumed. checkInternetConnection resolves a host name and posts a reachability flag with a
 * message string into connectionLiveData.
 */
package app.dashboard3

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bridge.DispatchHolder
import crash.CrashReporter
import app.dashboard.ObserverDispatcher
import app.viewmodel.ViewModelEntryPoint
import builders.ViewModelGraphBuilder
import app.di3.ViewModelComponent as ActivityComponentImpl
import app.events.internal.AndroidUtils
import app.login.InjectionCallback
import app.media.BroadcastSender
import app.receiver.MultiEventReceiver
import app.receiver.MultiNetworkCallback
import app.session.SessionTimeSaver
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.SessionManagementVM
import com.lanletra.recruiter.ui.SplashActivity
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import java.net.InetAddress
import java.util.Objects

abstract class BaseActivity : i.g_2(), GeneratedComponentManager<Any> {

    lateinit var sessionViewModel: SessionManagementVM

    // region Network
    lateinit var connectivityManager: ConnectivityManager

    /**
     * Starts at 1. In the shown code only the failure branch of checkInternetConnection changes
     * it, to 0, and nothing sets it back.
     */
    var networkStatus = 1

    val networkCallback = MultiNetworkCallback(this, 3)

    /**
     * Holds a reachability flag paired with a user-facing message from string resources, filled by
     * checkInternetConnection.
     */
    val connectionLiveData = androidx.lifecycle.MutableLiveData<Pair<Boolean, String>>()

    val poorConnectivityReceiver = MultiEventReceiver(this, 13)
    // endregion

    // region Hilt Generated fields and init

    @Volatile
    @JvmField
    var componentManager: Vf.b_2? = null
    val componentLock = Any()
    var injected = false
    var viewModelComponent: DispatchHolder? = null

    init {
        addOnContextAvailableListener(InjectionCallback(this as SplashActivity, 6))
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().b()
    }

    /**
     * Wraps the default factory in a HiltViewModelFactory built from the entry point's view model
     * map and a graph builder over the singleton and retained components. requireNonNull throws if
     * the default factory is null.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val delegate = super.getDefaultViewModelProviderFactory()
        val component = AndroidUtils.getEntryPoint(ViewModelEntryPoint::class.java, this) as ActivityComponentImpl
        val viewModelKeys = component.viewModelFactoryMap()
        val retainedComponent = component.retainedComponent
        val singletonComponent = component.singletonComponent
        val builder = ViewModelGraphBuilder(7, singletonComponent, retainedComponent)

        return HiltViewModelFactory(
            viewModelKeys,
            Objects.requireNonNull(delegate),
            builder
        )
    }

    fun getComponentManager(): Vf.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again under the lock so that two threads which both saw null cannot each
                // create a manager.
                if (componentManager == null) {
                    componentManager = Vf.b_2(this, 0)
                }
            }
        }
        return componentManager!!
    }
    // endregion

    // region Lifecycle

    /**
     * Setup method, called from onCreate.
     */
    fun setupOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val manager = getSystemService(Context.CONNECTIVITY_SERVICE)
        // connectivityManager is lateinit and is set only here, so onStart and onStop depend on
        // onCreate having run first, which the activity lifecycle ensures.
        connectivityManager = manager as ConnectivityManager

        connectionLiveData.e(this, ObserverDispatcher(this, 5))
    }

    public override fun onCreate(bundle: Bundle?) {
        setupOnCreate(bundle)

        // When the application is not a generated component manager, viewModelComponent stays null
        // and the safe call in onDestroy does nothing.
        if (application is GeneratedComponentManager<*>) {
            val dispatchHolder = getComponentManager().d()
            viewModelComponent = dispatchHolder
            // Only an empty delegate is filled, so an existing value is kept.
            if (dispatchHolder.delegate == null) {
                dispatchHolder.delegate = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras stored in onCreate once this activity is destroyed.
        viewModelComponent?.delegate = null
    }

    override fun onPause() {
        super.onPause()
        BroadcastSender.getInstance(this).unregisterReceiver(poorConnectivityReceiver)
    }

    override fun onResume() {
        super.onResume()
        BroadcastSender.getInstance(this).registerReceiver(poorConnectivityReceiver, IntentFilter("com.lanletra.recruiter.base.ACTION_POOR_CONNECTIVITY"))
    }

    override fun onStart() {
        super.onStart()

        val now = System.currentTimeMillis()
        // Overwritten on every start, so it holds the latest open time, not the first one.
        AppPrefs.preferences.edit {
            putLong("pref_app_open_time", now)
        }

        connectivityManager.let { manager ->
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            // Each onStart registers the callback once and the matching onStop unregisters it, so
            // registrations do not pile up across start and stop cycles.
            manager.registerNetworkCallback(request, networkCallback)
        }
    }

    final override fun onStop() {
        super.onStop()

        val currentTime = System.currentTimeMillis()
        // The time is taken before launching, so the saved value is the moment of stopping even if
        // the coroutine runs later.
        lifecycleScope.launch {
            SessionTimeSaver.save(currentTime, this@BaseActivity)
        }

        connectivityManager.apply {
            unregisterNetworkCallback(networkCallback)
        }
    }
    // endregion

    // region Network
    fun checkInternetConnection() {
        try {
            // getByName blocks the calling thread while it resolves. A failed resolution throws
            // UnknownHostException, which the catch below handles.
            val ipAddr = InetAddress.getByName("www.google.com")
            val isAvailable = !ipAddr.hostAddress.isNullOrEmpty()

            if (isAvailable) {
                connectionLiveData.i(true to getString(R.string.success_connection))
            } else {
                connectionLiveData.i(false to getString(R.string.no_internet_connection))
            }

        } catch (e: Exception) {
            // Any exception is reported, sets networkStatus to 0 and posts the same failure pair
            // as an empty address does.
            CrashReporter.getInstance().recordException(e)
            networkStatus = 0
            connectionLiveData.i(false to getString(R.string.no_internet_connection))
        }
    }
    // endregion
}
