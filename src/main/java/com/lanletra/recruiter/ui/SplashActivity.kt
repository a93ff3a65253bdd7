/*
 * Runs app start-up behind the splash screen. onCreate sets up the window, resets preference
 * flags, launches the splash content and session coroutines, marks the device and uploads device
 * info when not yet done, requests the push token and sets the Crashlytics user id. onStart and
 * onNewIntent pass intents to handleDeepLink, which stores link parameters and tracking ids.
 * onResume opens an install-referrer connection that onPause closes, and it reports install or
 * update by comparing the stored version code.
 */
package com.lanletra.recruiter.ui

import androidx.lifecycle.ViewModelLazy

import com.lanletra.recruiter.R
import kotlinx.coroutines.Job

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.lanletra.recruiter.base.entitiesv2.EventHashDao
import com.lanletra.recruiter.data.viewModels.AppViewModel
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.data.viewModels.SessionManagementVM

import viewmodels.SessionViewModel

import app.ui.text.CommonUtilsKt
import app.common2.WidgetHelper

import app.ui.credits.CommonUtils

import app.dashboard3.DeviceInfoUploader
import app.dashboard3.SplashContentCoroutine
import app.dashboard3.SplashSessionTask
import screens.SplashBaseActivity

import kotlin.Pair
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import tools.CacheRegistry
import app.ui.text.Utils

import org.json.JSONObject

import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent

import app.bridge.DispatchHolder

import app.glue.CallbackAdapter

import app.dashboard2.DashboardCallback

import app.util4.AppUtils

