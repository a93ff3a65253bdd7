/*
 * Pops back to the second post-job page in mode 0; any other mode observes job-post eligibility
 * once and hands the result to ClientDetailsLambda.
 */
package app.postjob.ui

import app.common.UiUtils
import app.util.UiHelpers
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment

class ClientDetailsAction(
    private val fragment: ClientDetailsFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val controllerByViewTag = UiHelpers.findNavController(fragment)
                // Passing false keeps postJobPageTwo on the stack, so only the screens above it
                // are removed.
                controllerByViewTag.popBackStack(R.id.postJobPageTwo, false)
            }
            else -> {
                val jobPostVM = fragment.jobPostVM
                UiUtils.observeOnce(fragment, source = jobPostVM.jobPostEligibility(), observer = ClientDetailsLambda(fragment, 1))
            }
        }
    }
}
