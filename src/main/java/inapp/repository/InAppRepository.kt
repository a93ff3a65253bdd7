/*
 * Keeps in-app campaigns and their delivery stats in step between the local database and the
 * campaign server. syncInApps pulls the live campaign list, merges it into the INAPP_V3 table by
 * campaign id and stores sync timing preferences. updateCache then rebuilds the instance cache
 * from that table, and onInAppShown raises a campaign's show count before refreshing the same
 * cache. fetchCampaignPayload and fetchTestCampaign fetch one campaign's payload, and
 * processFailure turns a failed fetch into a stat or a shown-mark. writeStats, syncStats,
 * uploadStats and deleteStatById move stat rows from INAPP_STATS to the server, and many methods
 * log a caught Throwable and return an empty, null or -1 result instead of throwing.
 */
package inapp.repository

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.support.v4.media.session.b_2
import api.ApiManager
import api.ResponseParser
import apierror.NetworkRequestFailedException
import state.CampaignState
import campaign.InAppCampaign
import client.RestClient
import com.google.firebase.messaging.p_2
import config.GlobalState
import contract.InAppContract
import converter.Marshaller
import push.config.DeviceType
import core.ResultFailure
import core.ResultSuccess
import core.ResultWrapper
import push.config.SdkInstance
import coreprovider.CoreInstanceProvider
import utils.CoreUtils
import database.DatabaseHelper
import files.CampaignFileManager
import logging.Logger
import inapp.campaign.CampaignRecord
import model.StatModel
import org.json.JSONException
import org.json.JSONObject
import params.RequestParams
import position.Position
import provider.InAppInstanceProvider
import query.QueryParams
import remote.RemoteRepository
import request.CampaignError
import request.CampaignRequest
import request.InAppMetaRequest
import request.StatsRequest
import request.SyncPayload
import app.network2.NetworkError
import app.network2.NetworkResult
import app.network2.NetworkSuccess
import rest.RequestType
import sdkerror.SdkDisabledException
import app.receiver.EncryptionKey
import selection.WhereClause
import storage.StorageBundle as StorageProvider
import display.InAppType
import utils.currentIsoTime
import utils.currentSeconds
import utils.getBaseRequestBuilder
import utils.getBaseUriBuilder

/**
 * Local data is reached through casts on localRepository's members, and network calls go through
 * remoteRepository's apiManager and responseParser. The sdkInstance passed in supplies logging,
 * remote config, and the per-instance cache and stats logger.
 */
