package app.dashboard3

import app.ui2.DialogActions
import com.lanletra.recruiter.ui.DashboardActivity

/**
 * What the drawer's help pages (kind 0: help centre, 1: transaction history) do when their quick
 * web view is confirmed or cancelled: the page is only read, so closing it leaves the dashboard as
 * it was.
 */
class FragmentActionListener(val activity: DashboardActivity, val kind: Int) : DialogActions {
    override fun onCancel() {}

    override fun onConfirm() {}
}
