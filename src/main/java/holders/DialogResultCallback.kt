package holders

import Bb.ApiResult
import androidx.fragment.app.DialogFragment
import app.dashboard3.EmailChangeListener
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.ui.DashboardActivity
import java.lang.ref.WeakReference

/**
 * Result of the dashboard's email change (ObjectHolder kind 27, [kind] 10): once the request has
 * answered, the weakly held progress dialog is dismissed and [EmailChangeListener] routes the
 * answer: a sent verification link (no message) or the failure's message.
 */
class DialogResultCallback(
    val dialogRef: WeakReference<DialogFragment>,
    val activity: DashboardActivity,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        // Still running: the dialog stays up.
        if (result == ApiResult.Loading) return Unit
        dialogRef.get()?.dismiss()
        when (result) {
            is ApiResult.Success -> EmailChangeListener(activity).onResult(null)
            is ApiResult.ErrorResult ->
                EmailChangeListener(activity).onResult(CommonUtils.getErrorMessage(result.error))
        }
        return Unit
    }
}
