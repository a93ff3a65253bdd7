/*
 * Shares a DorraDex entry's text to WhatsApp, together with an image produced from a ComposeView,
 * and then hides that view.
 */
package app.dashboard3

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.text.setGone
import app.ui.text.shareToWhatsApp
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.DashboardActivity
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DorraDexLauncher(
    private val activity: DashboardActivity,
    private val share: DorraDex,
    private val view: ComposeView,
) {
    suspend fun launch() {
        // Reruns the block each time the activity reaches CREATED and cancels it when the activity
        // drops below that state, so launch suspends until the lifecycle ends.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            try {
                val text = share.shareText
                // DashboardBitmapCoroutine runs on the IO dispatcher, and the uri it returns may
                // be null.
                val imageUri = withContext(Dispatchers.IO,
                    DashboardBitmapCoroutine(activity, view, null) as suspend CoroutineScope.() -> Uri?
                )

                activity.shareToWhatsApp(
                    text,
                    imageUri,
                    true,
                    "Share Your Job"
                )
                setGone(view)
            } catch (ex: Exception) {
                // Any failure in capture or sharing is reported here, which skips setGone and
                // leaves the view visible.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }
}
