package app.ui2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.webview.interceptUrl
import com.lanletra.recruiter.base.enums.Screen

/**
 * Passes the intercepted request URL to [interceptUrl]. Launched on the main dispatcher, so the
 * [WebView] is only touched on the main thread.
 */
suspend fun InterceptedUrlLoader(view: WebView, request: WebResourceRequest, onNavigate: (Screen) -> Unit) {
    view.interceptUrl(request.url.toString(), onNavigate)
}
