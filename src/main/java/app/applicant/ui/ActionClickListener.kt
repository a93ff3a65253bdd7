/*
 * Runs one of several click actions chosen by kind: 1 and 7 dismiss a dialog target, 13 finishes
 * the locality picker, and any other kind calls the target as a function.
 */
package app.applicant.ui

import android.view.View
import app.dialogs.InfoSheetDialog
import app.ui.text.hideKeyboard
import app.jobs.ui.InfoDialogFragment
import app.dashboard3.LocalityFragment
import com.lanletra.recruiter.R

/**
 * Click listener that performs the action selected by [kind] on [target].
 */
class ActionClickListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as InfoDialogFragment).dismiss()
            7 -> (target as InfoSheetDialog).dismiss()
            13 ->
                with(target as LocalityFragment) {
                    onDone?.invoke()
                    binding.etLocality.hideKeyboard()
                    dismiss()
                }
            else -> (target as Function0<*>?)?.invoke()
        }
    }
}
