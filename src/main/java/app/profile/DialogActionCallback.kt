/*
 * Turns a one-argument callback into an AppRatingBottomSheet action chosen by kind: 0 dismisses
 * the sheet, and any other value shows its String argument in a snackbar.
 */
package app.profile

import android.view.View
import app.ui.text.showContextSnackbar

class DialogActionCallback(
    private val sheet: AppRatingBottomSheet,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                param as View
                sheet.dismiss()
            }
            else -> {
                val value = param as String
                sheet.context?.showContextSnackbar(value)
            }
        }
    }
}
