/*
 * Handles the three buttons of the account options sheet. The first logs an event and opens the
 * deactivate question sheet, the second logs and requests logout with true, and the third only
 * closes the sheet.
 */
package app.profile

import android.view.View
import app.ui.credits.logEvent
import app.user.prefs.AnalyticsEvent

internal class DeactivateOptionClickListener(val dialog: AccountOptionsFragment) {
    fun cta1Clicked(v: View) {
        dialog.context?.logEvent(AnalyticsEvent.DEACTIVATE_CONFIRM_QUESTION_SHOWN)
        DeactivateQuestionFragment().show(
            dialog.parentFragmentManager,
            "DeactivateQuestionBottomSheet"
        )
        dialog.dismiss()
    }

    fun cta2Clicked(v: View) {
        dialog.context?.logEvent(AnalyticsEvent.DEACTIVATE_CONFIRM_LOGOUT)
        dialog.viewModel?.logout(true)
        dialog.dismiss()
    }

    fun cta3Clicked(v: View) {
        dialog.dismiss()
    }
}
