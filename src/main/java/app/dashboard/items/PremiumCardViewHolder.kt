package app.dashboard.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ActiveJobsFragment
import app.dashboard.DashboardCallback
import app.inapp.view.PremiumCardBinding
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment

/**
 * Holds one premium job card of the active-jobs list. Each click goes through
 * [JobCardActionHandler], whose kind picks the action; fragment, listener and navigator may be
 * null, and the actions needing them then do nothing.
 */
internal class PremiumCardViewHolder(
    val fragment: DashboardFragment?,
    val listener: ActiveJobsFragment?,
    /** Called with the job for the sales contact CTA. */
    val navigator: DashboardCallback?,
    val onUpgradePremium: (Job, String) -> Unit,
    view: View
) : RecyclerView.ViewHolder(view) {

    /** The item view; the click handlers read their Context from it. */
    val rootView: View = view

    val binding: PremiumCardBinding = PremiumCardBinding.bind(view)

    private fun click(job: Job, kind: Int) = JobCardActionHandler(this, job, kind).invoke(rootView)

    fun onPendingClick(job: Job) = click(job, 0)

    fun onActionClick(job: Job) = click(job, 1)

    fun viewActions(job: Job) = click(job, 2)

    fun onBoostClick(job: Job) = click(job, 3)

    fun onUpgradeClick(job: Job) = click(job, 4)

    fun onStartTrialClick(job: Job) = click(job, 5)

    fun onLongTailAnalyticsClicked(job: Job) = click(job, 6)

    fun onViewAllCandidate(job: Job) = click(job, 7)

    fun onContextMenuClick(job: Job) = click(job, 8)

    fun onShareClick(job: Job) = click(job, 9)
}
