/*
 * Runs one click action of a premium job card on behalf of a PremiumCardViewHolder. invoke never
 * reads its View argument. The job comes from this instance, and everything else comes from the
 * holder: listener, navigator, fragment, upgrade callback, root view and binding. Clicks that open
 * a tab log an analytics event with the job's id and title before the listener is called. Any kind
 * above 8 falls to the else branch, which shares the job.
 */
package app.dashboard.items

import android.view.View
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.util.MapUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job

// Click actions of a premium job card; kind selects which action runs.
internal class JobCardActionHandler(
    val owner: PremiumCardViewHolder,
    val job: Job,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (this.kind) {
            0 -> {
                val context = owner.rootView.context
                val event = AnalyticsEvent.DASHBOARD_JOB_UNACTIONED_CLICKED
                val currentJob = this.job
                // The event is logged before the safe call on listener, so it is recorded even
                // when no listener is set and nothing else happens.
                CommonUtils.logEvent(
                    context = context,
                    event = event,
                    map = MapUtils.mapOf(
                        Pair(first = "job_id", second = currentJob.jobId.toString()),
                        Pair(first = "job_title", second = currentJob.jobTitle.toString())
                    )
                )
                owner.listener?.onJobClick(currentJob, "UNACTIONED")
            }
            1 -> {
                val context = owner.rootView.context
                val event = AnalyticsEvent.DASHBOARD_JOB_ACTIONED_CLICKED
                val currentJob = this.job
                CommonUtils.logEvent(
                    context = context,
                    event = event,
                    map = MapUtils.mapOf(
                        Pair(first = "job_id", second = currentJob.jobId.toString()),
                        Pair(first = "job_title", second = currentJob.jobTitle.toString())
                    )
                )
                owner.listener?.onJobClick(currentJob, "ACTIONED")
            }
            // Kinds 2 and 7 do the same thing: open the job with no tab selected.
            2 -> owner.listener?.onJobClick(this.job, null)
            3 -> owner.listener?.boost(this.job)
            // Kinds 4 and 5 call the same upgrade callback and differ only in the source string
            // passed with the job.
            4 -> owner.onUpgradePremium.invoke(this.job, "DASHBOARD")
            5 -> owner.onUpgradePremium.invoke(this.job, "NUDGE")
            6 -> owner.navigator?.invoke(this.job)
            7 -> owner.listener?.onJobClick(this.job, null)
            8 -> {
                val array = IntArray(2)
                val dimensionPixelOffset =
                    owner.rootView.context.resources.getDimensionPixelOffset(R.dimen.candidate_view_avatar_margin_start)
                val dimensionPixelOffset2 =
                    owner.rootView.context.resources.getDimensionPixelOffset(R.dimen.candidate_view_avatar_margin_top)
                // getLocationInWindow fills the array with the body's left and top in window
                // pixels, and the popup is shifted up and left by the avatar margins. For example,
                // a body at (40, 600) with margins of 16 and 12 px gives a popup at (24, 588).
                owner.binding.bodyContainer.getLocationInWindow(array)
                owner.fragment?.showJobPopup(
                    job = this.job,
                    x = array[0] - dimensionPixelOffset,
                    y = array[1] - dimensionPixelOffset2
                )
            }
            else -> owner.listener?.shareJob2(
                job = this.job
            )
        }
    }
}
