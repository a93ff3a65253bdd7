package app.dispatch

import androidx.fragment.app.FragmentActivity
import app.ui2.DialogActions

/**
 * What the dashboard's web pages do when their quick web view is confirmed or cancelled; [kind] 22:
 * the candidate-database page opened for a job from the database sheet, which is only read there,
 * so closing it leaves the dashboard as it was.
 */
class ContextCallbackDispatcher(val activity: FragmentActivity, val kind: Int) : DialogActions {
    override fun onCancel() {}

    override fun onConfirm() {}
}
