package app.solrobex

import Bb.ApiResult
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * The candidate-feedback sheet's submit result ([optionIds] and [comment] are what was sent): the
 * progress sheet (held weakly) closes once the call has answered, then the sheet's own submit
 * handling runs (ResultCallback mode 1: close and tell onDismiss on success, a snackbar on error).
 */
class FeedbackSubmitCallback(
    private val progressRef: WeakReference<out DialogFragment>,
    private val fragment: CandidateFeedbackFragment,
    private val comment: String?,
    private val optionIds: List<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result == ApiResult.Loading) return
        progressRef.get()?.dismiss()
        ResultCallback(1, fragment).invoke(result as ApiResult<*>?)
    }
}
