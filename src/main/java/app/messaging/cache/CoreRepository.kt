/*
 * Persists and clears SDK data in local database tables and preferences, and sends device
 * registration, config sync, report and log requests to the backend. Write paths go through
 * localRepository's database adapter, marshalling helper and preference store, and most of them
 * log failures and return -1 instead of throwing. Network methods first check isSdkEnabled or the
 * stored SDK status, then build a base URI and request builder through RestUtils, execute with
 * RestClient, and turn thrown exceptions into NetworkError(-100, ""). registerDevice and
 * syncReport both call buildQueryParams to collect device, token and identifier fields. The two
 * tracking flags gate which identifiers are sent: the data tracking opt-out and the per-identifier
 * preferences.
 */
package app.messaging.cache

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import app.ads.AdvertisingIdUtils
import app.appinfo.AppInfo
import app.auth.AuthenticationConfig
import app.batch.ReportAddMeta
import app.client.RestClient
import app.collections.joinBytes
import app.common.Attribute
import app.common.ConfigApiData
import app.common.PushTokens
import core.ResultFailure
import core.ResultSuccess
import push.config.SdkInstance
import push.config.TokenState
import utils.CoreUtils
import app.core.DeviceUtils
import app.data.DataPoint
import app.data.InboxEntity
import app.data.KeyValueEntity
import app.data.PayloadRecord
import app.data.UserAttribute
import app.device.DeviceRequestBody
import app.device.SdkMeta
import app.errors.ReportSyncException
import app.exceptions.DisabledException
import sdk.core.InstanceRegistry
import app.json.JsonBuilder
import app.local.EncryptionComponent
import logging.Logger
import app.logs.LogMetaData
import app.payload.PayloadBuilder
import app.preferences.FlagState
import app.registration.NetworkResponse
import app.core.util.TaggedHolder
import app.report.LogRequest
import app.report.ReportAddRequest
import app.report.ReportBody
import app.requests.ApiRequest
import app.network2.NetworkError
import app.network2.NetworkResult
import app.network2.NetworkSuccess
import app.rest.RequestType
import app.serialization.SessionSerializer
import analytics.model.AnalyticsSession
import app.strings.StringUtils
import app.utils.RestUtils
import time.TimeUtils
import java.security.MessageDigest
import java.util.TimeZone
import java.util.UUID
import org.json.JSONObject

/**
 * Holds the remote API manager, the local storage component and the SDK instance whose remote
 * config decides whether the SDK is enabled; every method below works through these three.
 */
