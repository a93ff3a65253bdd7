/*
 * Dispatches the job plan screen's actions by mode. Mode 0 logs the confirm-popup click, writes
 * the selected plan type onto the job post and submits it. Mode 1 pops to the second post-job
 * page, and mode 2 observes eligibility once through JobPlanStateHandler. Mode 3 logs the back
 * click and pops one screen. Any other mode opens the contact-sales sheet.
 */
package app.postjob.ui

import app.common.UiUtils
import app.credit.ContactSalesFeedbackFragment
import app.credit.ContactSalesSource
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.util.UiHelpers
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.JobPlanFragment

class JobPlanAction(
    private val fragment: JobPlanFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                CommonUtils.trackFragmentEvent(fragment = fragment, event = AnalyticsEvent.JOB_PLAN_SELECTION_CONFIRM_POPUP_CLICKED, params = fragment.buildAnalyticsParams())
                val plan = fragment.jobPost
                val type = fragment.selectedJobPlan.type
                // The plan must be set before submitJobPost, which receives the same jobPost
                // object this line changes.
                plan.jobPlan = type
                fragment.submitJobPost(jobPost = fragment.jobPost, isJobEdited = fragment.isDraftPost, deleteJob = fragment.allowDuplicatePost)
            }
            1 -> {
                val controllerByViewTag = UiHelpers.findNavController(fragment)
                controllerByViewTag.popBackStack(R.id.postJobPageTwo, false)
            }
            2 -> {
                val jobPostVM = fragment.jobPostVM
                // The handler gets mode 2, which falls into its else branch and pops back to
                // postJobPageTwo on either success or error.
                UiUtils.observeOnce(fragment, source = jobPostVM.jobPostEligibility(), observer = JobPlanStateHandler(fragment, mode))
            }
            3 -> {
                CommonUtils.trackFragmentEvent(fragment = fragment, event = AnalyticsEvent.JOB_PLAN_SELECTION_BACK_CLICKED, params = fragment.buildAnalyticsParams())
                UiHelpers.findNavController(fragment).popBackStack()
            }
            else -> {
                val view = ContactSalesFeedbackFragment()
                view.source = ContactSalesSource.Plan_Selection_Page
                val openingsCount = fragment.jobPost.noOfOpenings
                // A null openings count leaves the sheet's own openingsCount as it is.
                if (openingsCount != null) {
                    view.openingsCount = openingsCount
                }
                view.show(fragment.parentFragmentManager, "CreditContactSalesBottomSheet")
            }
        }
    }
}
