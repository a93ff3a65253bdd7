/*
 * Builds a WebView on each call. It sets full-size layout params and registers ApiResponseBridge
 * as "Android" so the XHR hook that NativeWebViewClient injects can reach it. It then installs
 * that client, turns on JavaScript and DOM storage, and writes session cookies for domain.
 */
package app.ui2

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.lanletra.recruiter.base.enums.Screen
import kotlinx.coroutines.CoroutineScope

/**
 * Factory that builds and configures a [WebView] each time [invoke] is called.
 *
 * The factory receives every value it needs as constructor parameters. Session cookies are written
 * to [CookieManager] for [domain].
 */
class WebViewFactory(
        private val accessToken: String?,
        private val deviceId: String?,
        private val hideFreeUnlockPopup: Boolean,
        private val hidePaidUnlockPopup: Boolean,
        private val isReturningUser: Boolean,
        private val onNavigate: (Screen) -> Unit,
        private val scope: CoroutineScope,
        private val onJoinResult: (Boolean) -> Unit,
        private val domain: String
) : (Context) -> WebView {

    /**
     * Each call returns a new WebView; nothing is cached between calls.
     */
    override fun invoke(context: Context): WebView =
            WebView(context).also { webView ->
                webView.layoutParams =
                        webView.layoutParams
                                ?: ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                )
                // The name must match window.Android in the injected script, which runs only
                // because JavaScript is enabled below.
                webView.addJavascriptInterface(ApiResponseBridge { onNavigate(it) }, "Android")
                webView.webViewClient =
                        NativeWebViewClient(
                                scope = scope,
                                onNavigate = onNavigate,
                                onJoinResult = onJoinResult,
                                view = webView,
                                context = context
                        )

                webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    setSupportZoom(true)
                    defaultTextEncodingName = "utf-8"
                    // Pages on https origins will not load http subresources.
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                // Each pair ends with "; ", so a null or blank token or device id and false popup
                // flags are simply left out. Example: token abc, no device id, both flags false
                // gives "rec_access_token=abc; is_native_app=true; is_returning_user=false;
                // isRstSaved=true; recdeviceIdVerified=true; ".
                buildString {
                            if (!accessToken.isNullOrBlank()) append("rec_access_token=$accessToken; ")
                            if (!deviceId.isNullOrBlank()) append("recDeviceId=$deviceId; ")
                            if (hideFreeUnlockPopup) append("jh_hide_free_unlock_popup=${hideFreeUnlockPopup}; ")
                            if (hidePaidUnlockPopup) append("jh_hide_paid_unlock_popup=${hidePaidUnlockPopup}; ")
                            append("is_native_app=true; ")
                            append("is_returning_user=$isReturningUser; ")
                            append("isRstSaved=true; recdeviceIdVerified=true; ")
                        }
                        .takeUnless { it.isBlank() }
                        ?.let { cookies ->
                            val cookieManager = CookieManager.getInstance()
                            // Splitting on ';' makes one setCookie call per pair, with a leading
                            // space on all but the first and a final " " piece after the last ";
                            // ".
                            cookies.split(";").forEach { cookieManager.setCookie(domain, it) }
                            cookieManager.setAcceptThirdPartyCookies(webView, true)
                        }
            }
}
