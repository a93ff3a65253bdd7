/*
 * Handles a tap that undoes one choice on the second job-posting page: the chip showing the choice
 * is hidden, its choice list is shown again, and both the adapter's selection and the matching
 * jobPost field are set to null.
 */
package app.postjob.ui

import android.view.View
import app.companysearch.ChoiceAdapter
import app.ui.text.setGone as gone
import app.ui.text.show
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/** Clears the chosen job shift (kind 0) or English level and shows its list again. */
internal class ClearFilterClickListener(
    private val page: PostJobPageTwo,
    private val callback: ChoiceAdapter,
    private val kind: Int
) :
    View.OnClickListener {
    /**
     * Any kind other than 0 falls through to the English branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                page.binding.chipJobShift.gone()
                page.binding.rvJobShift.show()
                callback.setSelectedValue(null)
                page.jobPost.shift_type = null
            }
            else -> {
                page.binding.chipEnglish.gone()
                page.binding.rvEnglish.show()
                callback.setSelectedValue(null)
                page.jobPost.englishFluency = null
            }
        }
    }
}
