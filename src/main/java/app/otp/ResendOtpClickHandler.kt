package app.otp

import app.ui.session.ScreenState

/** Click on "Resend OTP": fires the screen state's resend pulse (FlagSetter, any kind but 0). */
class ResendOtpClickHandler(private val state: ScreenState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        FlagSetter(state, kind).invoke()
    }
}
