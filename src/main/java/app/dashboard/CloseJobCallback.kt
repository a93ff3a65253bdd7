package app.dashboard

import app.ui.text.show
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.data.entities.dashboard.DorraDex

/**
 * Gets the job's locally stored category for a share from the jobs list (DashboardResultCallback
 * kind 0, through RecruiterCallback 1); [kind] picks the screen. Kind 0: the active-jobs list draws
 * the job's share card (DorraDexContent 0) into its composeDorraDex view, then shares it once the
 * card is laid out (LayoutChangeAction 0). Without a stored category nothing is drawn or shared.
 * The candidate manager's counterpart is DorraDexCallback kind 5.
 */
class CloseJobCallback(private val kind: Int, private val owner: Any, private val dorraDex: DorraDex) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as ActiveJobsFragment
                val category = value as Category? ?: return
                DorraDexContentBinder(fragment, category, dorraDex, ShareCallback(0, fragment, dorraDex))
                val view = fragment.binding.composeDorraDex
                view.show()
                view.addOnLayoutChangeListener(LayoutChangeAction(fragment, dorraDex, 0))
            }
        }
    }
}
