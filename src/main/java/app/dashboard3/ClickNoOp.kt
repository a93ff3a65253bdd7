package app.dashboard3

import Bb.ApiResult
import app.common.showErrorSnackbar
import app.ui.text.getErrorMessage
import app.ui.text.showCustomToast
import com.lanletra.recruiter.ui.DashboardActivity
import java.lang.ref.WeakReference
import androidx.fragment.app.DialogFragment

/**
 * Results of the dashboard's requests that run under a progress sheet (held weakly; it closes
 * once the server has answered): kind 6 signs out this device and kind 5 all devices (on success
 * the activity signs the recruiter out, handleLogout); kind 8 saves the recruiter's interest in
 * premium from the job-posting form (on success a thank-you toast, as the contact-sales form
 * gives). A failure shows as a snackbar.
 */
class ClickNoOp(
    private val progressRef: WeakReference<out DialogFragment>,
    private val activity: DashboardActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result == ApiResult.Loading) return
        progressRef.get()?.dismiss()
        when (result) {
            is ApiResult.Success -> when (kind) {
                5, 6 -> activity.handleLogout(kind == 5)
                else -> activity.showCustomToast(0, "Thank you for showing interest, we will contact you shortly")
            }

            is ApiResult.ErrorResult -> activity.showErrorSnackbar(result.throwable.getErrorMessage())
            else -> {}
        }
    }
}
