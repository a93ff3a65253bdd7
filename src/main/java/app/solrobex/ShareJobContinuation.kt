/*
 * Shares a job to WhatsApp as text plus an image: the fragment's share view is drawn to a bitmap,
 * which is written out to get a Uri, and then the text and Uri go to the share call together.
 */
package app.solrobex

import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import crash.CrashReporter
import app.ui.text.captureViewBitmap
import app.ui.text.saveBitmapToUri
import app.ui.text.shareToWhatsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SolroBexFragment.shareJob(shareJob: DorraDex) {
    try {
        // requireContext throws if the fragment is detached, so that case reaches the catch below
        // before any rendering starts.
        val activityContext = requireContext()
        val text = shareJob.shareText
        // Render the share card to an image on the main thread, then save it off the main thread
        val bitmap = withContext(Dispatchers.Main) { binding.shareJobView.captureViewBitmap() }
        val bitmapUri =
            withContext(Dispatchers.IO) {
                val context = requireContext()
                context.saveBitmapToUri(bitmap)
            }
        activityContext.shareToWhatsApp(text, bitmapUri, false, "Share Your Job")
    } catch (ex: Exception) {
        // Any exception from capturing, saving or sharing is reported here and is not rethrown to
        // the caller.
        CrashReporter.getInstance().logException(ex)
    }
}
