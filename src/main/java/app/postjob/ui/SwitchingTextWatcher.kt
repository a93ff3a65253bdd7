/*
 * Reacts to text edits on several input screens by casting target to the screen that kind names
 * and turning that screen's submit or resend control on or off. Only kind 4 acts while the text is
 * changing, on the space-stripped pin; the others act after the change. Kind 0 checks a new email
 * address, and any unlisted kind treats target as a function that receives the text.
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
 * One TextWatcher shared by several screens; [kind] selects which screen [target] is
 * and how it reacts to text changes.
 */
internal class SwitchingTextWatcher(
    private val target: Any,
    private val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                val fragment = target as DeactivateOtpDialogFragment
                // Spaces are removed before counting, so the submit chip is enabled only when the
                // remaining characters equal pinLength.
                val pin = fragment.binding.pinView.text.toString().replace(" ", "")
                fragment.binding.submitChip.isEnabled = pin.length == fragment.pinLength
            }
            else -> Unit
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // The send chip stays disabled unless every check below passes.
                var enabled = false
                val length = s?.length ?: 0
                val d = target as EmailDialogFragment
                if (length > 4) {
                    val binding = d.binding
                    val email = s.toString()
                    when {
                        email.isEmpty() -> d.binding.errorText.text = d.getString(R.string.email_error1)
                        else -> {
                            d.binding.errorText.text = null
                            if (!email.isValidEmail()) {
                                d.binding.errorText.text = d.getString(R.string.email_error2)
                            } else {
                                d.binding.errorText.text = null
                                // The new address must differ from the one already saved
                                if (email.equals(
                                        AppPrefs.preferences.getString("email", ""),
                                        ignoreCase = true
                                    )
                                ) {
                                    // If the dialog was opened with an error message, the
                                    // duplicate case shows an empty error instead of email_error3,
                                    // and sending stays disabled either way.
                                    if (d.errorMessage.isNullOrEmpty()) d.binding.errorText.text =
                                        d.getString(R.string.email_error3) else d.binding.errorText.text = ""
                                } else {
                                    d.binding.errorText.text = null
                                    enabled = true
                                }
                            }
                        }
                    }
                    binding.sendLinkChip.isEnabled = enabled
                } else {
                    d.binding.errorText.text = null
                    d.binding.sendLinkChip.isEnabled = false
                }
            }
            // Kinds 1 and 2 are kept aside in SwitchingTextWatcherLibraryCases.kt (nothing builds them).
            3 -> {
                val f = target as VerifyMobileBottomSheet

                f.binding.apply {
                    // Sending is enabled only at exactly otpLength characters, never shorter or
                    // longer.
                    submitChip.isEnabled = s!!.length == f.otpLength
                }
            }
            4 -> Unit
            5 -> {
                val f = target as OtpVerifyFragment
                // The resend view is dimmed to half opacity and disabled whenever the entry is not
                // exactly otpLength long.
                if (s!!.length == f.otpLength) {
                    f.binding.resendView.alpha = 1f
                    f.binding.resendView.isEnabled = true
                } else {
                    f.binding.resendView.alpha = 0.5f
                    f.binding.resendView.isEnabled = false
                }
            }
            6 -> {
                val f = target as NpsDialogFragment
                f.binding.apply {
                    // Submitting needs a non-empty suggestion field.
                    submitChip.isEnabled = !EditTextUtils.isEmpty(etSuggestions)
                }
            }
            else -> (target as (String) -> Unit).invoke(s.toString())
        }
    }
}
