/*
 * Handles a job action from the under-review list. It flags the verify-info dialog and logs a
 * tab-specific event. It then shows a bottom sheet when the job has no action or pending counts,
 * or otherwise opens candidate management with the given tab.
 */
package app.dashboard


import androidx.core.content.edit
import androidx.core.os.bundleOf
import app.solrobex.CompanyInfoBottomSheet
import app.dispatch2.ActionThunk
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.di3.ActionGlobalCandidateManagementFragment
import app.util4.AppUtils
import app.dashboard.items.JobListener
import com.lanletra.recruiter.base.entities.dashboard.Job

class UnderReviewCallback(private val fragment: UnderReviewFragment) : JobListener {

    override fun setActionState(job: Job, tabId: String?) {
        AppPrefs.preferences.edit {
            putBoolean("show_verify_info_dialog", true)
        }
        // A null tab id, or any value other than the two named ones, falls through to the view-all
        // event.
        val analyticsEvent = if (tabId == "ACTIONED") {
            AnalyticsEvent.UNDER_REVIEW_CTA_CALLED_INVITED_CLICKED
        } else if (tabId == "UNACTIONED") {
            AnalyticsEvent.UNDER_REVIEW_CTA_TO_REVIEW_CLICKED
        } else {
            AnalyticsEvent.UNDER_REVIEW_VIEW_ALL_CANDIDATE_CLICKED
        }
        CommonUtils.logEvent(fragment.requireContext(), analyticsEvent)
        val actionCount = job.actionCount
        // pendingCount defaults to 0, but a null actionCount always takes the navigation branch.
        // Example: actionCount 0 and pendingCount null sum to 0, so the sheet shows. actionCount 0
        // and pendingCount 3 sum to 3, so the code navigates.
        if (actionCount != null && (actionCount + (job.pendingCount ?: 0)) == 0) {
            bundleOf(
                Pair(
                    "EXTRA_DATA",
                    false,
                ),
            ).let { argumentsBundle ->
                CompanyInfoBottomSheet().apply {
                    arguments = argumentsBundle
                    onAction = ActionThunk(
                        this,
                        9,
                    )
                }
            }.show(
                fragment.parentFragmentManager,
                "UnderReviewActionBottomSheet",
            )
        } else {
            ActionGlobalCandidateManagementFragment(
                job,
            ).let { actionGlobalCandidateManagementFragment ->
                actionGlobalCandidateManagementFragment.arguments.put("tabId", tabId)
                AppUtils.navigateToDestination(
                    fragment,
                    actionGlobalCandidateManagementFragment,
                )
            }
            // The glimpses event is sent only on the navigation branch, and only when first_job_id
            // is stored as a positive value. Its job_id comes from the job passed in.
            if (AppPrefs.preferences.getInt(
                    "first_job_id",
                    0,
                ) > 0
            ) {
                CommonUtils.trackFragmentEvent(
                    fragment,
                    AnalyticsEvent.DASHBOARD_NEW_USER_CMP_GLIMPSES,
                    mapOf(
                        Pair(
                            "job_id",
                            job.jobId.toString(),
                        ),
                    ),
                )
            }
        }
    }
}
