package app.postjob.ui

import app.ui.text.setGone
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/**
 * Hides the multi-option tooltip by calling setGone on its view.
 */
fun PostJobPageTwo.postJobPageTwoTooltipHide() {
    binding.tooltipMultiOptionText.setGone()
}
