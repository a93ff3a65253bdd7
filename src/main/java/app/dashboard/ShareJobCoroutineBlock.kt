package app.dashboard

import android.net.Uri
import app.ui.text.captureViewBitmap
import app.ui.text.saveBitmapToUri
import app.ui.text.shareToWhatsApp
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The dashboard's job share (UiActionInvoker 0) once the off-screen share card (downloadView) is
 * laid out: the card is captured on the main thread and saved on the IO dispatcher, then shared
 * to WhatsApp with the text of the share card loaded last. Any exception, a detached fragment
 * included, is reported and never reaches the caller. The last argument is the unused
 * continuation slot of the compiled form.
 */
@Suppress("UNUSED_PARAMETER")
class ShareJobCoroutine(
    private val fragment: DashboardFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val context = fragment.requireContext()
            val downloadView = fragment.binding.downloadView
            val shareText = fragment.currentDorraDex?.shareText
            val bitmap = downloadView.captureViewBitmap()
            val imageUri: Uri? = withContext(Dispatchers.IO) {
                context.saveBitmapToUri(bitmap)
            }
            context.shareToWhatsApp(shareText, imageUri, false, "Share Your Job")
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
