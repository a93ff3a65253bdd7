package app.otp

import app.ui.session.ScreenState

/** Click on "Resend OTP": asks for the OTP again (ResendStartedLauncher collects eventState). */
class ResendOtpClickHandler(private val state: ScreenState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.eventState.value = true
    }
}
