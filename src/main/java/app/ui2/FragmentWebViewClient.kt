package app.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.banner2.RichPushUtils
import app.ui.credits.CommonUtils
import app.webview.interceptUrl
import obviVex.LorneTiaUiHelpers

/**
 * [LoggingWebViewClient] for [StyleValue] that forwards requests to the URL interceptor and handles
 * tel:, terms and WhatsApp links.
 */
class FragmentWebViewClient(
        private val view: WebView,
        private val fragment: StyleValue
) : LoggingWebViewClient() {
    override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
    ): WebResourceResponse? {

        val currentUrl = request.url.toString()

        if (currentUrl.isNotBlank()) {
            // Called directly here, while NativeWebViewClient launches the same call on the main
            // dispatcher.
            this@FragmentWebViewClient.view.interceptUrl(request.url.toString(),fragment::onNavigate)
        }

        return super.shouldInterceptRequest(view, request)
    }
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null", which matches no branch, so the method returns
        // false.
        val url = request?.url.toString()
        if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            try {
                this.view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                CommonUtils.debugLog(e.toString())
            }
            // Returning true even when no dialer exists stops the WebView from loading the tel:
            // URL itself.
            return true
        }
        // Only an exact match counts; a query string or trailing slash falls through to normal
        // loading.
        if (url == "https://www.jobsite.example/terms") {
            LorneTiaUiHelpers.openUrlInCustomTab(fragment.requireContext(),url)
            return true
        }
        if(url.startsWith("whatsapp://send")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                this.view.context.startActivity(intent)
            } catch (e: Exception) {
                // Any Exception lands here, so every launch failure shows this toast.
                RichPushUtils.showToast(this.view.context,"Please Install Whatsapp to use this feature")
                CommonUtils.debugLog(e.toString())
            }
            return true
        }
        return false
    }
}
