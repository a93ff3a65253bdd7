/*
 * Watches an EditText and, after each change, acts by kind on the target it was built with. Kind 1
 * only asks a ContactDetailsFragment to show its locality error. Kind 2 rewrites the text of a
 * PostJobPageOne's inputField and moves the cursor to the end. The target is cast to the type its
 * kind expects, so a mismatched target throws ClassCastException.
 */
package app.postjob.ui

import android.text.Editable
import android.text.TextWatcher
import app.common2.EditTextUtils
import app.ui.credits.debugLog
import app.dashboard3.NpsDialogFragment
import app.profile.DeactivateOtpDialogFragment
import app.profile.OtpVerifyFragment
import app.ui.text.isValidEmail
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne

/**
 * Cases of SwitchingTextWatcher.afterTextChanged that nothing in the app builds (no screen creates
 * the watcher with kind 1 or 2); kept aside, out of the build.
 */
internal class SwitchingTextWatcherLibraryCases(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Any kind other than 1 or 2 does nothing.
        when (kind) {
            1 -> {
                val f = target as ContactDetailsFragment
                f.showLocalityError()
            }
            2 -> {
                val f = target as PostJobPageOne
                // The watcher detaches itself first so that setText below does not call
                // afterTextChanged again. It is re-added at the end.
                f.binding.inputField.removeTextChangedListener(this)
                var sValue = s.toString()
                try {
                    // Cut the input back to its first two characters
                    if (sValue.length < 3)
                        // Input of at most two characters is kept as typed.
                        f.formatPending = false
                    else if (!f.formatPending) {
                        f.formatPending = false
                        // With formatPending false, "abcd" becomes "ab".
                        sValue = "" + sValue[0] + sValue[1]
                    }
                } catch (e: NumberFormatException) {
                    e.message.debugLog()
                    // On this failure the field is emptied.
                    sValue = ""
                }
                f.binding.inputField.setText(sValue)
                // Puts the cursor after the last character, or at 0 when the text is null.
                f.binding.inputField.setSelection(f.binding.inputField.text?.length ?: 0)

                f.binding.inputField.addTextChangedListener(this)
            }
        }
    }
}
