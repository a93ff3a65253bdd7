package app.solrobex

import androidx.compose.runtime.Composable
import app.jobs.ui2.JobUiUtils

/**
 * Any mode other than 0 wraps the mode-0 options section in RootContent.
 */
@Composable
fun CandidateFeedbackContent(mode: Int, fragment: CandidateFeedbackFragment) = when (mode) {
    0 -> JobUiUtils.FeedbackOptionsSection(fragment.metadataVM, onDismiss= {fragment.dismiss()}) { _, _ ->}
    else -> ApplicationUiUtils.RootContent { CandidateFeedbackContent(0, fragment) }
}
