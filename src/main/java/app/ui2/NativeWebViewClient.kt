package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.enums.Screen
import obviVex.LorneTiaUiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [LoggingWebViewClient] that injects the XHR hook, forwards intercepted requests, and handles:
 *  1. tel: intent handling
 *  2. Terms-URL Custom Tab handling
 */
class NativeWebViewClient(
        private val scope: CoroutineScope,
        private val onNavigate: (Screen) -> Unit,
        private val onJoinResult: (Boolean) -> Unit,
        private val view: WebView,
        private val context: Context
) : LoggingWebViewClient() {

    /**
     * Injects an XMLHttpRequest interceptor into every page so that any XHR response is forwarded
     * to the [ApiResponseBridge] JavascriptInterface ("Android") — enabling native-side reaction to
     * API calls happening inside the loaded web content.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.evaluateJavascript(
            """(function() {
                var open = XMLHttpRequest.prototype.open;
                XMLHttpRequest.prototype.open = function(method, url) {
                    this.addEventListener('load', function() {
                        window.Android.onApiResponse(url, this.responseText);
                    });
                    open.apply(this, arguments);
                };
            })();""",
            null
        )
    }

    /** Forwards each request to the URL interceptor and the team-join check on the main dispatcher. */
    override fun shouldInterceptRequest(wv: WebView, request: WebResourceRequest): WebResourceResponse? {
        val currentUrl = request.url.toString()

        if (currentUrl.isNotBlank())
                scope.launch(Dispatchers.Main) { InterceptedUrlLoader(wv, request, onNavigate) }

        scope.launch(Dispatchers.Main) { JoinTeamUrlCheck(request, onJoinResult) }

        return super.shouldInterceptRequest(wv, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            try {
                this.view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                CommonUtils.debugLog(e.toString())
            }
            return true
        }
        if (url == "https://www.jobsite.example/terms") {
            LorneTiaUiHelpers.openUrlInCustomTab(context, url)
            return true
        }
        return false
    }
}
