package app.dashboard3

import Bb.ApiResult
import app.common.showErrorSnackbar
import app.credits.sheets.HiltBottomSheetFragment
import app.ui.text.getErrorMessage
import com.lanletra.recruiter.ui.DashboardActivity
import java.lang.ref.WeakReference

/**
 * The drawer's sign-out results: kind 6 signs out this device, kind 5 all devices. Once the server
 * has answered, the progress sheet (held weakly) closes; on success the activity signs the
 * recruiter out (handleLogout), on failure the error shows as a snackbar.
 */
class ClickNoOp(
    private val progressRef: WeakReference<HiltBottomSheetFragment>,
    private val activity: DashboardActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result == ApiResult.Loading) return
        progressRef.get()?.dismiss()
        when (result) {
            is ApiResult.Success -> activity.handleLogout(kind == 5)
            is ApiResult.ErrorResult -> activity.showErrorSnackbar(result.throwable.getErrorMessage())
            else -> {}
        }
    }
}
