package app.ui2

import android.webkit.JavascriptInterface
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.enums.Screen
import org.json.JSONException
import org.json.JSONObject

/** JavaScript interface that receives XHR responses from the loaded web content. */
class ApiResponseBridge(private val onNavigate: (Screen) -> Unit) {

    /**
     * Called from the injected script after every intercepted XHR. Navigates to [Screen.GTM] when a
     * join-recruiter call reports a successful status.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onApiResponse(apiUrl: String, apiResponse: String) {
        CommonUtils.debugLog("API URL: $apiUrl")
        CommonUtils.debugLog("API Response: $apiResponse")
        if ("/recruiter/teams/join-recruiter" in apiUrl) {
            val obj = JSONObject(apiResponse)
            if (obj.has("status") && obj.getBoolean("status")) {
                onNavigate(Screen.GTM)
            }
        }
    }
}
