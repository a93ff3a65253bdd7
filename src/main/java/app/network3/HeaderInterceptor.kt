/*
 * Adds headers to every outgoing request, adds extra fields to the bodies of tagged endpoints, and
 * watches for slow calls. Each call starts a delayed coroutine in the application scope that
 * counts slow calls in TimestampState and may broadcast a poor-connectivity intent. The job is
 * cancelled once the response arrives. Requests to AppComponent.baseUrl get a transaction id,
 * device and session headers, authorization and an optional allow-duplicate flag. Tracking keys
 * from the application's eventMap and parameterMap are then merged into their JSON or multipart
 * bodies. All other requests get a smaller fixed header set.
 */
package app.network3

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.ui.text.computeTrackingHash
import app.user.prefs.AppPrefs
import app.di3.AppComponent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMaps
import com.lanletra.recruiter.base.entitiesv2.UniqueTrackingMaps
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import app.ui.credits.debugLog

internal class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A fresh id for each call. Base-URL requests send it as X-TRANSACTION-ID, and
        // AuraLogInterceptor reads that header back when a call fails.
        val trackingId = "RecApp-" + UUID.randomUUID()
        val startTime: Long = SystemClock.elapsedRealtime()
        val application: LanleTraRecruiterApplication = LanleTraRecruiterApplication.instance

        // If appScope is null no watcher runs and refreshBroadcastJob stays null. The job only
        // reaches its checks when the call takes longer than 11 seconds, because it is cancelled
        // after chain.proceed returns.
        val refreshBroadcastJob: Job? = application.appScope?.launch(Dispatchers.IO) {
            delay(11000)

            val endTime: Long = SystemClock.elapsedRealtime()
            // This is measured after the 11 s delay, so it is normally 11 or more, and the
            // remainingSecs > 10 branch is the usual outcome when the job survives.
            val remainingSecs =
                TimeUnit.MILLISECONDS.toSeconds(endTime - startTime)
            // Hours since the last broadcast. When lastUpdated is null the subtraction uses 0, so
            // the result is hours since the epoch and this check does not hold back the first
            // broadcast.
            val currentHours = TimeUnit.MILLISECONDS.toHours(
                Date()
                    .time - (TimestampState.lastUpdated?.time ?: 0)
            )

            // A broadcast needs at least two earlier slow calls and more than one hour since the
            // last broadcast, and sending it resets the count. Example: with count at 2 and the
            // last broadcast two hours ago, the next slow call broadcasts instead of raising count
            // to 3.
            if (TimestampState.count >= 2 && currentHours > 1) {
                val intent = Intent("com.lanletra.recruiter.base.ACTION_POOR_CONNECTIVITY")
                val broadcastSender = LocalBroadcastManager.getInstance(context)
                broadcastSender.sendBroadcast(intent)

                TimestampState.lastUpdated = Date()
                TimestampState.count = 0
            } else if (remainingSecs > 10) {
                TimestampState.count += 1
            }
        }

        var request = chain.request()

        // Only requests whose URL text starts with the base URL get the full header set and body
        // changes. The checks below compare the whole URL string, so a URL with a query string
        // does not match them.
        if (request.url.toString().startsWith(AppComponent.baseUrl)) {
            val url = request.url.toString()
            val newRequestBuilder = request.newBuilder()
            newRequestBuilder.header("X-TRANSACTION-ID", trackingId)
            // The device-id header is left out when no id is stored.
            val deviceId = AppPrefs.getDeviceId()
            if (deviceId != null) {
                newRequestBuilder.header("device-id", deviceId)
            }
            newRequestBuilder.header("versionCode", "230010901")

            newRequestBuilder.header("user-agent", "RecApp/230010901")
            newRequestBuilder.header("source", "APP")
            newRequestBuilder.header("Session-Id", AppPrefs.getSessionId())
            newRequestBuilder.header("Referer", "https://www.hiring-app.example/hire")
            newRequestBuilder.header("Cookie", "source=RecApp/230010901")
            newRequestBuilder.header("Accept", "*/*")
            newRequestBuilder.header("Accept-Language", "*")
            newRequestBuilder.header("Accept-Encoding", "*")
            newRequestBuilder.header("Connection", "close")

            // The log-events endpoint is sent without authorization. Every other base-URL request
            // carries it only when a non-empty value is stored.
            if (url != AppComponent.baseUrl + "logs/log-events") {
                val authorizationVal = AppPrefs.getAuthorization()
                if (!authorizationVal.isNullOrEmpty()) {
                    newRequestBuilder.header("authorization", AppPrefs.getAuthorization().toString())
                }
            }

            // The header is sent only when the stored flag is true, so its value is always "true".
            // The flag is then cleared, so it applies to a single save request.
            if (url == AppComponent.baseUrl + "recruiter/job/v5/save" && AppPrefs.getPreferences()
                    .getBoolean("allow_duplicate_job_post", false)
            )
            {
                newRequestBuilder.header(
                    "allow-duplicate", AppPrefs.getPreferences().getBoolean(
                        "allow_duplicate_job_post", false
                    ).toString()
                )
                AppPrefs.clearAllowDuplicateJobPost()
            }

            // The content type is captured before requestBody may be replaced below, so a
            // rewritten JSON body keeps the same media type.
            var requestBody = request.body
            val requestType = requestBody?.contentType()
            val bodySubType = requestType?.subtype

            // * Adding Tracking Keys for tagged api calls
            val keysList: ArrayList<String> = ArrayList()
            // Session-dependent lookup: the key is a hash of the stored tracking id and the URL.
            // Without a stored id, a new random UUID goes into the hash on every call.
            val eventMap: Map<Int, TrackingIdApiMaps>? = application.eventMap
            if (eventMap != null) {
                // * Session Dependent
                val trackingVal = AppPrefs.getPreferences()
                    .getString("whatsapp_api_tracking_id", null)
                val expressionTrackingUrlMaps = UniqueTrackingMaps(
                    trackingVal ?: UUID.randomUUID().toString(), url, true
                )
                val trackingMapsVal: TrackingIdApiMaps? =
                    eventMap[computeTrackingHash(expressionTrackingUrlMaps)]
                if (trackingMapsVal != null) {
                    val keysAppend: Iterable<String>? = trackingMapsVal.key
                    if (keysAppend != null) {
                        for (key in keysAppend) {
                            // Empty keys are skipped. Keys from both maps collect in one list, so
                            // a key found in both appears twice.
                            if (key.isNotEmpty()) {
                                keysList.add(key)
                            }
                        }
                    }
                }
            }
            // * Session Independent
            val parameterMap: Map<UniqueTrackingMaps, TrackingIdApiMaps>? =
                application.parameterMap
            // Session-independent lookup: the map is indexed by UniqueTrackingMaps values, so a
            // match depends on that type's equality with an entry built from this fixed id, the
            // URL and false.
            if (parameterMap != null) {
                // NOTE: Creating expression for session independent maps
                val sessionIdFreeExpression: UniqueTrackingMaps = UniqueTrackingMaps(
                    "dummy_tracking_id_for_session_independent", url, false
                )
                val trackingMapsVal: TrackingIdApiMaps? = parameterMap[sessionIdFreeExpression]
                if (trackingMapsVal != null) {
                    val keysAppend: Iterable<String>? = trackingMapsVal.key
                    if (keysAppend != null) {
                        for (key in keysAppend) {
                            if (key.isNotEmpty()) {
                                keysList.add(key)
                            }
                        }
                    }
                }
            }

            if (keysList.isNotEmpty()) {
                // A body is rewritten only if its subtype contains json, or if it is a
                // MultipartBody whose subtype contains form; any other body is sent unchanged.
                if (bodySubType?.contains("json") == true) {
                    // Handling JSON Request.
                    var jsonString = ""
                    try {
                        val buffer: okio.Buffer = okio.Buffer()
                        if (requestBody != null) {
                            requestBody.writeTo(buffer)
                            jsonString = buffer.readUtf8()
                        }
                    } catch (e: IOException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    try {
                        // Each key is set to boolean true at the top level, replacing any existing
                        // value with that name. Example: {"a":1} with key k becomes
                        // {"a":1,"k":true}.
                        val finalJsonTemp: JSONObject = JSONObject(jsonString)
                        for (key in keysList) {
                            finalJsonTemp.put(key, true);
                        }
                        val finalJsonString = finalJsonTemp.toString();

                        requestBody = finalJsonString.toRequestBody(requestType);
                    } catch (e: JSONException) {
                        debugLog(e.message)
                        // Text that is not a JSON object ends up here, including the empty string
                        // left by a missing body. A null body keeps the original one, because the
                        // method is only reset for a non-null requestBody.
                        requestBody = null
                    }

                } else if ((bodySubType?.contains("form") == true) && requestBody is MultipartBody) {
                    // The key parts come first, then the original parts in order. The builder is
                    // set to multipart/form-data and uses its own boundary.
                    val multipartBodyBuilder = MultipartBody.Builder()
                    if (keysList.isNotEmpty()) {
                        for (key in keysList) {
                            multipartBodyBuilder.addFormDataPart(key, "true")
                        }
                        multipartBodyBuilder.setType(MultipartBody.FORM)
                        for (i in 0 until requestBody.parts.size) {
                            multipartBodyBuilder.addPart(requestBody.parts.get(i))
                        }
                        requestBody = multipartBodyBuilder.build()
                    }
                }

                // Only POST and PUT get the rewritten body; for other methods the merged keys are
                // dropped and the original body is sent.
                if (requestBody != null) {
                    if (request.method.lowercase(Locale.ROOT) == "post") {
                        newRequestBuilder.method("POST", requestBody)
                    } else if (request.method.lowercase(Locale.ROOT) == "put") {
                        newRequestBuilder.method("PUT", requestBody)
                    }
                }
            }

            request = newRequestBuilder.build()
        } else {
            // Requests to other hosts get no transaction id, device id or authorization header.
            // When no session id is stored, the session header falls back to a new random UUID on
            // each call.
            request = request.newBuilder()
                .header("versionCode", "230010901")
                .header("user-agent", "RecApp/230010901")
                .header("source", "APP")
                .header(
                    "Session-Id",
                    AppPrefs.getPreferences()
                        .getString("pref_session_id", null) ?: UUID.randomUUID().toString()
                )
                .header("Referer", "https://www.hiring-app.example/hire")
                .header("Cookie", "source=RecApp/230010901")
                .header("Accept", "*/*")
                .header("Accept-Language", "*")
                .header("Accept-Encoding", "*")
                .header("Connection", "close")
                .build()
        }

        val response: Response = chain.proceed(request)
        // Cancelling here stops the watcher for calls that finished within 11 seconds; if
        // chain.proceed throws, this line is not reached and the job still runs.
        if (refreshBroadcastJob != null) {
            refreshBroadcastJob.cancel()
        }
        return response
    }
}
