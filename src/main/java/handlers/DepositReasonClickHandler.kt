package handlers

import android.view.View
import app.ui.text.setGone
import app.ui.text.setVisible
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositReason
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/**
 * A tap on a deposit-reason chip of the post-job form: the reason is stored on the post and its
 * error hidden. Reason 6 ("other") opens the custom-reason input; any other reason closes it and
 * drops a typed custom text, so the post never holds both. [kind] is the shared click case.
 */
class DepositReasonClickHandler(
    private val chip: Chip,
    private val reason: JobPostDepositReason,
    private val page: PostJobPageTwo,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        chip.isChecked = true
        page.jobPost.depositReasonId = reason.reasonId
        page.binding.tvLabelDepositReasonError.setGone()
        if (reason.reasonId == 6) {
            page.binding.clOtherReason.setVisible()
        } else {
            page.binding.clOtherReason.setGone()
            page.binding.summaryEdit.setText(null)
            page.jobPost.reason = null
        }
    }
}
