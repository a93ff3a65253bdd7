/*
 * Shares the dashboard's job through WhatsApp when a share target is set, building the image URI
 * on the IO dispatcher first. Any exception from building or sharing is recorded to Crashlytics
 * instead of propagating.
 */
package app.dashboard

import app.ui.text.shareToWhatsApp
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun DashboardFragment.shareJob() {
    if (shareTarget != null) {
        try {
            shareToWhatsApp(
                context = requireContext(),
                message = dorraDex?.shareText,
                imageUri = withContext(Dispatchers.IO) { createShareImageUri() },
                sendAsImageOnly = false,
                title = "Share Your Job"
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
