package app.otp

import app.startup.CertificateAction

/** Click on the OTP screen's back button: hands Back to the screen's action callback. */
class BackClickHandler(private val onBack: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onBack(CertificateAction.Back)
    }
}
