/*
 * Reacts to a CertificateAction for the resend flow. A Back action sets viewModel.isSending to
 * false, and every other action is ignored.
 */
package app.auth2

import app.startup.CertificateAction
import kotlin.Unit
import kotlin.jvm.functions.Function1

class BackHandler(
    private val viewModel: ResendTimerViewModel,
    private val kind: Int,
) : Function1<CertificateAction, Unit> {
    override fun invoke(p1: CertificateAction) {
        // Kind 0 and every other kind run the same check, so the kind does not change the outcome.
        when (kind) {
            0 -> {
                if (p1 == CertificateAction.Back) {
                    viewModel.isSending.value = false
                }
            }
            else -> {
                if (p1 == CertificateAction.Back) {
                    viewModel.isSending.value = false
                }
            }
        }
    }
}
