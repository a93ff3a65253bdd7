/*
 * Signs the user out when the server answers 403, except on the OTP send and verify endpoints. On
 * such a response it reads the body and runs the ComponentRegistry observer. It then clears stored
 * preferences, restarts at SplashActivity in a new task, deletes the HTTP cache folder, refreshes
 * the hardware and device ids, and logs out of MoEngage. Finally it stores a logout message and
 * the version code. The caller gets a response rebuilt from the body text.
 */
package app.network3

import android.content.Context
import android.content.Intent
import app.common2.ensureDeviceId
import garbeto.getHardwareId
import app.eventlog.ComponentRegistry
import app.ui.text.deleteRecursively
import app.user.prefs.AppPrefs
import app.di3.AppComponent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.SplashActivity
import java.io.File
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import com.moengage.core.analytics.MoEAnalyticsHelper
import app.ui.credits.debugLog

class LogoutOn403Interceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val response = chain.proceed(chain.request())

        val arr = arrayOf(
            AppComponent.baseUrl + "auth/recruiter/v2/send_otp",
            AppComponent.baseUrl + "auth/recruiter/v2/verify_otp",
        )
        // The OTP endpoints are matched by their full URL text, and a 403 from them passes through
        // with its body unread.
        if(original.url.toString() in arr) return response

        if (response.code == 403) {
            var body: String? = null
            try {
                val responseBody = response.body
                body = responseBody?.string()

                // Without a registered instance, the RuntimeException is caught below, so none of
                // the later logout steps run, although the body has already been read.
                val v = ComponentRegistry.instance
                if (v != null) {
                    val eventLogConfig = v
                    eventLogConfig.observer.invoke()
                } else {
                    throw RuntimeException("Please initialize the EventLogConfig first")
                }

                // clear all stored preferences
                AppPrefs.getPreferences().edit().clear().apply()

                val intent = Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

                // filesDir.parent is the app's data directory, so this deletes cache/http-cache
                // next to the files folder.
                val file: File = File(context.filesDir.parent, "cache/http-cache")

                file.deleteRecursively()

                getHardwareId(context)
                ensureDeviceId()

                // log the user out of the tracking SDK (its default instance, if one is set up)
                MoEAnalyticsHelper.logoutUser(context)

                val json = JSONObject(body)
                // Only this exact error text is stored as the logout message, and any other error
                // text stores the session_expired string instead. A body that is not JSON, or one
                // without an error field, throws here, so no message or version code is stored.
                if (json.getString("error").toString() == "New update available! Seems like you are using the older app \uD83D\uDE31 Update now for a stable new version") {
                    val errorMsg = json.getString("error")
                    val editor = AppPrefs.getPreferences().edit()
                    editor.putString("log_out_message", errorMsg)
                    editor.apply()
                } else {
                    val errorMsg = context.getString(R.string.session_expired)
                    val editor = AppPrefs.getPreferences().edit()
                    editor.putString("log_out_message", errorMsg)
                    editor.apply()
                }

                // store the current app version code
                val editor = AppPrefs.getPreferences().edit()
                editor.putInt("APP_VERSION_CODE", 230010901)
                editor.apply()

                return response
                    .newBuilder()
                    .body(body?.toResponseBody(responseBody?.contentType()))
                    .build()
            } catch (e: Exception) {
                debugLog(e.message)
                // The response is rebuilt only if the body was read before the failure; otherwise
                // the original response is returned below.
                if (body != null) {
                    return response
                        .newBuilder()
                        .body(body?.toResponseBody(response.body?.contentType()))
                        .build()
                }
            }
        }
        return response
    }
}
