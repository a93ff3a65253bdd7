/*
 * Draws candidate feedback options for a CandidateFeedbackFragment. Mode 0 shows the options
 * section and dismisses on filter click. Other modes wrap mode 0 in RootContent.
 */
package app.solrobex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.jobs.ui2.JobUiUtils
import app.dispatch2.ActionLambda

@Composable
fun CandidateFeedbackContent(mode: Int, fragment: CandidateFeedbackFragment): Unit = when (mode) {
    0 -> JobUiUtils.FeedbackOptionsSection(fragment.metadataVM, onFilterClick = {fragment.dismiss()}, onDone = ActionLambda(fragment, 5), currentComposer, 0)
    else -> ApplicationUiUtils.RootContent { CandidateFeedbackContent(0, fragment) }
}
