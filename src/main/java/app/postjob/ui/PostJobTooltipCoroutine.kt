/*
 * Suspend block for PostJobPageTwo that sets the tooltip view from the page's binding to gone; it
 * never uses the scope it receives.
 */
package app.postjob.ui

import app.ui.text.setGone
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.CoroutineScope

// Hides the multi-option tooltip when launched.
class PostJobTooltipCoroutine(
    private val page: PostJobPageTwo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tooltipMultiOptionText = page.binding.tooltipMultiOptionText
        tooltipMultiOptionText.setGone()
    }
}
