package app.dashboard.actions

import app.audio.AudioIntroFragment
import app.premium.CreditSystemDialogFragment
import com.lanletra.recruiter.ui.dashbaord.miniboost.MiniBoostBottomSheet
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment

/**
 * Bound references to no-argument members of a screen, chosen by [kind]; each case casts the
 * bound receiver, so a wrong pairing throws ClassCastException.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            9 -> (receiver as AudioIntroFragment).dismiss()
            20 -> (receiver as CreditSystemDialogFragment).dismiss()
            26 -> (receiver as DocVerificationScreenv3Fragment).contactCC()
            27 -> (receiver as DocVerificationScreenv3Fragment).onVerifyLaterClicked()
            28 -> (receiver as DocVerificationScreenv3Fragment).onGallery()
            29 -> (receiver as DocVerificationScreenv3Fragment).onTakePhoto()
            25 -> (receiver as MiniBoostBottomSheet).onBoostClicked()
            // Kinds 19 (onClickInfo) and 21 (onMiniBoostInfo) name members their screens do not
            // have yet.
            else -> throw IllegalArgumentException("ActionDispatcher kind $kind")
        }
        return Unit
    }
}
