package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment

/**
 * The e-mail verification screen's actions handed to its dialogs and its Compose screen; [kind]
 * picks the action:
 * - 0: the sign-in dialog reports done (its onDismissCallback): the personal e-mail is verified,
 *   go on to the verified screen;
 * - 1: the sign-in dialog's resend action (its signInClient): send the verification e-mail again;
 * - 2: the personal-e-mail confirmation dialog's confirm: open the sign-in dialog for it;
 * - 3: that dialog's cancel: close it so another address can be entered;
 * - 4: the screen's back action: same as the back key (document verification when pending);
 * - 5: the screen's resend action: send the verification e-mail again.
 */
class FragmentActionListener(
    private val fragment: EmailOTPVerificationFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.navigateToEmailVerified(true)
            1 -> fragment.submitOtp()
            2 -> {
                fragment.progressDialog?.dismiss()
                fragment.showVerificationDialog(true)
            }
            3 -> fragment.progressDialog?.dismiss()
            4 -> fragment.navigateToDocumentVerification()
            else -> fragment.submitOtp()
        }
    }
}
