/*
 * Records failed HTTP responses as JSON files in the app's storage and still gives the caller a
 * usable response. The request is sent first. Only an unsuccessful response that does not come
 * from the aura log endpoint is processed: its body is read once, a record with the URL path, two
 * request headers, the status code and body text plus a timestamp goes into the auraLogDirectory
 * folder, a summary is logged, and the response is rebuilt around the body text.
 */
package app.network3

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import app.ui.credits.debugLog

class AuraLogInterceptor(private val appContext: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            val auraRequest: Request = response.request
            // Failures from the aura log endpoint itself are returned untouched, so calls to that
            // endpoint never produce records of their own.
            if (auraRequest.url.toString().contains("/logs/aura")) {
                return response
            }

            val responseCode = response.code.toString()
            val baseUrl = auraRequest.url.pathSegments.joinToString("/")
            val transactionId = auraRequest.headers["X-TRANSACTION-ID"] ?: ""
            val versionCode = auraRequest.headers["versionCode"] ?: ""
            val responseBody = response.body
            // string() consumes the body stream, which is why the response is rebuilt from this
            // text further down; body is null when the response has no body.
            val body = responseBody?.string()

            try {
                val dateFormat = SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", Locale.US)
                val midnight = dateFormat.format(Date())
                // The folder sits directly under the app's files directory and is created on first
                // use; mkdir does not create missing parents.
                var auraLogDirectory = File(appContext.filesDir, "auraLogDirectory")

                if (!auraLogDirectory.exists()) auraLogDirectory.mkdir()

                val aura_log = JSONObject()
                aura_log.put("extra_aura_url", baseUrl)
                aura_log.put("extra_aura_transaction_id", transactionId)
                aura_log.put("extra_aura_version_code", versionCode)
                aura_log.put("extra_aura_code", responseCode)
                aura_log.put("extra_aura_res", "$body | $midnight")

                val auraLog = aura_log.toString()

                // A record is written only when all four values are non-empty, so a request
                // without the X-TRANSACTION-ID or versionCode header is logged below but never
                // saved.
                if (responseCode.isNotEmpty() &&
                    versionCode.isNotEmpty() &&
                    transactionId.isNotEmpty() &&
                    baseUrl.isNotEmpty()) {
                    val filename = "AURA_v1_" + Date().time
                    val file = File(auraLogDirectory, filename)
                    file.createNewFile()
                    file.writeText(auraLog)
                }
            } catch (e: Exception) {
                debugLog(e.message)
            }

            debugLog("$responseCode $baseUrl $transactionId $versionCode $body")

            // Rebuilding is needed because the original body was consumed; the new body keeps the
            // original content type, and a null body text leaves the rebuilt response without a
            // body.
            response = response.newBuilder().body(body?.toResponseBody(responseBody?.contentType()))
                .build()
        }
        return response
    }
}