internal class CoreRepository(
    val remoteRepository: TaggedHolder,
    val localRepository: EncryptionComponent,
    val sdkInstance: SdkInstance,
) {

    /**
     * Returns the row id from the database insert, or -1 when marshalling or inserting throws.
     */
    fun insertDataPoint(dataPoint: DataPoint): Long {
        val logger = localRepository.sdkInstance.logger
        return try {
            logger.log { "insertDataPoint() : Inserting data point: $dataPoint" }
            localRepository.dbAdapter.insert(
                "DATAPOINTS",
                localRepository.marshallingHelper.dataPointToContentValues(dataPoint)
            )
        } catch (t: Throwable) {
            logger.log(1, t) { "insertDataPoint() : " }
            -1L
        }
    }

    /**
     * Clears the data point, batch and attribute cache tables, and every user attribute row except
     * the one named APP_UUID, so the app-level id survives this reset. Failures are logged, not
     * thrown.
     */
    fun clearData() {
        val logger = localRepository.sdkInstance.logger
        val dbAdapter = localRepository.dbAdapter
        try {
            logger.log { "clearData() : Clearing data" }
            dbAdapter.clearTable("DATAPOINTS")
            dbAdapter.clearTable("BATCH_DATA")
            val baseDao = dbAdapter.baseDao
            // Has its own try, so a failed attribute delete is logged and ATTRIBUTE_CACHE is still
            // cleared afterwards.
            try {
                baseDao.databaseHelper.writableDatabase.delete(
                    "USERATTRIBUTES",
                    "attribute_name != ?",
                    arrayOf("APP_UUID")
                )
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
            }
            dbAdapter.clearTable("ATTRIBUTE_CACHE")
        } catch (t: Throwable) {
            logger.log(1, t) { "clearData() : " }
        }
    }

    /**
     * Wipes more than clearData does: messages, in-app, campaign and repost tables as well, with
     * no APP_UUID exception. It also removes the session, registration, sync time and APP_UUID
     * preferences. There is no try here, so a failing clearTable stops the later steps and the
     * exception reaches the caller.
     */
    fun clearAllData() {
        val logger = localRepository.sdkInstance.logger
        logger.log { "clearAllData() : Clearing all tables" }
        val dbAdapter = localRepository.dbAdapter
        dbAdapter.clearTable("DATAPOINTS")
        dbAdapter.clearTable("MESSAGES")
        dbAdapter.clearTable("INAPPMSG")
        dbAdapter.clearTable("USERATTRIBUTES")
        dbAdapter.clearTable("CAMPAIGNLIST")
        dbAdapter.clearTable("BATCH_DATA")
        dbAdapter.clearTable("ATTRIBUTE_CACHE")
        dbAdapter.clearTable("PUSH_REPOST_CAMPAIGNS")
        logger.log { "clearAllData() : Clearing preferences" }
        // Once these keys are removed, stored values such as is_device_registered and
        // last_config_sync_time are gone; how their absence is read later is up to the preference
        // store.
        val preference = localRepository.storage.preference
        preference.removeKey("MOE_LAST_IN_APP_SHOWN_TIME")
        preference.removeKey("user_attribute_unique_id")
        preference.removeKey("segment_anonymous_id")
        preference.removeKey("last_config_sync_time")
        preference.removeKey("is_device_registered")
        preference.removeKey("APP_UUID")
        preference.removeKey("user_session")
    }

    /**
     * Deletes the BATCH_DATA row whose _id equals batch.id and returns the number of rows deleted,
     * so 0 means no such row. It returns -1 when the delete or the logging throws.
     */
    fun deleteBatch(batch: PayloadRecord): Int {
        val logger = localRepository.sdkInstance.logger
        try {
            logger.log { "deleteBatch() : Deleting batch, batch-id: ${batch.id}" }
            val whereArgs = arrayOf(batch.id.toString())
            val baseDao = localRepository.dbAdapter.baseDao
            return try {
                baseDao.databaseHelper.writableDatabase.delete("BATCH_DATA", "_id = ?", whereArgs)
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
                -1
            }
        } catch (t: Throwable) {
            logger.log(1, t) { "deleteBatch() : " }
        }
        // Reached only when the outer try throws, because the inner try returns on both success
        // and failure.
        return -1
    }

    /**
     * Returns 1 once every data point has been added, and -1 as soon as one add returns -1 or
     * anything throws. No rollback is done here, so the rows added before a failure stay stored.
     */
    fun insertDataPoints(dataPoints: List<DataPoint>): Long {
        val logger = localRepository.sdkInstance.logger
        try {
            logger.log { "insertDataPoints() : Inserting data points" }
            for (dataPoint in dataPoints) {
                // Uses addDataPoint on the local component, not insertDataPoint above, and stops
                // at the first failure.
                if (localRepository.addDataPoint(dataPoint) == -1L) {
                    return -1L
                }
            }
            return 1L
        } catch (t: Throwable) {
            logger.log(1, t) { "insertDataPoints() : " }
        }
        return -1L
    }

    /**
     * Returns null when the local store has no attribute with this name.
     */
    fun getAttribute(attributeName: String): Attribute? =
        localRepository.getAttributeByName(attributeName)

    /**
     * Removes expired rows from four tables, each in its own try, so one failing table does not
     * stop the deletes on the others.
     */
    fun deleteExpiredData() {
        val logger = localRepository.sdkInstance.logger
        val dbAdapter = localRepository.dbAdapter
        try {
            logger.log { "deleteExpiredData() : Deleting expired data" }
            // Milliseconds since the epoch as a string, used for the MESSAGES, CAMPAIGNLIST and
            // PUSH_REPOST_CAMPAIGNS comparisons.
            val currentTime = System.currentTimeMillis().toString()
            // For INAPPMSG the ttl is compared with the current time in seconds, and a row also
            // needs status "expired" to be deleted. A row with a passed ttl but any other status
            // stays.
            val inAppWhereArgs = arrayOf(TimeUtils.currentSeconds().toString(), "expired")
            val baseDao = dbAdapter.baseDao
            val databaseHelper = baseDao.databaseHelper
            try {
                databaseHelper.writableDatabase.delete("INAPPMSG", "ttl < ? AND status = ?", inAppWhereArgs)
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
            }
            try {
                databaseHelper.writableDatabase.delete("MESSAGES", "msgttl < ?", arrayOf(currentTime))
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
            }
            try {
                databaseHelper.writableDatabase.delete("CAMPAIGNLIST", "ttl < ?", arrayOf(currentTime))
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
            }
            try {
                databaseHelper.writableDatabase.delete(
                    "PUSH_REPOST_CAMPAIGNS",
                    "expiry_time < ?",
                    arrayOf(currentTime)
                )
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
            }
        } catch (t: Throwable) {
            logger.log(1, t) { "deleteExpiredData() : " }
        }
    }

    /**
     * POSTs the log body to base URI + v1/sdk_logging/android/<appId>, with the last builder
     * argument set to true. Every failure, including one thrown by the request itself, is logged
     * and swallowed, so callers never learn whether the logs were sent.
     */
    fun postLogRequest(logRequest: LogRequest) {
        val apiManager = remoteRepository.apiManager
        val apiSdkInstance = apiManager.sdkInstance
        try {
            val uri = RestUtils.getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v1/sdk_logging/android")
                .appendEncodedPath(logRequest.appId)
                .build()
            val requestBuilder = RestUtils.getRequestBuilder(
                uri,
                RequestType.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                logRequest.networkDataEncryptionKey,
                true
            )
            // Turns off request logging for this call; the flag is read by the request builder.
            requestBuilder.shouldLogRequest = false
            requestBuilder.jsonBody = apiManager.logRequestBody(logRequest)
            RestClient(requestBuilder.build(), apiSdkInstance).execute()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "sendLog() : " }
        }
    }

    /**
     * Stores the flag as a small JSON object, for example {"isAndroidIdTrackingEnabled":true},
     * under one preference key. This replaces any JSON stored there before, including other fields
     * it held.
     */
    fun storeAndroidIdTrackingPreference(isEnabled: Boolean) {
        val preference = localRepository.storage.preference
        val preferenceJson = JSONObject()
        preferenceJson.put("isAndroidIdTrackingEnabled", isEnabled)
        preference.putString("device_identifier_tracking_preference", preferenceJson.toString())
    }

    fun storeIsDeviceRegistered(isRegistered: Boolean) {
        localRepository.storage.preference.putBoolean("is_device_registered", isRegistered)
    }

    /**
     * Maps an inbox message to a MESSAGES row and returns the insert result. Every new row starts
     * with msgclicked = 0, and msgttl is the expiry that deleteExpiredData later compares against
     * milliseconds.
     */
    fun storeInboxEntity(inboxEntity: InboxEntity): Long {
        val marshallingHelper = localRepository.marshallingHelper
        val contentValues = ContentValues()
        val payload = inboxEntity.payload
        com.bumptech.glide.b_2.H(marshallingHelper.sdkInstance, marshallingHelper.context, payload)
        contentValues.put("msg", payload)
        contentValues.put("gtime", inboxEntity.receivedTime)
        contentValues.put("msgclicked", 0)
        contentValues.put("msgttl", inboxEntity.expiry)
        contentValues.put("msg_tag", inboxEntity.tag)
        contentValues.put("campaign_id", inboxEntity.campaignId)
        return localRepository.dbAdapter.insert("MESSAGES", contentValues)
    }

    /**
     * Writes under localRepository.lock, so concurrent token writes are serialized with any other
     * code holding the same lock.
     */
    fun storePushToken(key: String, token: String) {
        synchronized(localRepository.lock) {
            localRepository.storage.preference.putString(key, token)
        }
    }

    /**
     * Stores the attribute's value as the unique-id preference for whatever attribute is passed,
     * then adds or updates it in the attribute table. clearAllData removes that preference.
     */
    fun storeUserAttribute(attribute: UserAttribute) {
        val uniqueId = attribute.value
        localRepository.storage.preference.putString("user_attribute_unique_id", uniqueId)
        localRepository.addOrUpdateAttribute(attribute)
    }

    /**
     * Writes nothing when the serializer returns null, so the previously saved session stays.
     * Exceptions are logged, not thrown.
     */
    fun saveSession(session: AnalyticsSession) {
        try {
            val sessionJson = SessionSerializer.toJson(session)
            if (sessionJson != null) {
                localRepository.storage.preference.putString("user_session", sessionJson.toString())
            }
        } catch (t: Throwable) {
            localRepository.sdkInstance.logger.log(1, t) { "storeUserSession() : " }
        }
    }

    /**
     * Build required parameters for a network request
     */
    internal fun buildQueryParams(
        devicePreferences: FlagState,
        pushTokens: PushTokens,
        sdkInstance: SdkInstance
    ): JSONObject {
        // Builds the query_params object shared by device registration and report sync: time zone,
        // push tokens, tracked identifiers, OS and app version, network type, region, DRM id and
        // manufacturer. Optional fields are left out when blank or unavailable.
        val context = localRepository.context
        val queryParamBuilder = RestUtils.getQueryParams(context, sdkInstance)
        // Reads preferences and attributes through the repository registered for this context and
        // instance, not through this object's own localRepository.
        val coreRepository = InstanceRegistry.getRepositoryForInstance(context, sdkInstance)
        val fetchTimeZone = TimeZone.getDefault()
        queryParamBuilder.putString("device_tz", fetchTimeZone.id)
        // A blank token is left out instead of being sent empty, so a device with no FCM token
        // sends no push_id key.
        if (pushTokens.pushToken.isNotBlank()) {
            queryParamBuilder.putString("push_id", pushTokens.pushToken)
        }
        val miPushToken = pushTokens.miPushToken
        if (miPushToken.isNotBlank()) {
            queryParamBuilder.putString("mi_push_id", miPushToken)
        }

        val storageBundle = coreRepository.localRepository
        val identifierPreferences = storageBundle.getIdentifierTrackingPreference()

        // An opted-out device sends neither android_id nor moe_gaid, whatever the identifier
        // preferences say.
        if (!devicePreferences.isDataTrackingOptedOut) {
            if (identifierPreferences.isAndroidIdTrackingEnabled) {
                val androidId: String? = DeviceUtils.getAndroidId(context)
                if (androidId != null && androidId.isNotBlank()) {
                    queryParamBuilder.putString("android_id", androidId)
                }
            }

            if (identifierPreferences.isGaidTrackingEnabled) {
                // The stored GAID is used first. Only when it is blank is the advertising-id
                // lookup done, and a null result becomes "", which leaves the key out.
                var gaid: String = storageBundle.getGaid()
                if (gaid.isBlank()) {
                    gaid = AdvertisingIdUtils.getAdvertisementInfo(context)?.advertisingId ?: ""
                }
                if (gaid.isNotBlank()) {
                    queryParamBuilder.putString("moe_gaid", gaid)
                }
            }
        }

        queryParamBuilder.putString("os_ver", Build.VERSION.SDK_INT.toString())
        queryParamBuilder.putString("model", Build.MODEL)
        queryParamBuilder.putString(
            "app_version_name",
            AppInfo.getAppMeta(context).versionName
        )
        // Gives "wifi" only when both wifi and network state permissions are granted and wifi is
        // connected or connecting. Without that, it needs READ_PHONE_STATE and the telephony
        // feature, otherwise it is null. Any exception also gives null, so networkType is then
        // omitted.
        val networkType: String? = try {
            var isWifiConnected = false
            if (CoreUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE) &&
                CoreUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            ) {
                val conManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mWifi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                isWifiConnected = mWifi != null && mWifi.isConnectedOrConnecting
            }
            if (isWifiConnected) {
                "wifi"
            } else if (CoreUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                if (context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_TELEPHONY
                    )
                ) {
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Maps the radio type to a generation label. For example NETWORK_TYPE_LTE
                    // gives "4G", while a type not listed here, such as NETWORK_TYPE_NR, falls
                    // into else and gives "CouldNotDetermine".
                    when (telephonyManager.networkType) {
                        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> "2G"
                        TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
                        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                        else -> "CouldNotDetermine"
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "getNetworkType() : " }
            null
        }
        if (networkType != null && networkType.isNotBlank()) {
            queryParamBuilder.putString("networkType", networkType)
        }

        // The region is read from the stored user attribute named mi_push_region and is sent only
        // when that attribute exists.
        val cachedRegion =
            coreRepository.getAttribute("mi_push_region")?.value
        if (cachedRegion != null) queryParamBuilder.putString(
            "mi_push_region",
            cachedRegion
        )

        // A DRM-based id is sent only when device id tracking is enabled. It is taken from the
        // process-wide AppInfo.deviceDrmId cache and computed only while that cache is null or
        // blank.
        if (identifierPreferences.isDeviceIdTrackingEnabled) {
            var drmId = AppInfo.deviceDrmId

            if (drmId.isNullOrBlank()) {
                drmId = null
                val widevineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
                var mediaDrm: MediaDrm? = null
                try {
                    // When the MediaDrm constructor or the property read throws, the catch leaves
                    // drmId null and moe_drm_id is omitted. The next call tries again because
                    // nothing was cached.
                    mediaDrm = MediaDrm(widevineUuid)
                    val widevineId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)

                    // Only the SHA-256 digest of the property bytes is kept: 32 bytes, joined into
                    // one string with an empty separator.
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.update(widevineId)
                    val drmID = digest.digest()

                    val deviceDrmId = drmID.joinBytes("")
                    // Caching here lets later calls in the same process skip the MediaDrm work.
                    AppInfo.deviceDrmId = deviceDrmId
                    Logger.print { "getDeviceId() : Drm id: $deviceDrmId" }
                    drmId = deviceDrmId
                } catch (t: Throwable) {
                    Logger.print(1, t) { "getDeviceId() : " }
                } finally {
                    // Release runs in finally so the MediaDrm object is freed on success and on
                    // failure. A failing release is logged and does not change drmId.
                    try {
                        mediaDrm?.release()
                    } catch (t: Throwable) {
                        Logger.print(1, t) { "getDeviceId() : " }
                    }
                }
            }

            if (drmId != null) {
                queryParamBuilder.putString("moe_drm_id", drmId)
            }
        }

        val manufacturer = Build.MANUFACTURER
        queryParamBuilder.putString("manufacturer", manufacturer)
        return queryParamBuilder.jsonObject
    }

    /**
     * True only when the remote config has the app enabled, the stored SDK status is enabled, and
     * storage and API calls are allowed. All three must hold.
     */
    fun isSdkEnabled(): Boolean {
        if (sdkInstance.remoteConfig.isAppEnabled) {
            if (localRepository.getSdkStatus().isEnabled && localRepository.isStorageAndAPICallEnabled()) {
                return true
            }
        }
        return false
    }

    /**
     * Fetches the remote configuration and stores it. Returns false when the SDK status check
     * fails or the request does not succeed. Returns true after a successful response, even if
     * storing it then failed and was only logged.
     */
    internal fun syncConfig(): Boolean {
        val sdkStatus = localRepository.getSdkStatus()
        val canTrackEvents = localRepository.isStorageAndAPICallEnabled()
        // Unlike isSdkEnabled, this check does not look at the remote config's isAppEnabled, so a
        // config sync can still run while that flag is false.
        if (!(sdkStatus.isEnabled && canTrackEvents)) {
            sdkInstance.logger.log { "syncConfig() : SDK disabled." }
            return false
        }
        sdkInstance.logger.log { "syncConfig() : Syncing config" }

        val baseRequest = localRepository.getBaseRequest()
        val integrations = InstanceRegistry.getCacheForInstance(sdkInstance).integrations
        val configRequest = ApiRequest(baseRequest, integrations)

        val apiManager = remoteRepository.apiManager
        val apiSdkInstance = apiManager.sdkInstance
        // Any exception while building or executing the request becomes NetworkError(-100, ""), so
        // the code below only has to handle the two result types.
        val networkResult: NetworkResult = try {
            val uriBuilder = RestUtils.getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v3/sdkconfig/android/")
                .appendEncodedPath(configRequest.appId)
            val requestBody = PayloadBuilder.configApiPayload(configRequest)
            val uri = uriBuilder.build()
            val requestBuilder = RestUtils.getRequestBuilder(
                uri,
                RequestType.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                configRequest.networkDataEncryptionKey,
                AuthenticationConfig.isEnabled
            )
            requestBuilder.jsonBody = requestBody
            RestClient(requestBuilder.build(), apiSdkInstance).execute()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "configApi() : " }
            NetworkError(-100, "")
        }

        // A failed request and an exception thrown while parsing both become ResultFailure(null),
        // so the method returns false in both cases.
        val configResult = try {
            when (networkResult) {
                is NetworkSuccess -> ResultSuccess(ConfigApiData(networkResult.data))
                is NetworkError -> ResultFailure(null)
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "parseConfigApiResponse() : " }
            ResultFailure(null)
        }

        if (configResult is ResultSuccess) {
            val configurationString = (configResult.data as ConfigApiData).configurationString
            val keyValueStore = localRepository.storage.keyValueStore
            val storeLogger = keyValueStore.sdkInstance.logger
            try {
                // Keeps a single "remote_configuration" entity: an existing one is updated in
                // place with a fresh timestamp, otherwise a new row is inserted with id -1 as a
                // placeholder.
                val existingEntity = keyValueStore.getConfigEntity()
                if (existingEntity != null) {
                    keyValueStore.update(
                        KeyValueEntity(
                            existingEntity.id,
                            "remote_configuration",
                            configurationString,
                            System.currentTimeMillis()
                        )
                    )
                } else {
                    try {
                        val contentValues = keyValueStore.marshallingHelper.keyValueToContentValues(
                            KeyValueEntity(
                                -1L,
                                "remote_configuration",
                                configurationString,
                                System.currentTimeMillis()
                            )
                        )
                        keyValueStore.dbAdapter.insert("KEY_VALUE_STORE", contentValues)
                    } catch (t: Throwable) {
                        storeLogger.log(1, t) { "insert() : " }
                    }
                }
            } catch (t: Throwable) {
                storeLogger.log(1, t) { "put() : " }
            }
            // The sync time is recorded as soon as a response is received, whether or not the
            // store step above succeeded. The value comes first and the key second in this call.
            localRepository.storage.preference.putLong(System.currentTimeMillis(), "last_config_sync_time")
            return true
        }
        return false
    }

    /**
     * Registers the device and reports whether the server accepted it. Throws DisabledException
     * when the SDK is disabled. A network failure does not throw: it comes back as isAccepted =
     * false.
     */
    internal fun registerDevice(): NetworkResponse {
        if (!isSdkEnabled()) {
            throw DisabledException("Account/SDK disabled.")
        }
        sdkInstance.logger.log { "registerDevice() : Registering device" }

        val batchId: String = CoreUtils.createBatchId()

        val requestTime: String = TimeUtils.currentISOTime()

        val pushTokens = localRepository.getPushTokens()
        val devicePreferences = localRepository.getDevicePreferences()

        val baseRequest = localRepository.getBaseRequest()

        // The request id is a SHA-1 of the batch id, ISO request time and current user id joined
        // together. It is sent as the MOE-REQUEST-ID header below.
        val requestId = StringUtils.getSha1ForString(
            batchId + requestTime + localRepository.getCurrentUserId()
        )

        val context = localRepository.context
        val queryParamBuilder = JsonBuilder()
        val coreRepository = InstanceRegistry.getRepositoryForInstance(context, sdkInstance)
        // Device attributes are collected only when deviceAttributeConfig is enabled and the user
        // has not opted out of data tracking; otherwise the device info object is sent empty.
        if (sdkInstance.initConfig.deviceAttributeConfig.isEnabled) {
            val storageBundle = coreRepository.localRepository
            if (!storageBundle.getDevicePreferences().isDataTrackingOptedOut) {
                queryParamBuilder.putString(
                    "OS_VERSION",
                    Build.VERSION.RELEASE
                )
                // This putInt takes the value first and the key second.
                queryParamBuilder.putInt(
                    Build.VERSION.SDK_INT,
                    "OS_API_LEVEL"
                )
                queryParamBuilder.putString(
                    "DEVICE",
                    Build.DEVICE
                )
                queryParamBuilder.putString(
                    "MODEL",
                    Build.MODEL
                )
                queryParamBuilder.putString(
                    "PRODUCT",
                    Build.PRODUCT
                )
                queryParamBuilder.putString(
                    "MANUFACTURER",
                    Build.MANUFACTURER
                )

                // Carrier lookup failures are swallowed, and a null or blank operator name leaves
                // CARRIER out.
                var carrier: String? = null
                try {
                    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                        CoreUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)
                    ) {
                        val tm =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        carrier = tm.simOperatorName
                    }
                } catch (_: Exception) {
                }
                if (carrier != null && carrier.isNotBlank()) {
                    queryParamBuilder.putString(
                        "CARRIER",
                        carrier
                    )
                }

                // Uses the default display's metrics for density and pixel size, read from
                // WindowManager.
                val wm =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                queryParamBuilder.putInt(
                    metrics.densityDpi,
                    "DENSITYDPI"
                )
                queryParamBuilder.putInt(
                    metrics.widthPixels,
                    "WIDTH"
                )
                queryParamBuilder.putInt(
                    metrics.heightPixels,
                    "HEIGHT"
                )

                val identifierPreferences = storageBundle.getIdentifierTrackingPreference()
                // When GAID tracking is on and the lookup returns info, both the id and the
                // limit-ad-tracking value are sent. A null lookup leaves both keys out.
                if (identifierPreferences.isGaidTrackingEnabled) {
                    val gaidInfo = AdvertisingIdUtils.getAdvertisementInfo(context)
                    if (gaidInfo != null) {
                        queryParamBuilder.putString(
                            "MOE_GAID",
                            gaidInfo.advertisingId
                        )
                        queryParamBuilder.putInt(
                            gaidInfo.limitAdTrackingEnabled,
                            "MOE_ISLAT"
                        )
                    }
                }
                if (identifierPreferences.isAndroidIdTrackingEnabled) {
                    val androidId: String? = DeviceUtils.getAndroidId(context)
                    if (androidId != null && androidId.isNotBlank()) {
                        queryParamBuilder.putString(
                            "DEVICE_ID",
                            androidId
                        )
                    }
                }
            }
        }

        val deviceInfoObject = queryParamBuilder.jsonObject
        val integrations = InstanceRegistry.getCacheForInstance(sdkInstance).integrations
        val sdkMeta = SdkMeta(batchId, requestTime, devicePreferences, integrations)
        // Builds the query parameters with the same preferences and tokens read at the start of
        // this method.
        val queryParamsObject: JSONObject =
            buildQueryParams(devicePreferences, pushTokens, sdkInstance)

        val requestBody = DeviceRequestBody(deviceInfoObject, sdkMeta, queryParamsObject)

        val deviceAddRequest = ApiRequest(baseRequest, requestId, requestBody)

        val apiManager = remoteRepository.apiManager
        val apiSdkInstance = apiManager.sdkInstance
        val networkResult: NetworkResult = try {
            // appendPath encodes the app id, while the fixed prefix is appended already encoded.
            val uri = RestUtils.getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v2/sdk/device")
                .appendPath(deviceAddRequest.appId)
                .build()
            val requestBuilder = RestUtils.getRequestBuilder(
                uri,
                RequestType.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                deviceAddRequest.networkDataEncryptionKey,
                true
            )
            requestBuilder.jsonBody = PayloadBuilder.deviceAddPayload(deviceAddRequest)
            requestBuilder.addHeader("MOE-REQUEST-ID", deviceAddRequest.requestId)
            RestClient(requestBuilder.build(), apiSdkInstance).execute()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "deviceAdd() : " }
            NetworkError(-100, "")
        }
        // The token state reports only whether each token is non-blank at request time, and it is
        // returned whether or not the request succeeded.
        val isAccepted = networkResult is NetworkSuccess
        return NetworkResponse(
            isAccepted,
            TokenState(
                pushTokens.pushToken.isNotBlank(),
                pushTokens.miPushToken.isNotBlank()
            )
        )
    }

    /**
     * Posts the given logs when the SDK is enabled. The disabled check throws inside the try, so a
     * disabled SDK and every send failure are only logged; this method never throws.
     */
    internal fun sendLogs(logs: ArrayList<LogMetaData>) {
        try {
            val sdkStatus = isSdkEnabled()
            if (!sdkStatus) {
                throw DisabledException("Account/SDK disabled.")
            }
            sdkInstance.logger.log { "sendLogs() : Sending logs" }

            val baseRequest = localRepository.getBaseRequest()
            val logRequest = LogRequest(baseRequest, logs)
            postLogRequest(logRequest)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "sendLogs() : " }
        }
    }

    /**
     * Sends one batch to the report endpoint. Throws DisabledException when the SDK is disabled
     * and ReportSyncException when the request does not succeed, so the caller decides whether the
     * batch is kept or retried.
     */
    internal fun syncReport(
        requestId: String,
        batchDataJson: JSONObject,
        reportAddMeta: ReportAddMeta
    ) {
        if (!isSdkEnabled()) {
            throw DisabledException("Account/SDK disabled.")
        }
        sdkInstance.logger.log { "syncReport() : Syncing batch, requestId: $requestId" }

        val baseRequest = localRepository.getBaseRequest()
        val putQueryParams = buildQueryParams(
            localRepository.getDevicePreferences(),
            localRepository.getPushTokens(),
            sdkInstance
        )
        val body = ReportBody(batchDataJson, putQueryParams)
        // Reports go to the verification endpoint for one hour after registering for verification.
        val isReportForVerification =
            localRepository.storage.preference.getBoolean("has_registered_for_verification", false) &&
                    60L * 60 * 1000 + localRepository.getVerificationRegistrationTime() > System.currentTimeMillis()
        val reportAddRequest = ReportAddRequest(
            baseRequest,
            requestId,
            body,
            isReportForVerification,
            reportAddMeta
        )

        val apiManager = remoteRepository.apiManager
        val apiSdkInstance = apiManager.sdkInstance
        val networkResult: NetworkResult = try {
            val uriBuilder = RestUtils.getBaseUriBuilder(apiSdkInstance)
            val reportBody = reportAddRequest.body
            // Verification reports go to integration/send_report_add_call without the app id.
            // Normal reports go to v2/sdk/report/<appId>.
            if (reportAddRequest.integrationVerificationCall) {
                uriBuilder.appendEncodedPath("integration/send_report_add_call")
            } else {
                uriBuilder.appendEncodedPath("v2/sdk/report").appendEncodedPath(reportAddRequest.appId)
            }
            val batchData = reportBody.batchData
            // The request id is dropped from the JSON body, since it is sent as the MOE-REQUEST-ID
            // header, and the query params built above are nested under query_params.
            batchData.remove("MOE-REQUEST-ID")
            batchData.put("query_params", reportBody.queryParams)
            val uri = uriBuilder.build()
            val requestBuilder = RestUtils.getRequestBuilder(
                uri,
                RequestType.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                reportAddRequest.networkDataEncryptionKey,
                reportAddRequest.reportAddMeta.isAuthenticationRequired
            )
            requestBuilder.addHeader("MOE-REQUEST-ID", reportAddRequest.requestId)
            requestBuilder.jsonBody = batchData
            // The builder takes its connection-closing setting from the request object.
            requestBuilder.shouldCloseConnectionAfterRequest =
                reportAddRequest.shouldCloseConnectionAfterRequest
            RestClient(requestBuilder.build(), apiSdkInstance).execute()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "reportAdd() : " }
            NetworkError(-100, "")
        }
        val isSuccess = networkResult is NetworkSuccess
        // Any non-success result, including the -100 error produced by an exception above, is
        // turned into an exception for the caller.
        if (!isSuccess) {
            throw ReportSyncException("Report could not be synced.")
        }
    }

    /**
     * Rewrites the BATCH_DATA row whose _id equals batchEntity.id and returns the number of rows
     * updated. An id of -1 marks an unsaved batch and is skipped with -1, and any failure also
     * returns -1.
     */
    fun updateBatch(batchEntity: PayloadRecord): Int {
        val logger = localRepository.sdkInstance.logger
        try {
            logger.log { "updateBatch() : Updating batch, batch-id: ${batchEntity.id}" }
            if (batchEntity.id != -1L) {
                val contentValues = localRepository.marshallingHelper.batchToContentValues(batchEntity)
                val whereArgs = arrayOf(batchEntity.id.toString())
                val baseDao = localRepository.dbAdapter.baseDao
                try {
                    return baseDao.databaseHelper.writableDatabase.update(
                        "BATCH_DATA",
                        contentValues,
                        "_id = ? ",
                        whereArgs
                    )
                } catch (t: Throwable) {
                    Logger.print(1, t) { "update() : " }
                }
            }
        } catch (t: Throwable) {
            logger.log(1, t) { "updateBatch() : " }
        }
        return -1
    }

    /**
     * Inserts the batch as a new row and returns its row id, or -1 on failure. The logged batch id
     * is whatever the entity carries before the insert.
     */
    fun insertBatch(batch: PayloadRecord): Long {
        val logger = localRepository.sdkInstance.logger
        return try {
            logger.log { "writeBatch() : Batch-id: ${batch.id}" }
            localRepository.dbAdapter.insert(
                "BATCH_DATA",
                localRepository.marshallingHelper.batchToContentValues(batch)
            )
        } catch (t: Throwable) {
            logger.log(1, t) { "writeBatch() : " }
            -1L
        }
    }
}
