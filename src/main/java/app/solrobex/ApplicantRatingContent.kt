/*
 * Draws the applicant rating UI for a CallFeedbackDialogFragment: mode 0 draws RatingSection, and
 * any other mode wraps a mode-0 call in ApplicationUiUtils.RootContent.
 */
package app.solrobex

import androidx.compose.runtime.Composable

@Composable
fun ApplicantRatingContent(mode: Int, dialog: CallFeedbackDialogFragment) {
    when (mode) {
        0 -> {
            RatingSection(
                applicant = dialog.applicant,
                onDismiss = {
                    dialog.dismiss()
                },
                handleClickFunctionality = { applicant, position ->
                    dialog.onSubmitCallFeedback(position, applicant)
                },
                position = dialog.position,
            )
        }
        else -> ApplicationUiUtils.RootContent { ApplicantRatingContent(0, dialog) }
    }
}