internal class InAppRepository(
    val localRepository: p_2,
    val remoteRepository: RemoteRepository,
    val sdkInstance: SdkInstance
) {

    /**
     * syncStats holds this monitor for its whole read-upload-delete loop, so only one thread at a
     * time drains the stored stats through this repository.
     */
    val statsSyncLock = Object()

    /**
     * Deletes the stored files of campaigns whose deletion time has passed, then the campaigns themselves.
     */
    fun deleteExpiredCampaigns() {
        val dbAdapter = (localRepository.c as StorageProvider).dbAdapter
        val localSdkInstance = localRepository.d as SdkInstance
        val logger = localSdkInstance.logger
        logger.log { "deleteExpiredCampaigns() : Deleting expired campaigns." }
        val fileManager = CampaignFileManager(localRepository.b as Context, localSdkInstance)
        // Rows whose deletion_time is strictly below this second count as expired. For example, at
        // time 1000 a row with deletion_time 999 is selected and one with 1000 is not.
        val timeInSecs = currentSeconds().toString()
        var cursor: Cursor? = null
        // Ids are read first so that each campaign's files can be removed while the ids are still
        // known. On a read failure the set is empty and no files are removed, but the row delete
        // below still runs.
        val campaignIds: Set<String>? = try {
            cursor = dbAdapter.query(
                "INAPP_V3",
                QueryParams(
                    arrayOf("campaign_id"),
                    WhereClause("deletion_time < ? ", arrayOf(timeInSecs))
                )
            )
            (localRepository.e as Marshaller).cursorToCampaignIds(cursor)
        } catch (t: Throwable) {
            logger.log(1, t) { "deleteExpiredCampaigns() : Failed to read expired campaign ids." }
            emptySet()
        } finally {
            // The cursor is closed in finally on both the success and the failure path.
            cursor?.close()
        }
        // A null set from the marshaller skips file removal, in the same way as an empty one.
        campaignIds?.forEach {
            fileManager.deleteCampaignFiles(it)
        }
        // The row delete uses the same strict less-than rule on deletion_time as the id query
        // above.
        val currentTime = currentSeconds()
        try {
            val whereArgs = arrayOf(currentTime.toString())
            val baseDao = dbAdapter.baseDao
            // The inner catch covers the delete itself and logs through the static Logger. The
            // outer catch covers getting the dao and the helper.
            try {
                (baseDao.databaseHelper as DatabaseHelper).writableDatabase
                    .delete("INAPP_V3", "deletion_time < ? ", whereArgs)
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
            }
        } catch (t: Throwable) {
            logger.log(1, t) { "deleteExpiredCampaigns() : " }
        }
    }

    /**
     * Returns the number of INAPP_STATS rows deleted for stat.id, which is 0 when no row matches
     * and -1 when the delete throws. syncStats calls this after each successful upload and ignores
     * the result.
     */
    fun deleteStatById(stat: StatModel): Int {
        var rowsDeleted = -1
        try {
            val dbAdapter = (localRepository.c as StorageProvider).dbAdapter
            val whereArgs = arrayOf(stat.id.toString())
            val baseDao = dbAdapter.baseDao
            try {
                rowsDeleted = (baseDao.databaseHelper as DatabaseHelper).writableDatabase
                    .delete("INAPP_STATS", "_id = ? ", whereArgs)
            } catch (t: Throwable) {
                Logger.print(1, t) { "delete() : " }
            }
        } catch (t: Throwable) {
            (localRepository.d as SdkInstance).logger.log(1, t) { "deleteStatById() : " }
        }
        return rowsDeleted
    }

    /**
     * Wraps the outcome in one of two ways. ResultSuccess holds a parsed payload. ResultFailure
     * holds a CampaignError whose third argument is true only when a body arrived but could not be
     * parsed, and processFailure branches on that flag and the code.
     */
    fun fetchCampaignPayload(request: CampaignRequest): ResultWrapper {
        val apiManager = remoteRepository.apiManager as ApiManager
        val apiSdkInstance = apiManager.sdkInstance
        val response: NetworkResult = try {
            // The path is v3/campaigns/inapp/live/<campaignId>. The as String casts throw on a
            // null uniqueId or platform, and that lands in the catch below as a -100 error.
            val uriBuilder = getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendEncodedPath(request.campaignId)
                .appendQueryParameter("unique_id", request.uniqueId as String)
                .appendQueryParameter("sdk_ver", request.sdkVersion.toString())
                .appendQueryParameter("os", request.platform as String)
                .appendQueryParameter("device_type", request.deviceType.toString())
                .appendQueryParameter("inapp_ver", request.inAppVersion)
            val requestBody = JSONObject()
            val triggerMeta = request.triggerMeta
            // The event block is sent only when the request carries trigger metadata.
            if (triggerMeta != null) {
                val eventJson = JSONObject()
                eventJson.put("name", triggerMeta.name as String)
                eventJson.put("time", triggerMeta.time as String)
                eventJson.put("attributes", triggerMeta.attributes as JSONObject)
                requestBody.put("event", eventJson)
            }
            requestBody.put("query_params", (request.defaultParams as RequestParams).json)
            val screenName = request.screenName
            // An empty or whitespace-only screen name is left out of the body.
            if (screenName != null && !screenName.isBlank()) {
                requestBody.put("screen_name", screenName)
            }
            requestBody.put("campaign_context", request.campaignContext.payload)
            val uri = uriBuilder.build()
            // Encryption of this request follows the global flag, while uploadStats passes true.
            val requestBuilder = getBaseRequestBuilder(
                uri,
                RequestType.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                request.networkDataEncryptionKey as EncryptionKey,
                GlobalState.isEncryptionEnabled
            )
            requestBuilder.jsonBody = requestBody
            RestClient(requestBuilder.build(), apiSdkInstance).executeRequest()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "fetchCampaignPayload() : " }
            // -100 with an empty message is the code this class produces for any failure raised
            // while building or sending a request.
            NetworkError(-100, "")
        }
        val responseParser = remoteRepository.responseParser as ResponseParser
        return when (response) {
            is NetworkError -> ResultFailure(CampaignError(response.errorMessage, response.code, false))
            is NetworkSuccess -> try {
                val responseJson = JSONObject(response.data)
                val inAppType = responseJson.getString("inapp_type")
                // The inapp_type string is looked up as an InAppType constant, and its position
                // picks the parser: the first constant gets the regular payload parser and the
                // second the self-handled one. An unknown name makes valueOf throw, which falls
                // into the catch below.
                val payload = when (InAppType.valueOf(inAppType).ordinal) {
                    0 -> responseParser.campaignPayloadFromResponse(responseJson)
                    1 -> responseParser.selfHandledPayloadFromResponse(responseJson)
                    else -> throw NoWhenBranchMatchedException()
                }
                ResultSuccess(payload)
            } catch (t: Throwable) {
                // This is reported as code 200 with the parse flag set. processFailure checks the
                // flag first, so this case records the missing-parameter stat rather than an API
                // failure.
                responseParser.sdkInstance.logger.log(1, t) { "parseCampaignPayload() : " }
                // The body was received but could not be parsed.
                ResultFailure(CampaignError(response.data, 200, true))
            }
        }
    }

    /**
     * Requires the module to be enabled, then fetches the live campaign list and merges it into
     * INAPP_V3. It throws SdkDisabledException when the module is disabled and
     * NetworkRequestFailedException when the request fails. A body that is not JSON, or that lacks
     * min_delay_btw_inapps, throws JSONException out of this method, because that parsing sits
     * outside any catch.
     */
    @Throws(NetworkRequestFailedException::class, SdkDisabledException::class, JSONException::class)
    fun syncInApps(deviceType: DeviceType, pushOptInStatus: Boolean) {
        sdkInstance.logger.log { "syncInApps() : Will sync campaigns." }
        if (!isModuleEnabled()) {
            throw SdkDisabledException("Account/SDK disabled.")
        }
        // The request carries the caller's device type and push opt-in status.
        val metaRequest = InAppMetaRequest(localRepository.f(), deviceType, pushOptInStatus)
        val apiManager = remoteRepository.apiManager as ApiManager
        val apiSdkInstance = apiManager.sdkInstance
        val response: NetworkResult = try {
            // The path is live with no campaign id, and push_opt_in_status is added to the usual
            // query parameters.
            val uriBuilder = getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendQueryParameter("unique_id", metaRequest.uniqueId as String)
                .appendQueryParameter("sdk_ver", metaRequest.sdkVersion.toString())
                .appendQueryParameter("os", metaRequest.platform as String)
                .appendQueryParameter("device_type", metaRequest.deviceType.toString())
                .appendQueryParameter("inapp_ver", metaRequest.inAppVersion)
                .appendQueryParameter("push_opt_in_status", metaRequest.pushOptInStatus.toString())
            val requestBody = JSONObject()
            requestBody.put("query_params", (metaRequest.defaultParams as RequestParams).json)
            val uri = uriBuilder.build()
            val requestBuilder = getBaseRequestBuilder(
                uri,
                RequestType.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                metaRequest.networkDataEncryptionKey as EncryptionKey,
                GlobalState.isEncryptionEnabled
            )
            requestBuilder.jsonBody = requestBody
            RestClient(requestBuilder.build(), apiSdkInstance).executeRequest()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "fetchCampaignMeta() : " }
            NetworkError(-100, "")
        }
        val responseParser = remoteRepository.responseParser as ResponseParser
        // A network error maps to ResultFailure with no data, which becomes the
        // NetworkRequestFailedException below.
        val networkResult: ResultWrapper = when (response) {
            is NetworkError -> ResultFailure(null)
            is NetworkSuccess -> {
                val responseJson = JSONObject(response.data)
                val parserSdkInstance = responseParser.sdkInstance
                val campaigns: List<CampaignRecord> = try {
                    // A missing or empty campaigns array yields an empty list. That still reaches
                    // the merge below, where, if the table was not empty, every stored campaign
                    // ends up in the loop for campaigns absent from the response.
                    if (!responseJson.has("campaigns")) {
                        emptyList()
                    } else {
                        val campaignArray = responseJson.getJSONArray("campaigns")
                        if (campaignArray.length() == 0) {
                            emptyList()
                        } else {
                            try {
                                // Each campaign object is first logged in a separate pass. A
                                // JSONException there only stops the logging, not the parsing.
                                val length = campaignArray.length()
                                for (i in 0 until length) {
                                    val jsonObject = campaignArray.getJSONObject(i)
                                    Logger.print { "InApp_7.0.0_Parser $jsonObject" }
                                }
                            } catch (e: JSONException) {
                                Logger.print(1, e) { "InApp_7.0.0_Parser logJsonArray() : " }
                            }
                            val campaignList = ArrayList<CampaignRecord>()
                            val length = campaignArray.length()
                            // Each campaign is parsed on its own, so one malformed entry is logged
                            // and skipped while the rest are kept.
                            for (i in 0 until length) {
                                try {
                                    val campaignJson = campaignArray.getJSONObject(i)
                                    campaignList.add(b_2.M(campaignJson))
                                } catch (t: Throwable) {
                                    parserSdkInstance.logger.log(1, t) { "parseCampaigns() : Failed to parse campaign." }
                                }
                            }
                            campaignList
                        }
                    }
                } catch (t: Throwable) {
                    // Any other failure while reading the array gives an empty list rather than
                    // failing the sync.
                    parserSdkInstance.logger.log(1, t) { "parseCampaigns() : " }
                    emptyList()
                }
                // sync_interval is optional and defaults to -1, which the storing step below
                // skips. min_delay_btw_inapps is required, and getLong throws JSONException when
                // it is missing.
                val syncInterval = responseJson.optLong("sync_interval", -1L)
                val globalDelay = responseJson.getLong("min_delay_btw_inapps")
                ResultSuccess(SyncPayload(syncInterval, globalDelay, campaigns))
            }
        }
        val logger = sdkInstance.logger
        if (networkResult is ResultFailure) {
            logger.log { "syncInApps() : Meta API failed." }
            throw NetworkRequestFailedException("Meta API failed.")
        }
        if (networkResult is ResultSuccess) {
            val syncPayload = networkResult.data as SyncPayload
            logger.log { "syncInApps() : Meta API success." }
            logger.log { "syncInApps() : Sync payload: $syncPayload" }
            // Save the sync time.
            (localRepository.c as StorageProvider).preference.putLong(currentSeconds(), "inapp_last_sync_time")
            val newCampaigns = syncPayload.campaigns
            try {
                // Stored campaigns are copied into a mutable map keyed by campaign id. Ids matched
                // by the response are removed from it, so whatever remains after the loop are the
                // campaigns the server no longer sends.
                val oldCampaigns = localRepository.v().toMutableMap()
                val dbAdapter = (localRepository.c as StorageProvider).dbAdapter
                val marshaller = localRepository.e as Marshaller
                // With an empty table, all new campaigns go in through one bulk insert. Otherwise
                // each campaign is updated or inserted one by one.
                if (oldCampaigns.isEmpty()) {
                    val campaignValues = ArrayList<ContentValues>(newCampaigns.size)
                    for (campaign in newCampaigns) {
                        campaignValues.add(marshaller.campaignToContentValues(campaign))
                    }
                    dbAdapter.bulkInsert(campaignValues)
                } else {
                    for (campaign in newCampaigns) {
                        val savedCampaign = oldCampaigns[campaign.campaignId]
                        if (savedCampaign != null) {
                            // If campaign is already present, it is to be updated.
                            campaign.id = savedCampaign.id
                            // The stored row id and state are carried over into the server copy,
                            // so show count and last show time survive a sync instead of being
                            // reset.
                            campaign.state = savedCampaign.state
                            localRepository.K(campaign)
                            // Removing the matched id keeps this campaign out of the leftover loop
                            // below.
                            oldCampaigns.remove(savedCampaign.campaignId)
                        } else {
                            // If campaign is new, add it.
                            dbAdapter.insert("INAPP_V3", marshaller.campaignToContentValues(campaign))
                        }
                    }
                    // Campaigns no longer present in the response need to be deleted.
                    for (campaign in oldCampaigns.values) {
                        localRepository.L(campaign.campaignId)
                    }
                }
            } catch (t: Throwable) {
                (localRepository.d as SdkInstance).logger.log(1, t) { "addOrUpdateCampaigns() : " }
            }
            val syncInterval = syncPayload.syncInterval
            // Only a positive interval is stored, so -1 or 0 leaves the previous
            // inapp_api_sync_delay in place. The global delay below also accepts 0.
            if (syncInterval > 0L) {
                (localRepository.c as StorageProvider).preference.putLong(syncInterval, "inapp_api_sync_delay")
            }
            val globalDelay = syncPayload.globalDelay
            if (globalDelay >= 0L) {
                (localRepository.c as StorageProvider).preference.putLong(globalDelay, "in_app_global_delay")
            }
        }
    }

    /**
     * Fetches a test campaign by id with a GET to the test path and no body. A NetworkError
     * becomes a ResultFailure holding a display message string, unlike the CampaignError returned
     * by fetchCampaignPayload.
     */
    @Throws(NetworkRequestFailedException::class, JSONException::class)
    fun fetchTestCampaign(request: CampaignRequest): ResultWrapper {
        val apiManager = remoteRepository.apiManager as ApiManager
        val apiSdkInstance = apiManager.sdkInstance
        val response: NetworkResult = try {
            val uri = getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("test")
                .appendEncodedPath(request.campaignId)
                .appendQueryParameter("sdk_ver", request.sdkVersion.toString())
                .appendQueryParameter("os", request.platform as String)
                .appendQueryParameter("unique_id", request.uniqueId as String)
                .appendQueryParameter("device_type", request.deviceType.toString())
                .appendQueryParameter("inapp_ver", request.inAppVersion)
                .build()
            val requestBuilder = getBaseRequestBuilder(
                uri,
                RequestType.GET,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                request.networkDataEncryptionKey as EncryptionKey,
                GlobalState.isEncryptionEnabled
            )
            RestClient(requestBuilder.build(), apiSdkInstance).executeRequest()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "fetchTestCampaign() : " }
            NetworkError(-100, "")
        }
        val responseParser = remoteRepository.responseParser as ResponseParser
        return when (response) {
            is NetworkError -> {
                val code = response.code
                // -100, and any code outside 400 to 599, gives the connection message, and 5xx
                // gives the server message. For 4xx the description field of the error body is
                // shown: code 404 with body {"description":"x"} yields ResultFailure("x"), while a
                // non-JSON body throws JSONException out of this method.
                when {
                    code == -100 ->
                        ResultFailure("No Internet Connection.\n Please connect to internet and try again.")
                    code in 500 until 600 ->
                        ResultFailure("Could not reach MoEngage Server.\n Please try again or contact MoEngage Support.")
                    code in 400 until 500 ->
                        ResultFailure(JSONObject(response.errorMessage).getString("description"))
                    else ->
                        ResultFailure("No Internet Connection.\n Please connect to internet and try again.")
                }
            }
            is NetworkSuccess -> {
                // Parse errors here are not caught, so they propagate to the caller. getTestInApp
                // catches them and returns null.
                val responseJson = JSONObject(response.data)
                val inAppType = responseJson.getString("inapp_type")
                val payload = when (InAppType.valueOf(inAppType).ordinal) {
                    0 -> responseParser.campaignPayloadFromResponse(responseJson)
                    1 -> responseParser.selfHandledPayloadFromResponse(responseJson)
                    else -> throw NoWhenBranchMatchedException()
                }
                ResultSuccess(payload)
            }
        }
    }

    /**
     * Returns null when the module is disabled or anything throws, and otherwise the result of
     * fetchTestCampaign. The request passes null for the four arguments between the campaign id
     * and the device type.
     */
    fun getTestInApp(
        campaignId: String,
        deviceType: DeviceType
    ): ResultWrapper? {
        sdkInstance.logger.log { "getTestInApp() : Fetching test campaign." }
        return try {
            if (isModuleEnabled().not()) {
                return null
            }
            fetchTestCampaign(
                CampaignRequest(localRepository.f(), campaignId, null, null, null, null, deviceType)
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "getTestInApp() : "
            }
            null
        }
    }

    /**
     *  Get campaign details for the provided id from the local db.
     *
     *  @param campaignId of the campaign
     *
     *  @return CampaignRecord or null if not found
     */
    fun getCampaignById(campaignId: String): CampaignRecord? {
        var cursor: Cursor? = null
        try {
            cursor = (localRepository.c as StorageProvider).dbAdapter.query(
                "INAPP_V3",
                QueryParams(
                    InAppContract.PROJECTION,
                    WhereClause("campaign_id = ? ", arrayOf(campaignId))
                )
            )
            // Only the first matching row is read. The cursor is still closed in finally when this
            // return is taken.
            if (cursor != null && cursor.moveToFirst()) {
                return (localRepository.e as Marshaller).cursorToCampaign(cursor)
            }
        } catch (t: Throwable) {
            (localRepository.d as SdkInstance).logger.log(1, t) { "getCampaignById() : " }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     *  Fetch all campaigns with the provided trigger event name.
     *
     *  @return List<InAppCampaign>
     */
    fun fetchCampaignsWithTrigger(eventName: String): List<InAppCampaign> {
        return try {
            val triggerCampaigns = b_2.E(localRepository.w())
            if (triggerCampaigns.isEmpty()) {
                return emptyList()
            }
            val filteredTriggerCampaigns = ArrayList<InAppCampaign>()
            // A campaign is added once if any of its trigger conditions names eventName, and the
            // break stops a second add when several conditions match. Campaigns without a trigger
            // are skipped, and order follows the list read from storage.
            for (campaign in triggerCampaigns) {
                val trigger = campaign.campaignMeta.trigger
                if (trigger != null) {
                    for (condition in trigger.conditions) {
                        if (condition.eventName == eventName) {
                            filteredTriggerCampaigns.add(campaign)
                            break
                        }
                    }
                }
            }
            filteredTriggerCampaigns
        } catch (t: Throwable) {
            // Any failure yields an empty list, the same result as finding no trigger campaigns.
            sdkInstance.logger.log(1, t) { "fetchCampaignsWithTrigger() : " }
            emptyList()
        }
    }

    /**
     * True only when the core SDK status is enabled, remote config enables both the app and the
     * in-app module, and storage is enabled. For example, an enabled SDK with in-app disabled in
     * remote config returns false without checking storage. The storage-state sync runs only on
     * the true path.
     */
    fun isModuleEnabled(): Boolean {
        val context = localRepository.b as Context
        val localSdkInstance = localRepository.d as SdkInstance
        val isSdkEnabled = CoreInstanceProvider.getRepositoryForInstance(context, localSdkInstance)
            .localRepository.getSdkStatus().isEnabled
        val remoteConfig = sdkInstance.remoteConfig
        val isEnabled = if (isSdkEnabled && remoteConfig.isAppEnabled && remoteConfig.moduleStatus.isInAppEnabled) {
            if (CoreUtils.isStorageEnabled(localSdkInstance)) {
                CoreUtils.syncStorageState(context, localSdkInstance)
                true
            } else {
                localSdkInstance.logger.log { "isModuleEnabled() : Storage and API calls are disabled." }
                false
            }
        } else {
            false
        }
        sdkInstance.logger.log { "isModuleEnabled() : $isEnabled" }
        return isEnabled
    }

    /**
     * Checks in this order. A parse failure with a campaign context records DLV_MAND_PARM_MIS and
     * stops. Code 410 with a JSON body whose code is E001 goes through onInAppShown. Any other
     * code except 409 and 200 records DLV_API_FLR when a context exists; for example, a -100
     * network failure lands there. A 410 without E001, a 409, or a 200 without the parse flag
     * records nothing.
     */
    fun processFailure(error: CampaignError, request: CampaignRequest) {
        val logger = sdkInstance.logger
        logger.log { "processFailure() : Error: $error" }
        val campaignContext = request.campaignContext
        if (error.hasParsingException && campaignContext != null) {
            InAppInstanceProvider.getStatsLoggerForInstance(sdkInstance)
                .updateStatForCampaign(campaignContext, currentIsoTime(), "DLV_MAND_PARM_MIS")
            return
        }
        val code = error.code
        if (code == 410) {
            val errorResponse = error.message
            val campaignId = request.campaignId
            try {
                logger.log { "processFailure() : Campaign id: $campaignId" }
                // A blank body skips the JSON parse. A body that is not JSON throws, which is
                // logged and records nothing.
                if (!errorResponse.isBlank() && "E001" == JSONObject(errorResponse).optString("code", "")) {
                    onInAppShown(campaignId)
                    return
                }
            } catch (t: Throwable) {
                logger.log(1, t) { "processFailure() : " }
            }
        } else if (code != 409 && code != 200 && campaignContext != null) {
            InAppInstanceProvider.getStatsLoggerForInstance(sdkInstance)
                .updateStatForCampaign(campaignContext, currentIsoTime(), "DLV_API_FLR")
        }
    }

    /**
     * Reloads the active campaigns and trigger events of this instance's cache from the local db.
     */
    @Throws(JSONException::class)
    fun updateCache() {
        // Rebuilds four cache entries in sequence: general pop-up and full-screen campaigns,
        // trigger event names, self-handled campaigns, and non-intrusive nudges grouped by
        // position. Each read has its own catch that stores an empty value, so one failing read
        // does not stop the others.
        sdkInstance.logger.log { "updateCache() : Updating cache." }
        val cache = InAppInstanceProvider.getCacheForInstance(sdkInstance)

        var generalCursor: Cursor? = null
        // Only ACTIVE general rows with template POP_UP or FULL_SCREEN are read, highest priority
        // first and, within equal priority, most recently updated first.
        val generalCampaigns = try {
            generalCursor = (localRepository.c as StorageProvider).dbAdapter.query(
                "INAPP_V3",
                QueryParams(
                    InAppContract.PROJECTION,
                    WhereClause(
                        "status = ?  AND type = ?  AND template_type IN ( ?, ? ) ",
                        arrayOf("ACTIVE", "general", "POP_UP", "FULL_SCREEN")
                    ),
                    orderBy = "priority DESC, last_updated_time DESC"
                )
            )
            (localRepository.e as Marshaller).cursorToCampaignList(generalCursor)
        } catch (t: Throwable) {
            (localRepository.d as SdkInstance).logger.log(1, t) { "getGeneralCampaigns() : " }
            emptyList()
        } finally {
            generalCursor?.close()
        }
        cache.generalCampaigns = b_2.E(generalCampaigns)

        val triggerEvents: Set<String> = try {
            val triggerCampaigns = b_2.E(localRepository.w())
            if (triggerCampaigns.isEmpty()) {
                emptySet()
            } else {
                // The LinkedHashSet drops repeated event names while keeping first-seen order. For
                // example, two campaigns triggered by the same event add that event once.
                val events = LinkedHashSet<String>()
                for (campaign in triggerCampaigns) {
                    val trigger = campaign.campaignMeta.trigger
                    if (trigger != null) {
                        events.addAll(trigger.conditions.map { it.eventName })
                    }
                }
                events
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "getTriggerEvents() : " }
            emptySet()
        }
        cache.triggerEvents = triggerEvents

        var selfHandledCursor: Cursor? = null
        // This is the same filter and ordering as the general query, but for template
        // SELF_HANDLED.
        val selfHandledCampaigns = try {
            selfHandledCursor = (localRepository.c as StorageProvider).dbAdapter.query(
                "INAPP_V3",
                QueryParams(
                    InAppContract.PROJECTION,
                    WhereClause(
                        "status = ?  AND type = ?  AND template_type = ? ",
                        arrayOf("ACTIVE", "general", "SELF_HANDLED")
                    ),
                    orderBy = "priority DESC, last_updated_time DESC"
                )
            )
            (localRepository.e as Marshaller).cursorToCampaignList(selfHandledCursor)
        } catch (t: Throwable) {
            (localRepository.d as SdkInstance).logger.log(1, t) { "getSelfHandledCampaigns() : " }
            emptyList()
        } finally {
            selfHandledCursor?.close()
        }
        cache.selfHandledCampaigns = b_2.E(selfHandledCampaigns)

        var nonIntrusiveCursor: Cursor? = null
        // This is the same filter and ordering again, for template NON_INTRUSIVE.
        val nonIntrusiveCampaigns = try {
            nonIntrusiveCursor = (localRepository.c as StorageProvider).dbAdapter.query(
                "INAPP_V3",
                QueryParams(
                    InAppContract.PROJECTION,
                    WhereClause(
                        "status = ?  AND type = ?  AND template_type = ? ",
                        arrayOf("ACTIVE", "general", "NON_INTRUSIVE")
                    ),
                    orderBy = "priority DESC, last_updated_time DESC"
                )
            )
            (localRepository.e as Marshaller).cursorToCampaignList(nonIntrusiveCursor)
        } catch (t: Throwable) {
            (localRepository.d as SdkInstance).logger.log(1, t) { "getNonIntrusiveCampaigns() : " }
            emptyList()
        } finally {
            nonIntrusiveCursor?.close()
        }
        val nudges = b_2.E(nonIntrusiveCampaigns)
        // Group the nudges by their display position.
        val nudgesByPosition = LinkedHashMap<Position, MutableList<InAppCampaign>>()
        // Within each position, nudges keep the priority order of the query. Positions appear in
        // the order they are first seen, and the LinkedHashMap preserves that order.
        for (nudge in nudges) {
            val containsKey = nudgesByPosition.containsKey(nudge.campaignMeta.position)
            val position = nudge.campaignMeta.position
            if (containsKey) {
                nudgesByPosition[position]?.add(nudge)
            } else {
                nudgesByPosition[position] = mutableListOf(nudge)
            }
        }
        cache.nudgesByPosition = nudgesByPosition
    }

    /**
     *  Updates the state of a campaign.
     */
    fun updateCampaignState(state: CampaignState, campaignId: String): Int {
        // Returns the number of rows updated for campaign_id, where 0 means no row had that id. It
        // returns -1 when either the update or getting the database throws.
        try {
            val dbAdapter = (localRepository.c as StorageProvider).dbAdapter
            val contentValues = (localRepository.e as Marshaller).campaignStateToContentValues(state)
            val whereArgs = arrayOf(campaignId)
            val baseDao = dbAdapter.baseDao
            return try {
                (baseDao.databaseHelper as DatabaseHelper).writableDatabase
                    .update("INAPP_V3", contentValues, "campaign_id = ? ", whereArgs)
            } catch (t: Throwable) {
                Logger.print(1, t) { "update() : " }
                -1
            }
        } catch (t: Throwable) {
            (localRepository.d as SdkInstance).logger.log(1, t) { "updateCampaignState() : " }
        }
        return -1
    }

    /**
     *  Increments the show count of a campaign, updates its last show time and refreshes the cache.
     */
    @Throws(JSONException::class)
    fun onInAppShown(campaignId: String) {
        sdkInstance.logger.log { "onInAppShown() : Campaign id: $campaignId" }
        // Nothing happens when the campaign is not stored. For example, a stored campaign shown 2
        // times is written with show count 3, and the update result is ignored before the cache is
        // rebuilt.
        val campaign = getCampaignById(campaignId) ?: return
        updateCampaignState(
            CampaignState(campaign.state.showCount + 1L, currentSeconds(), campaign.state.isActive),
            campaignId
        )
        // The full cache rebuild lets later reads from the cache see the new count.
        updateCache()
    }

    /**
     * Posts one stored stat batch to live/stats, with the stat's requestId sent as the batch id
     * header. It returns ResultSuccess(true) for any success response and ResultFailure(null)
     * otherwise, including build errors turned into -100.
     */
    fun uploadStats(request: StatsRequest): ResultWrapper {
        val apiManager = remoteRepository.apiManager as ApiManager
        val apiSdkInstance = apiManager.sdkInstance
        val response: NetworkResult = try {
            apiSdkInstance.logger.log { "uploadStats() : $request" }
            val uriBuilder = getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live/stats")
            val stat = request.stat as StatModel
            val statsUriBuilder = uriBuilder
                .appendQueryParameter("sdk_ver", request.sdkVersion.toString())
                .appendQueryParameter("os", request.platform as String)
                .appendQueryParameter("unique_id", request.uniqueId as String)
                .appendQueryParameter("inapp_ver", request.inAppVersion as String)
            val requestBody = JSONObject()
            requestBody.put("stats", stat.stats)
            requestBody.put("query_params", (request.defaultParams as RequestParams).json)
            val uri = statsUriBuilder.build()
            val requestBuilder = getBaseRequestBuilder(
                uri,
                RequestType.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                request.networkDataEncryptionKey as EncryptionKey,
                true
            )
            requestBuilder.jsonBody = requestBody
            requestBuilder.addHeader("MOE-INAPP-BATCH-ID", stat.requestId)
            RestClient(requestBuilder.build(), apiSdkInstance).executeRequest()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "uploadStats() : " }
            NetworkError(-100, "")
        }
        return when (response) {
            is NetworkSuccess -> ResultSuccess(true)
            is NetworkError -> ResultFailure(null)
        }
    }

    fun syncStats() {
        try {
            sdkInstance.logger.log {
                "syncStats() : Will sync stats."
            }
            // Runs only when the module is enabled and remote config enables in-app stats. Any
            // failure is logged by the outer catch.
            if (isModuleEnabled() && sdkInstance.remoteConfig.inAppConfig.isStatsEnabled) {
                synchronized(statsSyncLock) {
                    // After each full pass the stats are read again, and the loop stops only on a
                    // null or empty read. Each row is deleted only after its upload succeeds.
                    while (true) {
                        val stats = localRepository.u()
                        if (stats == null || stats.isEmpty()) {
                            break
                        }
                        for (stat in stats) {
                            // Stop on the first failed upload; the remaining stats stay stored.
                            if (uploadStats(StatsRequest(localRepository.f(), stat)) is ResultFailure) {
                                // This return leaves the synchronized block, which releases the
                                // lock and skips the completion log.
                                return
                            }
                            deleteStatById(stat)
                        }
                    }
                    sdkInstance.logger.log { "syncStats() : Stats upload complete." }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "syncStats() : " }
        }
    }

    /**
     *  Stores a stat record.
     *
     *  @return row id of the inserted record or -1
     */
    fun writeStats(statModel: StatModel): Long {
        val localSdkInstance = localRepository.d as SdkInstance
        var rowId = -1L
        try {
            localSdkInstance.logger.log { "writeStats() : Saving stats." }
            // The stat is marshalled to content values and inserted into INAPP_STATS, the table
            // that syncStats drains through deleteStatById.
            rowId = (localRepository.c as StorageProvider).dbAdapter
                .insert("INAPP_STATS", (localRepository.e as Marshaller).statToContentValues(statModel))
            localSdkInstance.logger.log { "writeStats() : Saved with id: $rowId, stat: $statModel" }
        } catch (t: Throwable) {
            localSdkInstance.logger.log(1, t) { "writeStats() : " }
        }
        return rowId
    }
}
