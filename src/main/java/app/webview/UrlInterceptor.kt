package app.webview

import android.net.Uri
import android.webkit.WebView
import com.lanletra.recruiter.base.enums.Screen

/**
 * The in-app web pages' links that lead to an app screen instead, by the page path a request asks
 * for: the job-posting form opens the app's job posting, plan selection the app's plans, and the
 * transaction status the credit transaction history.
 */
private val screenPaths: List<Pair<String, Screen>> = listOf(
    "/hire/job-posting-form" to Screen.POST_JOB_PAGE_ONE,
    "/hire/plan-selection" to Screen.PAYMENT_PLAN,
    "/hire/transaction-status" to Screen.MANAGE_CREDIT_TRANSACTION_HISTORY,
)

/**
 * Checks a URL this web view is about to load; when it is one of the pages the app shows itself
 * ([screenPaths]), the page stops loading and [onNavigate] gets the screen. Any other URL, or one
 * that can't be parsed, is left to the web view. Callers may run on the web view's request thread,
 * so the web view is only touched in a post to its own thread.
 */
fun WebView.interceptUrl(url: String, onNavigate: (Screen) -> Unit) {
    val path = try {
        Uri.parse(url).path
    } catch (e: Exception) {
        null
    } ?: return
    val screen = screenPaths.firstOrNull { (prefix, _) -> path.startsWith(prefix) }?.second ?: return
    post {
        stopLoading()
        onNavigate(screen)
    }
}
