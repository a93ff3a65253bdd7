package app.bridge

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui2.WebViewFactory
import com.lanletra.recruiter.base.enums.Screen
import V.ComposeCalls

/**
 * The in-app web page as the compiled-form code calls it (composer, changed flags and default mask
 * last): a WebView from [WebViewFactory] that carries the recruiter's session as cookies for the
 * page's host and loads [url] once. [onNavigate] receives the screens the page asks for;
 * [onJoinResult] (bit 6 of [defaults] when left out) is told whether a team join went through.
 */
fun WebViewScreen(
    modifier: Modifier,
    url: String,
    accessToken: String?,
    deviceId: String?,
    isReturningUser: Boolean,
    onNavigate: (Screen) -> Unit,
    onJoinResult: ((Boolean) -> Unit)?,
    hideFreeUnlockPopup: Boolean,
    hidePaidUnlockPopup: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val joinResult: (Boolean) -> Unit =
        if (defaults and 64 != 0 || onJoinResult == null) { _ -> } else onJoinResult
    ComposeCalls.run(composer) {
        WebViewContent(
            modifier, url, accessToken, deviceId, isReturningUser, onNavigate, joinResult,
            hideFreeUnlockPopup, hidePaidUnlockPopup,
        )
    }
}

@Composable
private fun WebViewContent(
    modifier: Modifier,
    url: String,
    accessToken: String?,
    deviceId: String?,
    isReturningUser: Boolean,
    onNavigate: (Screen) -> Unit,
    onJoinResult: (Boolean) -> Unit,
    hideFreeUnlockPopup: Boolean,
    hidePaidUnlockPopup: Boolean,
) {
    val scope = rememberCoroutineScope()
    AndroidView(
        factory = { context ->
            WebViewFactory(
                accessToken,
                deviceId,
                hideFreeUnlockPopup,
                hidePaidUnlockPopup,
                isReturningUser,
                onNavigate,
                scope,
                onJoinResult,
                Uri.parse(url).host ?: url,
            ).invoke(context).also { it.loadUrl(url) }
        },
        modifier = modifier,
    )
}
