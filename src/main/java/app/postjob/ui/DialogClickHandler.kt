/*
 * Click handler for the email dialog. Kinds 0 and 1 only dismiss it. Any other kind hides the
 * keyboard, passes the typed email to updateListener if one is set, then dismisses.
 */
package app.postjob.ui

import android.view.View
import app.ui.text.hideKeyboard

class DialogClickHandler(private val dialog: EmailDialogFragment, private val kind: Int) :
    Function1<View, Unit> {
    override fun invoke(widget: View) {
        when(kind) {
            0 ->
                dialog.dismiss()
            1 ->
                dialog.dismiss()
            else ->
            {
                hideKeyboard(dialog.binding.etEmailId)
                val emailId = "${dialog.binding.etEmailId.text}"
                dialog.updateListener?.updateEmail(emailId)
                dialog.dismiss()
            }
        }
    }
}
