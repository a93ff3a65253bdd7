/*
 * Sets up the process for the recruiter app. onCreate first injects dependencies from a lazily
 * built component, then assigns the shared preference holders, the data store, remote config and
 * the event logger in an order where later steps read what earlier ones set. The class also
 * observes the process lifecycle: on start and stop it records the last app state and logs app
 * open or close, and on stop it also sends a last-seen UTC timestamp to the profile tracker. The
 * companion exposes the single instance once onCreate has run.
 */
package com.lanletra.recruiter

import app.ui.credits.CommonUtils
import Bb.RecruiterApi
import android.app.Application
import android.os.StrictMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lanletra.recruiter.data.repository.AppRepository
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMaps
import com.lanletra.recruiter.base.entitiesv2.UniqueTrackingMaps
import com.lanletra.recruiter.nativecore.LanleTraLib
import common.StartupTasks
import compat.JobHaiCompat
import dagger.hilt.android.internal.managers.ApplicationComponentManager as ComponentManager
import config.AppConfigHolder
import contracts.ApplicationContract
import app.datastore.DataStoreHolder
import app.datastore.RecruiterDataStore
import eventlog.EndPointConfig
import eventlog.EndPointConfigBuilder
import eventlog.EventLoggerBuilder
import eventlog.HttpMethod
import app.di3.AppComponent
import injection.AppInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import modules.ModuleInitializer
import okhttp3.OkHttpClient
import app.di3.ComponentProvider
import util.PreferenceUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.RemoteConfigPrefs
import tracking.ProfileTracker
import utils.logWithTag
import v2.SessionState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class LanleTraRecruiterApplication : Application(), ComponentProvider, LifecycleEventObserver,
    ApplicationContract {
    /**
     * The component is built on the first generatedComponent() call; getComponent and
     * initDependencies share that one component.
     */
    private val lazyComponent = ComponentManager { AppComponent.create(this) }
    // Tracking keys by API call, filled from the metadata (MetadataVM) and read by
    // HeaderInterceptor: session-dependent ones by hash, the others by call.
    val eventMap: HashMap<Int, TrackingIdApiMaps>? = HashMap()
    val parameterMap: HashMap<UniqueTrackingMaps, TrackingIdApiMaps>? = HashMap()
    /**
     * Null until onCreate runs, and replaced by a new scope in onLowMemory, so callers read
     * whichever scope is current.
     */
    var appScope: CoroutineScope? = null
    private lateinit var sessionState: SessionState
    /**
     * Assigned only in initDependencies; reading appRepository before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var repository: AppRepository
    // The repository under the name the attribution and event-log tasks read it by.
    val appRepository: AppRepository
        get() = repository
    private lateinit var appSettings: RecruiterApi
    private lateinit var httpClient: OkHttpClient
    private lateinit var appConfig: AppConfigHolder
    /**
     * Guards the injection so it runs once even if initDependencies is called again;
     * super.onCreate is outside the guard and runs on every call.
     */
    private var initialized = false

    // Injects the application dependencies once, then runs the framework onCreate
    private fun initDependencies() {
        if (!initialized) {
            initialized = true
            // The generated component must implement both AppInjector and AppComponent, or this
            // cast throws ClassCastException.
            val appComponent = lazyComponent.generatedComponent() as AppInjector as AppComponent
            appSettings = appComponent.recruiterApi()
            httpClient = appComponent.okHttpClient()
            repository = appComponent.appRepository()
            ModuleInitializer.initialize()
            sessionState = SessionState()
        }
        super.onCreate()
    }

    override fun getComponent(): Any {
        return lazyComponent.generatedComponent()
    }

    /**
     * Receives process-wide events because onCreate registers this on ProcessLifecycleOwner:
     * ON_START comes when the first activity starts, and ON_STOP comes after a delay once the last
     * activity stops.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                logWithTag(this, "ON_CREATE", "LanleTraRecruiterApplication")
            }

            Lifecycle.Event.ON_START -> {
                val appState = event.name
                // Stores the event name, "ON_START" here and "ON_STOP" on stop, so the saved value
                // shows whether the app was last seen in the foreground.
                PreferenceUtils.putString(AppPrefs.preferences, "last_app_state", appState)
                logWithTag(this, "ON_START", "LanleTraRecruiterApplication")
                CommonUtils.logEvent(this, AnalyticsEvent.APP_OPEN)
            }

            Lifecycle.Event.ON_RESUME -> {
                logWithTag(this, "ON_RESUME", "LanleTraRecruiterApplication")
            }

            Lifecycle.Event.ON_PAUSE -> {
                logWithTag(this, "ON_PAUSE", "LanleTraRecruiterApplication")
            }

            Lifecycle.Event.ON_STOP -> {
                val appState = event.name
                PreferenceUtils.putString(AppPrefs.preferences, "last_app_state", appState)
                logWithTag(this, "ON_STOP", "LanleTraRecruiterApplication")
                val context = applicationContext
                val time = Date().time
                // Millisecond precision with a literal Z; setting the UTC time zone makes that
                // suffix match the formatted time.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                val lastSeen: String? = format.format(time)
                val map = HashMap<String, Any>()
                if (lastSeen != null) {
                    map["JHR Last Seen App"] = lastSeen
                }
                ProfileTracker.updateProfile(context, map)
                CommonUtils.logEvent(this, AnalyticsEvent.APP_CLOSE)
            }

            Lifecycle.Event.ON_DESTROY -> {
                logWithTag(this, "ON_DESTROY", "LanleTraRecruiterApplication")
            }

            Lifecycle.Event.ON_ANY -> {
                logWithTag(this, "ON_ANY", "LanleTraRecruiterApplication")
            }
        }
    }

    override fun onCreate() {
        // Must come first: it fills the injected fields and also runs the framework onCreate.
        initDependencies()
        LanleTraLib.init()
        // Creates a single directory level directly under cacheDir.
        val tempDir = File(cacheDir, "lanletra_recruiter_temp_files")
        if (!tempDir.exists()) {
            tempDir.mkdir()
        }
        // Adding the observer brings it up to the process lifecycle's current state, so events
        // that have already passed are delivered at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        instance = this
        appScope = MainScope()
        // AppPrefs is filled here, before StartupTasks and before the event-log headers below read
        // the device id, authorization and session id from it.
        AppPrefs.cacheDir = this.cacheDir.absolutePath
        val sharedPreference = this.getSharedPreferences("app_pref", MODE_PRIVATE)
        AppPrefs.preferences = sharedPreference
        StartupTasks.prepare()
        StartupTasks.register(this)
        // The store is assigned while holding RecruiterDataStore.lock, so code that takes the same
        // lock sees it fully set.
        synchronized(RecruiterDataStore.lock) {
            RecruiterDataStore.store = DataStoreHolder.getInstance(applicationContext)
        }
        val remoteConfigSharedPreference =
            this.getSharedPreferences("remote_config_pref", MODE_PRIVATE)
        // Must be assigned before restrictedEvents is read for the event logger below.
        RemoteConfigPrefs.preferences = remoteConfigSharedPreference

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum interval of 12 hours, or 43200 seconds: a fetch inside that window is served
        // from cache. Completion is not awaited, so onCreate continues before fetched values are
        // active.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L))
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { }

        val endPointBuilder = EndPointConfigBuilder().apply {
            // The path is joined to AppComponent.baseUrl with no separator added.
            endPoint = AppComponent.baseUrl + "logs/log-events"
            method = HttpMethod.POST
            // Header values are read once, here at startup. Login renews authorization and the
            // splash renews Session-Id for a new session; a device id that changes later is not
            // reflected in these headers.
            addHeader("device-id", AppPrefs.getDeviceId().toString())
            addHeader("authorization", AppPrefs.getAuthorization().toString())
            addHeader("Session-Id", AppPrefs.getSessionId())
            addHeader("source", "APP")
            addHeader("versionCode", "230010901")
            addHeader("user-agent", "RecApp/230010901")
            addHeader("Referer", "https://www.hiring.example/hire")
            addHeader("Cookie", "source=RecApp/230010901")
            addHeader("Accept", "*/*")
            addHeader("Accept-Language", "*")
            addHeader("Accept-Encoding", "*")
            addHeader("Connection", "close")
        }
        val endPointConfig = EndPointConfig(endPointBuilder)
        EventLoggerBuilder(this).apply {
            identifier = "RecApp"
            this.endPointConfig = endPointConfig
            batchSize = 15
            isEnabled = true
            // toList() copies the current restricted events, and the builder's list is cleared and
            // refilled with that copy, so later changes to RemoteConfigPrefs do not reach this
            // logger.
            val restricted = RemoteConfigPrefs.restrictedEvents.toList()
            restrictedEvents.clear()
            restrictedEvents.addAll(restricted)
            block = { }
        }.build()

        // When strict mode is off, an empty VM policy replaces any policy already set, turning VM
        // checks off.
        if (!JobHaiCompat.isStrictModeEnabled()) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }

        ContextCompat.getMainExecutor(this).execute { }
        val startupExecutor = Executors.newSingleThreadExecutor()
        startupExecutor.execute { }
        startupExecutor.shutdown()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The cancelled MainScope is replaced with a new one, so coroutines launched in appScope
        // afterwards still run.
        appScope?.cancel()
        appScope = MainScope()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, so on devices this
        // cancel does not run.
        appScope?.cancel()
    }

    companion object {
        /**
         * Assigned in onCreate; reading it or applicationInstance before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: LanleTraRecruiterApplication

        val applicationInstance: LanleTraRecruiterApplication
            get() = instance
    }
}
