package app.otp

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantics of the OTP screen, as TaggedLambda's kinds 0 and 1 set them: kind 0 tags the digit
 * boxes, any other kind the resend link.
 */
class OtpSemanticsSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 0) {
            receiver.testTag = "otp_input"
            receiver.contentDescription = "Enter OTP"
        } else {
            receiver.testTag = "resend_otp"
            receiver.contentDescription = "Resend OTP"
        }
    }
}
