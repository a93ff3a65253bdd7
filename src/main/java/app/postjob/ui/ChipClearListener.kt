/*
 * Clears one dropdown selection on a post-job page: it hides the chosen chip, shows that
 * dropdown's option list again, resets the adapter's selection and blanks the matching jobPost
 * field.
 */
package app.postjob.ui

import android.view.View
import app.companysearch.ChoiceAdapter
import app.ui.text.setGone
import app.ui.text.show
import com.lanletra.recruiter.ui.postjob.PostJobPageOne

/**
 * Reusable click listener for chip clear buttons
 */
class ChipClearListener(
    private val page: PostJobPageOne,
    private val adapter: ChoiceAdapter,
    private val dropdownType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // dropdownType 0 clears qualification, 1 clears gender, and any other value falls through
        // to the job type branch.
        when (dropdownType) {
            0 -> { // Qualification
                page.binding.chipQualification.setGone()
                page.binding.rvQualification.show()
                adapter.setSelectedValue(null)
                page.jobPost.minimumQualification = null
                // Only the qualification branch also notifies the page through
                // onQualificationChanged(null) before refreshing its state; the job type branch
                // makes no state refresh call.
                page.onQualificationChanged(null)
                page.updateQualificationState()
            }
            1 -> { // Gender
                page.binding.chipGender.setGone()
                page.binding.rvGender.show()
                adapter.setSelectedValue(null)
                page.jobPost.genderReq = null
                page.updateGenderState()
            }
            else -> { // Job Type
                page.binding.chipJobType.setGone()
                page.binding.rvJobType.show()
                adapter.setSelectedValue(null)
                page.jobPost.jobType = null
            }
        }
    }
}
