/*
 * Shares a job to WhatsApp with its share text and a file from ShareJobSuspend, which runs on the
 * IO dispatcher. Any exception, including a detached fragment in requireContext, is recorded to
 * Crashlytics rather than thrown.
 */
package app.dashboard

import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.text.CommonUtilsKt
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun ShareJobAction(fragment: ActiveJobsFragment, share: DorraDex) {
    try {
        val context = fragment.requireContext()
        val dorraDexText = share.shareText
        val fileUri =
            withContext(Dispatchers.IO) {
                fragment.ShareJobSuspend()
            }

        CommonUtilsKt.shareToWhatsApp(
            context = context,
            dorraDexText,
            fileUri = fileUri,
            isRepost = false,
            shareTitle = "Share Your Job"
        )
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
}
