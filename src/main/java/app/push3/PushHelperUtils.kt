/*
 * Gathers several unrelated roles in one class: routing push payloads, setting up the notification
 * channel, picking typefaces by weight, pairing RTP and RTCP channels, parsing crash settings,
 * logging profile installer results, creating database helpers and small emptiness checks. Push
 * data enters through handlePushPayloadFromMap or handlePushPayload, which resolve an SdkInstance
 * from the payload's app id. The payload then goes either straight to that instance's handler on a
 * background thread or onto the instance's task handler. Typeface requests go through createNamed
 * or createDefault, and both end in the companion's createTypeface. The kind field affects only
 * toString.
 */
package app.push3

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.b_2
import android.util.Log
import analytics.model.AnalyticsSource
import app.components.ServiceComponentFactory
import app.components.ServiceContainer
import app.components.api.ServiceProvider
import app.components.impl.ServiceComponent
import logging.SdkLogger
import app.core.logging.printError
import app.core.logging.printMessage
import utils.CoreUtils
import app.crash.analytics.CrashAnalyticsLogger
import app.crash.common.TimeProvider
import app.crash.features.FeatureFlags
import app.crash.session.SessionSettings
import app.crash.settings.CrashSettings
import app.crash.settings.SettingsJsonParser
import app.datastore.CorruptionException
import app.datastore.CorruptionHandler
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenHelperCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper as FrameworkOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import app.image.CacheKeyUpdater
import app.image.decode.BitmapDecodeCallbacks
import app.image.pool.BitmapPool
import app.lambdas.SwitchFunction0
import app.media.datasource.DataSourceException
import app.media.extractor.DiscardingMediaTrackOutput
import app.media.extractor.MediaExtractorOutput
import app.media.extractor.MediaSeekMap
import app.media.extractor.MediaTrackOutput
import app.media.rtp.RtpDataChannel
import app.media.rtp.RtpDataChannelFactory
import app.media.rtp.UdpRtpDataChannel
import app.media.rtputil.RtpUtils
import app.notify.NotificationChannelHelper
import app.notify.factory.DefaultChannelFactory
import app.notify.utils.NotificationChannelUtils
import app.profile.ProfileInstallCallback
import app.push.handler.PushHandlerRegistry
import app.push.payload.PayloadUtils
import app.tasks.MultiTaskRunnable
import app.text.TypefaceStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import app.util2.PlatformTypefaceFactory
import push.config.DeviceAttribute
import push.config.SdkInstance
import sdk.core.CoreLogMessage
import sdk.core.InstanceRegistry
import sdk.core.PlatformRemoteConfig
import taskhandler.TaskJob
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public class PushHelperUtils(
  @JvmField public val kind: Int,
) : ServiceComponentFactory,
  CrashAnalyticsLogger,
  TimeProvider,
  ProfileInstallCallback,
  SettingsJsonParser,
  MediaExtractorOutput,
  OpenHelperFactory,
  PlatformTypefaceFactory,
  CorruptionHandler,
  CacheKeyUpdater,
  RtpDataChannelFactory,
  BitmapDecodeCallbacks {

  /**
   * Together with track and seekMap, this makes the class an extractor output that keeps no tracks
   * and no seek information.
   */
  override fun endTracks() {}

  /**
   * Builds a new framework helper on each call by copying the configuration's name, callback,
   * context and both flags across unchanged, with no caching.
   */
  override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper {
    val name = configuration.name as String?
    val callback = configuration.callback as OpenHelperCallback?
    val context = configuration.context as Context?
    val useNoBackupDirectory = configuration.useNoBackupDirectory
    val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
    return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
  }

  override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {}

  /**
   * Rethrows the exception, so a corrupted store fails for the caller instead of being replaced
   * with fresh data.
   */
  override fun handleCorruption(ex: CorruptionException): Any? {
    throw ex
  }

  /**
   * Maps each known result code to its constant name; code 9 and any unknown code give an empty
   * message, which is still logged at debug level.
   */
  override fun onResultReceived(code: Int, data: Serializable?) {
    val message = when (code) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }
    // Failures carry the causing throwable and are logged as errors
    if (code != 6 && code != 7 && code != 8) {
      Log.d("ProfileInstaller", message)
      return
    }
    // For codes 6 to 8 the data must be a Throwable or null, because it is cast and attached to
    // the error log.
    Log.e("ProfileInstaller", message, data as Throwable?)
  }

  override fun onDecodeComplete(bitmap: Bitmap, bitmapPool: BitmapPool) {}

  override fun onObtainBounds() {}

  /**
   * Opens an RTP channel and its RTCP companion on adjacent local ports; the even port carries RTP.
   */
  @Throws(DataSourceException::class)
  override fun createAndOpenDataChannel(trackId: Int): RtpDataChannel {
    val firstChannel = UdpRtpDataChannel()
    val secondChannel = UdpRtpDataChannel()
    var isFirstRtp = false
    try {
      // Opens the first channel, then reads back the local port it actually got, which decides
      // which channel becomes RTP.
      val firstSpec = RtpUtils.getIncomingRtpDataSpec(0)
      firstChannel.dataSource.open(firstSpec)
      val localPort = firstChannel.getLocalPort()
      // Example: if the first port is 5004 (even), the second channel opens 5005 and the first
      // channel is returned with RTCP attached; if it is 5005 (odd), the second opens 5004 and is
      // returned instead.
      if (localPort % 2 == 0) {
        isFirstRtp = true
      }
      val secondSpec = RtpUtils.getIncomingRtpDataSpec(if (isFirstRtp) localPort + 1 else localPort - 1)
      secondChannel.dataSource.open(secondSpec)
      if (isFirstRtp) {
        firstChannel.rtcpChannel = secondChannel
        return firstChannel
      }
      secondChannel.rtcpChannel = firstChannel
      return secondChannel
    } catch (e: IOException) {
      b_2.C(firstChannel)
      b_2.C(secondChannel)
      throw e
    }
  }

  override fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface {
    // Weight 550 gives bucket 5 and maps to medium. Buckets 0–1 map to thin, 2–3 to light, 5 to
    // medium, and 8–10 to black. Buckets 4, 6, 7 and anything else map to the plain family name.
    val weightBucket = fontWeight.weight / 100
    val familyName: String
    if (weightBucket >= 0 && weightBucket < 2) {
      familyName = name.name + "-thin"
    } else if (2 <= weightBucket && weightBucket < 4) {
      familyName = name.name + "-light"
    } else if (weightBucket != 4) {
      if (weightBucket == 5) {
        familyName = name.name + "-medium"
      } else if ((6 > weightBucket || weightBucket >= 8) && 8 <= weightBucket && weightBucket < 11) {
        familyName = name.name + "-black"
      } else {
        familyName = name.name
      }
    } else {
      familyName = name.name
    }
    var typeface: Typeface? = null
    // An empty family name skips the suffixed lookup and goes straight to the fallback below.
    if (familyName.length != 0) {
      val candidate = createTypeface(familyName, fontWeight, fontStyle)
      // Use the named family only if the platform did not fall back to a default typeface
      if (candidate != Typeface.create(Typeface.DEFAULT, TypefaceStyles.getAndroidTypefaceStyle(fontStyle, fontWeight)) &&
        candidate != createTypeface(null, fontWeight, fontStyle)
      ) {
        typeface = candidate
      }
    }
    // If the suffixed family is missing, the plain family name is used with the weight applied as
    // a style, so "sans-serif-black" falls back to "sans-serif".
    if (typeface == null) {
      return createTypeface(name.name, fontWeight, fontStyle)
    }
    return typeface
  }

  /**
   * Logs the attempt, then creates the channel; any throwable is logged and not rethrown.
   */
  public fun setUpNotificationChannel(context: Context) {
    try {
      SdkLogger.printMessage(0, 3, PushHelperLogSupplier(this, 0))
      createDefaultNotificationChannel(context)
    } catch (t: Throwable) {
      SdkLogger.printError(1, t, PushHelperLogSupplier(this, 1))
    }
  }

  /**
   * Returns a new discarding output for every id and type, so any sample data written to it is
   * dropped.
   */
  override fun track(id: Int, type: Int): MediaTrackOutput {
    return DiscardingMediaTrackOutput()
  }

  /**
   * Never forwards the event; it only writes a debug line when debug logging (level 3) is enabled
   * for that tag.
   */
  override fun logEvent(params: Bundle?) {
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
    }
  }

  override fun onProfileCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  override fun seekMap(seekMap: MediaSeekMap) {}

  public fun handlePushPayload(context: Context, pushPayload: Bundle) {
    // The payload is prepared before the instance lookup, so the lookup and every later handler
    // see the prepared bundle.
    PayloadUtils.preparePayload(pushPayload)
    val sdkInstance = getSdkInstanceFromPayload(pushPayload)
    // Without a matching instance the payload is logged and dropped.
    if (sdkInstance == null) {
      SdkLogger.printMessage(1, 2, PushHelperLogSupplier(this, 3))
      return
    }
    // Off the main thread the payload may be handled right away
    if (Looper.myLooper() != Looper.getMainLooper()) {
      // A disabled instance is not handled directly even off the main thread; it falls through to
      // the queued task below.
      if (InstanceRegistry.getInstanceState(sdkInstance).status.isEnabled) {
        // Double-checked creation under the class lock, so concurrent callers end up sharing one
        // registry.
        if (PushHandlerRegistry.instance == null) {
          synchronized(PushHandlerRegistry::class.java) {
            val current = PushHandlerRegistry.instance
            PushHandlerRegistry.instance = current ?: PushHandlerRegistry(0)
          }
        }
        PushHandlerRegistry.getHandlerForInstance(sdkInstance).handlePushPayload(context, pushPayload)
        return
      }
    }
    // Runs on the main thread or for a disabled instance, so handling on the main thread always
    // happens later through the task handler.
    sdkInstance.taskHandler.execute(
      TaskJob("PUSH_BASE_PUSH_WORKER_TASK", false, MultiTaskRunnable(sdkInstance, context, pushPayload, 16)),
    )
  }

  /**
   * Returns a new ServiceComponent each time it is called.
   */
  override fun createComponent(container: ServiceContainer): Any {
    val serviceProvider = container.get(ServiceProvider::class.java)
    return ServiceComponent(0)
  }

  /**
   * Passes no family name, so style 0 with normal weight gives Typeface.DEFAULT, and other
   * combinations give the platform default in the matching style.
   */
  override fun createDefault(fontStyle: Int, fontWeight: FontWeight): Typeface {
    return createTypeface(null, fontWeight, fontStyle)
  }

  public fun handlePushPayloadFromMap(context: Context, pushPayload: Map<String, String>) {
    try {
      val bundle = Bundle()
      // Every entry is copied as a string value under its own key; an empty map yields an empty
      // bundle.
      for ((key, value) in pushPayload) {
        bundle.putString(key, value)
      }
      CoreUtils.logBundle(bundle, "PushBase_7.0.1_PushHelper")
      handlePushPayload(context, bundle)
    } catch (t: Throwable) {
      SdkLogger.printError(1, t, PushHelperLogSupplier(this, 2))
    }
  }

  override fun toString(): String {
    // Only kind 17 has fixed text here; every other kind uses the default object text.
    when (kind) {
      17 -> return "(cardPlaceHolderImage=-1, inboxEmptyImage=-1, cardsDateFormat='MMM dd, hh:mm a', isSwipeRefreshEnabled=true)"
      else -> return super.toString()
    }
  }

  @Throws(JSONException::class)
  override fun buildFromJson(currentTimeProvider: PushHelperUtils, json: JSONObject): CrashSettings {
    json.optInt("settings_version", 0)
    // The defaults are a 3600 s cache, 10 uploads per minute, a backoff base of 1.2 and a 60 s
    // backoff step.
    val cacheDuration = json.optInt("cache_duration", 3600)
    val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
    val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
    val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
    val sessionSettings: SessionSettings
    // A missing "session" object is read from an empty object, so max_custom_exception_events
    // falls back to 8 in both branches.
    if (json.has("session")) {
      val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
      sessionSettings = SessionSettings(maxCustomExceptionEvents)
    } else {
      val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
      sessionSettings = SessionSettings(maxCustomExceptionEvents)
    }
    // Unlike the other keys, "features" is required: getJSONObject throws JSONException when it is
    // absent.
    val features = json.getJSONObject("features")
    val collectReports = features.optBoolean("collect_reports", true)
    val collectAnrs = features.optBoolean("collect_anrs", false)
    val collectBuildIds = features.optBoolean("collect_build_ids", false)
    val featureFlags = FeatureFlags(2, collectReports, collectAnrs, collectBuildIds)
    // An explicit expires_at is used as given; otherwise, with the default cache_duration of 3600,
    // the settings expire 3,600,000 ms after the current time.
    val expiresAt =
      if (json.has("expires_at")) json.optLong("expires_at") else cacheDuration * 1000L + System.currentTimeMillis()
    return CrashSettings(
      expiresAt,
      sessionSettings,
      featureFlags,
      onDemandUploadRatePerMinute,
      onDemandBackoffBase,
      onDemandBackoffStepDurationSeconds,
    )
  }

  /**
   * Returns false for a blank id or one that matches any of the given patterns.
   */
  public fun isValidUniqueId(uniqueIdRegexList: HashSet<String>, trackedUniqueId: String): Boolean {
    if (trackedUniqueId.isBlank()) {
      SdkLogger.printMessage(2, 2, CoreLogMessage.INSTANCE)
      return false
    }
    // Pattern.matches must match the whole id: the pattern "\d+" rejects "12345" but accepts
    // "id12345".
    try {
      for (regex in uniqueIdRegexList) {
        if (Pattern.matches(regex, trackedUniqueId)) {
          return false
        }
      }
    } catch (e: Exception) {
      SdkLogger.printError(1, e, SwitchFunction0(this, 25))
    }
    return true
  }

  public companion object {
    @JvmField
    public var defaultInstance: PushHelperUtils? = null

    @JvmField
    public var cachedInstance: PushHelperUtils? = null

    /**
     * A plain request (style 0, normal weight, no family) returns Typeface.DEFAULT directly; a
     * named family is created with the derived style, and otherwise the platform default for that
     * style is used.
     */
    @JvmStatic
    public fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
      if (fontStyle == 0 && fontWeight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
        return Typeface.DEFAULT
      }
      val style = TypefaceStyles.getAndroidTypefaceStyle(fontStyle, fontWeight)
      if (familyName != null && familyName.length != 0) {
        return Typeface.create(familyName, style)
      }
      return Typeface.defaultFromStyle(style)
    }

    @JvmStatic
    public fun createDefaultNotificationChannel(context: Context) {
      if (Build.VERSION.SDK_INT < 26 || NotificationChannelUtils.channelExists(context, "moe_default_channel")) {
        return
      }
      // Prepares the helper, builds the default channel, applies the settings and only then
      // registers it, so the manager receives the configured channel.
      val manager = context.getSystemService("notification") as NotificationManager
      NotificationChannelHelper.prepareChannel()
      val channel = DefaultChannelFactory.createDefaultChannel()
      NotificationChannelHelper.applyChannelSettings(channel)
      manager.createNotificationChannel(channel)
    }

    @JvmStatic
    public fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
      val path = Path()
      path.moveTo(startX, startY)
      path.lineTo(endX, endY)
      return path
    }

    @JvmStatic
    public fun getSdkInstanceFromPayload(pushPayload: Bundle): SdkInstance? {
      var moEngageAppId = pushPayload.getString("moe_app_id", null)
      // Cuts the id at the first "_DEBUG", so "abc_DEBUG" and "abc_DEBUG2" both look up "abc".
      if (moEngageAppId?.contains("_DEBUG") == true) {
        moEngageAppId = moEngageAppId.substring(0, moEngageAppId.indexOf("_DEBUG"))
      }
      // A payload without the key returns null without any lookup.
      return PlatformRemoteConfig.getInstanceForAppId(moEngageAppId ?: return null)
    }

    @JvmStatic
    public fun isEmptyAttribute(attribute: DeviceAttribute): Boolean {
      // Only object and primitive arrays of the listed types and JSONArray can count as empty;
      // strings, including "", null values and other array types such as BooleanArray, count as
      // not empty.
      when (val value = attribute.value) {
        is Array<*> -> return value.isEmpty()
        is IntArray -> return value.isEmpty()
        is FloatArray -> return value.isEmpty()
        is DoubleArray -> return value.isEmpty()
        is ShortArray -> return value.isEmpty()
        is LongArray -> return value.isEmpty()
        is JSONArray -> return value.length() == 0
        else -> return false
      }
    }

    @JvmStatic
    public fun isEmptyCampaignPayload(data: AnalyticsSource?): Boolean {
      if (data == null) {
        return true
      }

      if (data.source.isNullOrEmpty().not()) {
        return false
      }

      if (data.medium.isNullOrEmpty().not()) {
        return false
      }

      if (data.campaignName.isNullOrEmpty().not()) {
        return false
      }

      if (data.campaignId.isNullOrEmpty().not()) {
        return false
      }

      if (data.content.isNullOrEmpty().not()) {
        return false
      }

      if (data.term.isNullOrEmpty().not()) {
        return false
      }

      if (data.extras.isEmpty().not()) {
        return false
      }

      return true
    }
  }
}
