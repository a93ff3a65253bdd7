package app.solrobex

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.credits.sheets.HiltBottomSheetFragment
import app.ui.credits.getErrorMessage
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference

/**
 * The result of a request the candidate manager started behind a progress sheet ([dialogRef]);
 * [kind] picks the request. The sheet is closed first and a failure shows its message. Kinds 1, 4
 * and 5: the premium intent was saved, so the team calls back; kind 2: the job was closed from the
 * hired tab; kind 6: the recruiter's credits arrived for the premium trial, so the job is upgraded.
 */
class CloseIconListener(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: SolroBexFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        dialogRef.get()?.dismiss()
        if (result is ErrorResult) {
            fragment.context?.showContextSnackbar(getErrorMessage(result.throwable))
            return
        }
        if (result !is Success) {
            return
        }
        when (kind) {
            1, 4, 5 -> fragment.context?.showContextSnackbar("Thank you! Our team will call you shortly.")
            2 -> {
                fragment.jobUpdated = true
                SolroBexAction(fragment, 5).invoke()
            }
            6 -> fragment.upgradeJobToPremium(fragment.job)
        }
    }
}
