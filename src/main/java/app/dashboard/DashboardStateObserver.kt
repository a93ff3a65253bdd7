/*
 * Reacts to values pushed to an under-review dashboard screen, with an index saying whether each
 * value is a certificate action or a three-part load state. Index 0 turns a payment or upgrade
 * action into the matching activity sheet and ignores every other action. Any other index copies
 * the loading state into the fragment's flag and its swipe-refresh spinner. Once all three parts
 * are loaded, it may open the job whose id is stored under first_job_id, and then it resets that
 * stored id to zero.
 */
package app.dashboard

import app.callbacks.LoadedState
import Bb.ApiResult.Loading
import app.callbacks.ResultPair
import lornetia.ui.BoostComposables.dashboardActivityOf
import app.startup.CertificateAction
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlinx.coroutines.flow.update

class DashboardStateObserver(
    val fragment: UnderReviewFragment,
    val actionIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionIndex) {
            0 -> {
                val action = p1 as CertificateAction
                when (action) {
                    CertificateAction.OPEN_PAYMENT -> fragment.dashboardActivityOf()?.showPaymentSheet()
                    CertificateAction.OPEN_UPGRADE -> fragment.dashboardActivityOf()?.showUpgradePrompt()
                    else -> {}
                }
            }
            else -> {
                val dataState = p1 as ResultPair<*, *, *>?
                fragment.loading.update { dataState?.first is Loading }
                fragment.binding.swipeRefresh.isRefreshing = dataState?.first is Loading
                // All three parts must be LoadedState. A partly loaded or null state skips the
                // auto-open.
                if (dataState?.third is LoadedState && dataState.first is LoadedState && dataState.second is LoadedState) {
                    val activity = fragment.requireActivity()
                    // The extra must be present and also true. Its presence alone is not enough.
                    if (activity.intent.hasExtra("com.lanletra.recruiter.EXTRA_SHOW_UNDER_REVIEW_CMP") && activity
                            .intent.getBooleanExtra("com.lanletra.recruiter.EXTRA_SHOW_UNDER_REVIEW_CMP", false)
                    ) {
                        // Zero is both the default and the reset value, so a stored id of zero or
                        // less means no job is waiting to open.
                        if (AppPrefs.preferences.getInt("first_job_id", 0) > 0) {
                            for (i in 0 until fragment.requireAdapter().itemCount) {
                                // Adapter items are read by position, and null items are skipped.
                                // The stored Int is widened to Long before it is compared with
                                // jobId.
                                val job = fragment.requireAdapter().getItem(i) as Job?
                                if (job != null && job.jobId == AppPrefs.preferences.getInt("first_job_id", 0)
                                        .toLong()
                                ) {
                                    fragment.listener.onJobClick(job, null)
                                    val editor = AppPrefs.preferences.edit()
                                    editor.putInt("first_job_id", 0)
                                    editor.apply()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
