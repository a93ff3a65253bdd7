/*
 * Base activity that ties dependency injection, network monitoring, broadcast receivers and log
 * upload into the lifecycle. The constructor registers the injection callback and the permission
 * launcher. onCreate runs setupComponent, and its initConnectivity makes the only super.onCreate
 * call, so context-available listeners run there before the connectivity observer is attached.
 * Each receiver or callback registered in one lifecycle step is removed in the matching one:
 * onCreate/onDestroy, onResume/onPause and onStart/onStop.
 */
package app.session

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import Bb.RecruiterApi
import app.bridge.DispatchHolder
import app.dashboard.ObserverDispatcher
import app.events.internal.AndroidUtils
import app.glue.CallbackAdapter
import app.inapp.log.ActionListener
import builders.ViewModelGraphBuilder
import app.login.InjectionCallback
import com.lanletra.recruiter.R
import com.moengage.pushbase.MoEPushHelper
import app.receiver.MultiNetworkCallback
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.data.viewModels.AppViewModel
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.SessionManagementVM
import components.ActivityComponentHolder
import contracts.GetContentContract
import crash.CrashReporter
import dagger.hilt.internal.GeneratedComponentManager
import app.di3.ViewModelComponent as ActivityComponentImpl
import dialog.CancelClickListener
import filters.LogFileFilter
import obviVex.LorneTiaUiHelpers
import kotlinx.coroutines.launch
import logging.LogHelper
import notification.NotificationChannelHelper
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as InjectingViewModelFactory
import app.viewmodel.ViewModelEntryPoint
import java.io.File
import java.net.InetAddress
import java.util.Objects

abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Volatile
    var componentManager: ActivityComponentHolder? = null

    /**
     * The lateinit view models and store are filled by inject(). Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jobPostVM: JobPostVM

    lateinit var appViewModel: AppViewModel

    lateinit var sessionManagementVM: SessionManagementVM

    lateinit var preferenceStore: RecruiterApi

    var connectivityManager: ConnectivityManager? = null
    var viewModelHolder: DispatchHolder? = null

    /**
     * Starts at 1. In this code only a failed lookup in checkInternetConnectivity changes it,
     * setting it to 0.
     */
    var connectionState: Int = 1
    val networkCallback = MultiNetworkCallback(this, 2)
    /**
     * Holds pairs of a reachable flag and a message, posted by checkInternetConnectivity and
     * observed from initConnectivity.
     */
    val connectivityResult = MutableLiveData<Pair<Boolean, String>>()
    val poorConnectivityReceiver = ActivityFinishReceiver(this, 1)
    val componentLock = Any()

    val maintenanceModeReceiver: ActivityFinishReceiver
    val permissionLauncher: ActivityResultLauncher<String>

    init {
        // Added in the constructor so it is in place before onCreate makes the context available.
        addOnContextAvailableListener(InjectionCallback(this, 7))
        maintenanceModeReceiver = ActivityFinishReceiver(this, 0)
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created at construction.
        permissionLauncher = registerForActivityResult(GetContentContract(5), CallbackAdapter(this, 13) as androidx.activity.result.ActivityResultCallback<Boolean>)
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // A new injecting factory is built on every read, wrapping the default factory with the
        // entry point's view-model keys and components.
        val defaultFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
        val entryPoint = AndroidUtils.getEntryPoint(ViewModelEntryPoint::class.java, this) as ActivityComponentImpl
        val viewModelKeys = entryPoint.viewModelKeys()
        val retainedComponent = entryPoint.retainedComponent
        val singletonComponent = entryPoint.singletonComponent
        val componentBuilder = ViewModelGraphBuilder(7, singletonComponent, retainedComponent)
        return InjectingViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultFactory), componentBuilder)
    }

    fun checkInternetConnectivity() {
        try {
            // This is a blocking DNS lookup. On the main thread Android throws
            // NetworkOnMainThreadException, which the catch turns into the no-internet result.
            // postValue lets this run on any thread.
            val address = InetAddress.getByName("www.cloudflare.com").getHostAddress()
            if (address == null || address.length == 0) {
                connectivityResult.postValue(Pair(false, getString(R.string.no_internet_connection)))
            } else {
                connectivityResult.postValue(Pair(true, getString(R.string.internet_connected)))
            }
        } catch (e: Exception) {
            connectionState = 0
            connectivityResult.postValue(Pair(false, getString(R.string.no_internet_connection)))
        }
    }

    fun requestNotificationPermission() {
        // Below API 33 nothing happens. A check result of 0 is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == 0) {
                // MoEngage's push helper is told the permission is granted.
                MoEPushHelper.getInstance().pushPermissionResponse(getApplicationContext(), true)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // After an earlier denial the user sees a dialog whose positive button opens the
                // app's settings screen.
                AlertDialog.Builder(this)
                    .setTitle(R.string.notification_permission_title)
                    .setMessage(R.string.notification_permission_message)
                    .setPositiveButton(R.string.go_to_settings, PermissionDialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, CancelClickListener(1))
                    .show()
            } else {
                // Covers the first request, or a case where the system shows no rationale.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    fun componentManager(): ActivityComponentHolder {
        // The outer check skips the lock once the holder exists. The inner check stops two threads
        // from both creating it.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentHolder(this, 0)
                }
            }
        }
        return this.componentManager!!
    }

    fun initConnectivity(savedInstanceState: Bundle?) {
        // This is the activity's only super.onCreate call, and onCreate reaches it through
        // setupComponent, so it must stay first.
        super.onCreate(savedInstanceState)
        try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE)
            // If the cast fails, the exception is logged and connectivityManager stays null, so
            // onStart and onStop skip the network callback.
            connectivityManager = cm as ConnectivityManager
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }
        connectivityResult.observe(this, ObserverDispatcher(this, 4))
    }

    fun setupComponent(savedInstanceState: Bundle?) {
        initConnectivity(savedInstanceState)
        // The view-model holder exists only when the application is a component manager. An
        // existing delegate is kept; otherwise the default creation extras are used.
        if ((getApplication() is GeneratedComponentManager<*>)) {
            val holder = componentManager().createViewModelHolder()
            viewModelHolder = holder
            if (holder.delegate == null) {
                holder.delegate = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LorneTiaUiHelpers.ensureSingletonInstance()
        // Lazily creates the shared ActionListener, re-checking inside the class lock. It is set
        // active on every configuration change.
        val listener = ActionListener.instance ?: synchronized(ActionListener::class.java) {
            val created = ActionListener.instance ?: ActionListener(0)
            ActionListener.instance = created
            created
        }
        listener.setActive(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setupComponent(savedInstanceState)
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), true)
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelHelper.setupChannels(getWindow().getDecorView())
        }
        // Registered here and removed in onDestroy, so a maintenance-mode broadcast finishes the
        // activity at any point in between.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(maintenanceModeReceiver, IntentFilter("ACTION_MAINTENANCE_MODE"))
    }

    public override fun onDestroy() {
        // releaseResources calls super.onDestroy and then clears the holder's delegate. The
        // receiver is unregistered after that.
        releaseResources()
        if (getApplicationContext() != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(maintenanceModeReceiver)
        }
    }

    public override fun onPause() {
        // unregisterReceivers calls super.onPause and removes the receiver registered in onResume.
        unregisterReceivers()
        // Hands the collected log files to the view model for upload
        lifecycleScope.launch {
            val model = appViewModel
            // The directory is created if missing. A null listing or any exception yields an empty
            // array, and sendLogToAura is called either way.
            val files: Array<File> = try {
                val logDirectory = File(filesDir, "auraLogDirectory")
                if (!logDirectory.exists()) {
                    logDirectory.mkdir()
                }
                logDirectory.listFiles(LogFileFilter(9)) ?: emptyArray()
            } catch (e: Exception) {
                LogHelper.logError(e.message)
                emptyArray()
            }
            model.sendLogToAura(files)
        }
    }

    public override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                poorConnectivityReceiver,
                IntentFilter("com.lanletra.recruiter.base.ACTION_POOR_CONNECTIVITY")
            )
    }

    public final override fun onStart() {
        super.onStart()
        val appOpenTime: Long = System.currentTimeMillis()
        AppPrefs.preferences.edit().putLong("pref_app_open_time", appOpenTime)
            .apply()
        if (connectivityManager != null) {
            // Capability 12 is NET_CAPABILITY_INTERNET. onStop unregisters under the same null
            // check, since unregistering a callback that was never registered throws.
            connectivityManager!!.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(12)
                    .build(),
                networkCallback
            )
        }
    }

    public final override fun onStop() {
        super.onStop()
        // Taken before launching, so the recorded end is the stop moment rather than the time the
        // coroutine runs.
        val currentTimeMillis = System.currentTimeMillis()
        lifecycleScope.launch {
            recordSessionEnd(currentTimeMillis)
        }
        if (connectivityManager != null) {
            connectivityManager!!.unregisterNetworkCallback(networkCallback)
        }
    }

    /** Run by InjectionCallback (kind 7) once the context is available: injects the fields. */
    fun setupContent() {
        inject()
    }

    /**
     * Injects this base's fields from the activity component, once. Activities with fields of
     * their own override it (OneTimeUisActivity).
     */
    open fun inject() {
        if (!baseInjected) {
            baseInjected = true
            // The cast throws if the component is of another type. baseInjected is already true by
            // then, so injection is not retried.
            val component = generatedComponent() as ActivityComponentImpl
            jobPostVM = component.jobPostViewModel()
            appViewModel = component.appViewModel()
            sessionManagementVM = component.sessionManagementViewModel()
            preferenceStore = component.appComponent.recruiterApi()
        }
    }

    private var baseInjected = false

    fun releaseResources() {
        super.onDestroy()
        val holder = viewModelHolder
        if (holder != null) {
            holder.delegate = null
        }
    }

    fun unregisterReceivers() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(poorConnectivityReceiver)
    }

    companion object {
        const val defaultState: Int = 0

        /** The failure message the old OTP screen replaces with its own "something went wrong" text. */
        const val UNKNOWN_ERROR: String = "UNKNOWN_ERROR"
    }

}