import events.InstallStatus

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashBaseActivity() {
  val viewModelLazy: ViewModelLazy<SessionViewModel> =
      ViewModelLazy(SessionViewModel::class,
          { viewModelStore },
          { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

  var sessionManagementViewModel: SessionManagementVM? = null
  /**
   * Must be assigned before onCreate or handleDeepLink reach markDevice or saveTrackingId, or
   * reading it throws UninitializedPropertyAccessException.
   */
  lateinit var appViewModel: AppViewModel
  var job: Job? = null
  var eventHashDao: EventHashDao? = null
  var profileViewModel: ProfileVM? = null
  /**
   * Read in onResume, so it must be set by then.
   */
  lateinit var utils: Utils
  var jobPostViewModel: JobPostVM? = null
  /**
   * Becomes false once a deep link carries a tracking id.
   */
  var firstRun: Boolean = true
  var installReferrerClient: InstallReferrerClient? = null
  /**
   * Captured when the activity object is constructed, before onCreate.
   */
  val startTime: Long = System.currentTimeMillis()
  val referrerListener: DispatchHolder = DispatchHolder(this, 27)

  val viewModel: SessionViewModel
    get() = viewModelLazy.value

  // Saves the link's query parameters and any tracking id, then resolves a pending dynamic link.
  fun handleDeepLink(intent: Intent?) {
    if (intent != null) {
      val data: Uri? = intent.getData()
      if (data != null) {
        // Each query parameter becomes a string entry, and a repeated key keeps only its first
        // value. For example, ?src=ad&tracking_id=7 gives {"src":"ad","tracking_id":"7"}. A link
        // without parameters stores "{}", overwriting any earlier link.
        val jsonObject: JSONObject = JSONObject()
        val queryParameterNames: Set<String> = data.getQueryParameterNames()
        val iterator: Iterator<String> = queryParameterNames.iterator()
        while (iterator.hasNext()) {
          val key: String = iterator.next()
          jsonObject.put(key, data.getQueryParameter(key))
        }
        val str: String = jsonObject.toString()
        val edit: SharedPreferences.Editor = AppPrefs.prefs().edit()
        edit.putString("user_deep_link", str)
        edit.apply()
        if (data.isHierarchical()) {
          // "tracking_id" wins when both spellings are present. Either one is saved under the same
          // preference key, passed to the view model and logged.
          if (jsonObject.has("tracking_id")) {
            val obj: String = jsonObject.get("tracking_id").toString()
            val edit2: SharedPreferences.Editor = AppPrefs.prefs().edit()
            edit2.putString("whatsapp_api_tracking_id", obj)
            edit2.apply()
            appViewModel.saveTrackingId(obj)
            CommonUtils.logEvent(
                    this,
                    AnalyticsEvent.TRACKING,
                    mapOf(Pair("tracking_id",
                    obj)))
            firstRun=false
          } else if (jsonObject.has("trackingId")) {
            val obj2: String = jsonObject.get("trackingId").toString()
            val edit3: SharedPreferences.Editor = AppPrefs.prefs().edit()
            edit3.putString("whatsapp_api_tracking_id", obj2)
            edit3.apply()
            appViewModel.saveTrackingId(obj2)
            CommonUtils.logEvent(
                    this,
                    AnalyticsEvent.TRACKING,
                    mapOf(Pair("tracking_id",
                    obj2)))
            firstRun=false
          }
        }
        // Only intents that carry a URI are processed here.
        CommonUtilsKt.processIntent(intent, this)
      }
    }
    // The dynamic-link lookup runs even for a null intent or one without data.
    FirebaseAnalytics.getInstance(this)
    FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        .addOnSuccessListener(this,
            CallbackAdapter(DashboardCallback(21),
                11))
  }

  fun showMessage(message: String) {
    WidgetHelper.showMessage(this, message, -2)
    // Clears the view model's loading flag after the message is shown.
    viewModel.loading.value = false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    CommonUtilsKt.processIntent(getIntent(), this)
    val cacheEntries = CacheRegistry.entries
    // installSplashScreen is called only on API 31 and above.
    if (Build.VERSION.SDK_INT >= 31) {
      installSplashScreen()
    }
    // Lets content draw behind the system bars.
    androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false)
    this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar))
    var edit: SharedPreferences.Editor = AppPrefs.preferences.edit()
    edit.putBoolean("show_hire_faster_bs", false)
    edit.apply()
    lifecycleScope.launch(block = SplashContentCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // Marks the device only while PREF_IS_DEVICE_MARKED is unset and a non-blank token is already
    // stored.
    if (!AppPrefs.preferences.getBoolean("PREF_IS_DEVICE_MARKED", false)) {
      val string: String? = AppPrefs.preferences.getString("fcm_token", null)
      if (string != null && string.isNotBlank()) {
        appViewModel.markDevice(AppPrefs.preferences.getString("fcm_token", null).toString())
      }
    }
    // Requests the current push token, and the result goes to the CallbackAdapter bound to this
    // activity.
    FirebaseMessaging.getInstance().token.addOnCompleteListener(
    CallbackAdapter(this, 12) as com.google.android.gms.tasks.OnCompleteListener<String>)
    val string2: String? = AppPrefs.preferences.getString("user_id", "")
    // Prefers a non-empty user_id. Otherwise Crashlytics gets device-id, which is "" if that is
    // also missing.
    if (string2 == null || string2.length == 0) {
      FirebaseCrashlytics.getInstance().setUserId(
      AppPrefs.preferences.getString("device-id",
              "").toString())
    } else {
      FirebaseCrashlytics.getInstance().setUserId(
      AppPrefs.preferences.getString("user_id",
              "").toString())
    }
    // Uploads again on each launch until is_user_config_sent is true.
    if (!AppPrefs.preferences.getBoolean("is_user_config_sent", false)) {
      lifecycleScope.launch { DeviceInfoUploader(this@SplashActivity).upload() }
    }
    edit=AppPrefs.preferences.edit()
    // Resets the stored time spent to 0 on every launch.
    edit.putLong("pref_app_time_spend", 0L)
    edit.apply()
    lifecycleScope.launch { SplashSessionTask(this@SplashActivity, Ref.BooleanRef()) }
  }

  override fun onDestroy() {
    super.onDestroy()
    val r: Job? = job
    r?.cancel(null)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Handles the new intent at once. getIntent() still returns the launch intent, which onStart
    // handles.
    handleDeepLink(intent)
  }

  override fun onPause() {
    super.onPause()
    val installReferrerClient: InstallReferrerClient? = installReferrerClient
    // Closes the client built in the latest onResume, and each resume builds a fresh one.
    installReferrerClient?.endConnection()
  }

  override fun onResume() {
    super.onResume()
    installReferrerClient = InstallReferrerClient.newBuilder(this).build()
    // Connects only when utils is ready and isReferrerDone is unset, with referrerListener
    // receiving the result.
    if (utils.isReady() && !AppPrefs.preferences.getBoolean("isReferrerDone", false)) {
      val installReferrerClient: InstallReferrerClient? = installReferrerClient
      installReferrerClient?.startConnection(referrerListener)
    }
    // The push token is a credential, so only whether it is present gets logged.
    val fcmToken: String? = AppPrefs.prefs().getString("fcm_token", null)
    CommonUtils.log("FCM_TOKEN " + (if (fcmToken != null) "<present>" else "null"))
    // -1 means no version code was ever stored, so INSTALL is reported. A stored value below
    // 230010901, e.g. 230010800, reports UPDATE. An equal or higher value reports nothing.
    if (AppPrefs.prefs().getInt("APP_VERSION_CODE", -1) == -1) {
      AppUtils.reportAppEvent(this, null,
          InstallStatus.INSTALL, 1)
    } else if (230010901 > AppPrefs.prefs().getInt(
                "APP_VERSION_CODE",
                -1
            )
    ) {
      AppUtils.reportAppEvent(this, null,
          InstallStatus.UPDATE, 1)
    }
    val edit: SharedPreferences.Editor = AppPrefs.prefs().edit()
    // Stored after the check, so later resumes find 230010901 and report nothing.
    edit.putInt("APP_VERSION_CODE", 230010901)
    edit.apply()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so returning from the background re-saves the same launch link.
    handleDeepLink(getIntent())
  }

  companion object {
    // Read by the splash's Java helpers.
    const val zero: Int = 0
  }
}
