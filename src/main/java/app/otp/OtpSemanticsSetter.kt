package app.otp

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Semantics of the OTP screen: kind 0 tags the digit boxes, any other kind the resend link. */
class OtpSemanticsSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = if (kind == 0) "otpDigits" else "resendOtp"
    }
}
