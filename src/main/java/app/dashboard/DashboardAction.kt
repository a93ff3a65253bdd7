/*
 * Runs one of several dashboard UI actions for a fragment, chosen by an integer index, so one
 * class can serve as the no-argument callback for many buttons and sheets. Each index does one
 * thing: it re-observes the user profile and navigates up, opens a job-post or
 * document-verification flow, switches tab, or tracks an event and then shows job details. Any
 * index outside zero to six falls through to showing job details.
 */
package app.dashboard

import androidx.navigation.fragment.findNavController
import lornetia.ui.BoostComposables.dashboardActivityOf
import app.common.navigateToDestination
import app.common.observeLiveData
import app.ui.credits.trackFragmentEvent
import crash.CrashReporter
import app.di3.ActionGlobalDocumentVerification
import app.navigation.DashboardSection
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * No-argument callbacks of [DashboardFragment]; [actionIndex] picks the action to run.
 */
class DashboardAction(
    val fragment: DashboardFragment,
    val actionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            // Indexes 0 and 2 do the same work. Only index 2 wraps navigateUp in a try, so a
            // navigation exception there goes to the crash reporter.
            0 -> {
                fragment.observeUserProfile()
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // Each emitted profile is handled by DashboardProfileObserver at its own index 7.
                fragment.observeLiveData(fragment.profileVM.userProfile, DashboardProfileObserver(fragment, 7))
            }
            2 -> {
                fragment.observeUserProfile()
                try {
                    fragment.findNavController().navigateUp()
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                }
            }
            3 -> {
                (fragment.requireActivity() as DashboardActivity).openJobPostForm()
            }
            4 -> {
                (fragment.requireActivity() as DashboardActivity).openTab(DashboardSection.DASHBOARD)
            }
            5 -> {
                // Only preference keys that are present are copied. If neither userType nor
                // userCohort is stored, the event is sent with an empty map.
                val metadata = HashMap<String, String>().apply {
                    AppPrefs.preferences.getString("userType", null)?.let { put("userType", it) }
                    AppPrefs.preferences.getString("userCohort", null)?.let { put("userCohort", it) }
                }
                fragment.trackFragmentEvent(AnalyticsEvent.POST_A_JOB_CTA_CLICKED, metadata)
                // dashboardActivityOf may yield null. The event is still tracked, but no details
                // are shown.
                fragment.dashboardActivityOf()?.showJobDetails()
            }
            6 -> {
                // The flag marks the verification screen as opened from profile editing.
                fragment.navigateToDestination(ActionGlobalDocumentVerification().setIsFromProfileEdit(true))
            }
            else -> {
                fragment.dashboardActivityOf()?.showJobDetails()
            }
        }
    }
}
