package app.dashboard3

import app.ui2.DialogActions
import com.lanletra.recruiter.ui.DashboardActivity

/**
 * What the drawer's FAQ page does when its quick web view is confirmed or cancelled: the page is
 * only read, so closing it leaves the dashboard as it was.
 */
class ContactDetailsEntryPoint(val activity: DashboardActivity) : DialogActions {
    override fun onCancel() {}

    override fun onConfirm() {}
}
