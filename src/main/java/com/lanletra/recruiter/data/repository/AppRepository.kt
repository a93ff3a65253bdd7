/*
 * Wraps calls to the recruiter API and a local event-hash store for the app. Most methods switch
 * to Dispatchers.IO, build a request map or JSON body, call one RecruiterApi endpoint, and return
 * either Success or ErrorResult. Any Exception caught in those methods becomes ErrorResult, and a
 * few also record it with CrashReporter. rating and checkUpdate call the API directly, so their
 * exceptions reach the caller. Device identifiers and the device-marked flag are read from and
 * written to the shared AppPrefs preferences.
 */
package com.lanletra.recruiter.data.repository

import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import crash.CrashReporter
import app.ui.credits.CommonUtils
import app.user.prefs.AppPrefs
import androidx.core.content.edit
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.base.entitiesv2.AuraLogsBody
import com.lanletra.recruiter.base.entitiesv2.ErrorObject
import com.lanletra.recruiter.base.entitiesv2.EventHash
import com.lanletra.recruiter.base.entitiesv2.EventHashDao
import com.lanletra.recruiter.base.network.ResponseData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AppRepository(private val apiInterface: RecruiterApi, private val eventHashDao: EventHashDao) {

    companion object {
        private val TAG = "AppRepository"
    }

    /**
     * Nests the caller's map under rstData and adds a fixed client string and the given hardware
     * id; only the response's data is wrapped in Success.
     */
    suspend fun saveRST(mMap: Map<String, Any>, generateAndroidDeviceId: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val requestMap: MutableMap<String, Any?> = mutableMapOf()
            requestMap["rstData"] = mMap
            requestMap["request_client"] = "com.lanletra.recruiter 230010901"
            requestMap["hardware_device_id"] = generateAndroidDeviceId
            return@withContext Success(apiInterface.postDeviceRst(requestMap).data)

        } catch (exc: Exception) {
            return@withContext ErrorResult(exc)
        }
    }

    suspend fun saveTrackingId(string: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val requestMap: MutableMap<String, Any?> = mutableMapOf()
            requestMap["trackingId"] = string
            return@withContext Success(apiInterface.trackWhatsappLinkClick(requestMap).data)

        } catch (exc: Exception) {
            return@withContext ErrorResult(exc)
        }
    }

    suspend fun saveExtraData(mMap: Map<String, Any>) = withContext(Dispatchers.IO) {
        return@withContext try {
            val requestMap: MutableMap<String, Any?> = mutableMapOf()
            requestMap["deviceInfo"] = mMap
            return@withContext Success(apiInterface.postExtraData(requestMap).data)

        } catch (exc: Exception) {
            return@withContext ErrorResult(exc)
        }
    }

    suspend fun sendAppsflyerData(conversionDataMap: Map<String?, Any>) = withContext(Dispatchers.IO) {
        return@withContext try {
            val requestMap: MutableMap<String, Any?> = mutableMapOf()
            requestMap["installInfo"] = conversionDataMap
            requestMap["sourcePackage"] = "com.lanletra.recruiter"
            // The `+ ""` makes the value a non-null String, so a stored null would be sent as the
            // text "null".
            requestMap["hardware_device_id"] = AppPrefs.preferences.getString("hardware-id", "") + ""
            // Unlike the other methods, this wraps the whole response object rather than its data
            // field.
            return@withContext Success(apiInterface.postAppsFlyerData(requestMap))

        } catch (exc: Exception) {
            CrashReporter.getInstance().recordException(exc)
            return@withContext ErrorResult(exc)
        }
    }

    suspend fun suggestCompanies(query: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            return@withContext Success(apiInterface.searchOrganisations(query).data)

        } catch (exc: Exception) {
            return@withContext ErrorResult(exc)
        }
    }


    /**
     * This runs on the caller's dispatcher with no try/catch, so API failures propagate to the
     * caller. JSONObject.put with a null value removes the key, so rating_text is left out when
     * text is null. rating_touchpoint is added only when it is non-null.
     */
    suspend fun rating(rating: Int, text: String? = null, ratingTouchpoint:String? = null) = apiInterface.setAppFeedback(JSONObject().apply {
        put("rating_star", rating)
        put("rating_text", text)
        ratingTouchpoint?.let{
            put("rating_touchpoint",ratingTouchpoint)
        }
    }.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))

    suspend fun markDevice(fcmToken: String) = withContext(Dispatchers.IO) {
        return@withContext try {
            val jsonObject = JSONObject().apply {
                put("fcmToken", fcmToken)
                val deviceId = AppPrefs.preferences.getString("device-id", "")
                // getString returns its default when the key is absent, so deviceId is sent
                // whenever the stored value is non-null, including that default.
                if (deviceId != null) {
                    put("deviceId", deviceId)
                }
            }
            val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val result = apiInterface.markDevice(body).data;
            // The flag is written only after markDevice returns without throwing; a failure leaves
            // the preference as it was.
            AppPrefs.preferences.edit {
                putBoolean("PREF_IS_DEVICE_MARKED", true)
            }
            return@withContext Success(result)

        } catch (exc: Exception) {
            ErrorResult(exc)
        }
    }

    /**
     * There is no dispatcher switch or catch here, so errors from getAppUpdate reach the caller.
     */
    suspend fun checkUpdate()=apiInterface.getAppUpdate()

    /**
     * Acts as check-and-record. The first call with a given hash inserts it and returns false, and
     * any later call with the same hash returns true. Search and insert are separate DAO calls, so
     * they do not form one atomic step.
     */
    suspend fun isHashExist(hash: String): Boolean {
        val hashObj = eventHashDao.searchHash(hash)
        if (hashObj == null) eventHashDao.insert(EventHash(hash = hash))
        return hashObj != null
    }

    suspend fun logToAura(auraLogsBody: AuraLogsBody) = withContext(Dispatchers.IO) {
        return@withContext try {
            (apiInterface.sendAuraLogs(auraLogsBody))
            return@withContext Success(Unit)
        } catch (exc: Exception) {
            CrashReporter.getInstance().recordException(exc)
            ErrorResult(exc)
        }
    }


    suspend fun declineNpsNudge() = withContext(Dispatchers.IO) {
        return@withContext try {
            apiInterface.declineNpsNudge()
            // Reports true whenever the call returns without throwing, regardless of the response
            // content.
            Success(true)
        } catch (exc: Exception) {
            ErrorResult(exc)
        }
    }

    // Sends each stored log file to Aura and deletes it once sent
    suspend fun sendLogToAura(files: Array<File>) = withContext(Dispatchers.IO) {
        // One try wraps the whole loop. If one file fails, the loop stops and ErrorResult is
        // returned. Files already sent stay deleted, and the failing file and those after it are
        // kept.
        return@withContext try {
            var successCount = 0
            val totalCount = files.size
            for (file in files) {
                // Invalid JSON or any missing key throws JSONException, which ends the loop at
                // this file.
                val jsonObject = JSONObject(file.readText())
                val code = jsonObject.getString("extra_aura_code")
                val transactionId = jsonObject.getString("extra_aura_transaction_id")
                val version = jsonObject.getString("extra_aura_version_code")
                val url = jsonObject.getString("extra_aura_url")
                val res = jsonObject.getString("extra_aura_res")
                val auraBody = AuraLogsBody(
                        log = "$version | $code | $url | $res",
                        errorObj = ErrorObject(transactionId!!, url!!)
                )
                apiInterface.sendAuraLogs(auraBody)
                // Deletion comes after the send, so a file whose upload throws is never removed.
                file.delete()
                successCount++
            }
            // This line is reached only when every file succeeded, so with five files it logs
            // "5/5".
            CommonUtils.debugLog("$successCount/$totalCount")
            return@withContext Success("Success")
        } catch (exc: Exception) {
            CrashReporter.getInstance().recordException(exc)
            ErrorResult(exc)
        }
    }

}
