/*
 * Runs one of the second job-posting page's actions, picked by kind. It can open the job plan
 * screen with the post and its duplicate and repost flags, check and submit, post on the premium
 * plan, or pop the back stack. Any other kind observes the job post eligibility check.
 */
package app.postjob.ui

import androidx.navigation.fragment.findNavController
import app.common.observeLiveData
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

internal class PostJobPageTwoAction(
    val page: PostJobPageTwo,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // allowDuplicate is nullable on the page; null is passed on as false.
                val action = ToJobPlanAction(page.jobPost)
                    .setAllowDuplicate(page.allowDuplicate ?: false)
                    .setJobRepost(page.jobRepost)
                page.findNavController().navigate(action)
            }
            1 -> page.validateAndSubmit()
            2 -> {
                val action = ToJobPlanAction(page.jobPost)
                    .setAllowDuplicate(page.allowDuplicate ?: false)
                    .setJobRepost(page.jobRepost)
                page.findNavController().navigate(action)
            }
            3 -> {
                // The plan type is set before postJob, so the submitted post carries the premium
                // plan.
                page.jobPost.planType = JobPlan.PREMIUM.type
                page.postJob(page.jobPost, false, false)
            }
            4 -> page.findNavController().popBackStack(2131362212, false)
            else -> {
                observeLiveData(
                    page,
                    page.jobPostVM.jobPostEligibility(),
                    PostJobPageTwoCallback(page, 24)
                )
            }
        }
    }
}
