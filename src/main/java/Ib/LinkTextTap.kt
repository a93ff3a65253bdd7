package Ib

import app.startup.CertificateAction

/**
 * A text tap handed on to the screen's link callback. Kind 5, the login terms line "I agree to
 * Terms of Use & Privacy Policy of Hirely ": a tap on "Terms of Use" (characters 11 to 22) sends
 * TnC, one on "Privacy Policy" (26 to 39) sends PrivacyPolicy; taps elsewhere send nothing.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class LinkTextTap(private val callback: Function1<*, *>, private val kind: Int) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val onLink = callback as (Any?) -> Any?
        when (kind) {
            5 -> when (offset) {
                in 11..22 -> onLink(CertificateAction.TnC)
                in 26..39 -> onLink(CertificateAction.PrivacyPolicy)
                else -> Unit
            }
            else -> throw IllegalArgumentException("Ib.LinkTextTap: no case $kind")
        }
    }
}
