package app.dashboard.items

import android.view.View
import app.dashboard.DashboardJobCallback
import app.brinodor.FunctionObserver
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.util.MapUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job

// Click actions of a job card; kind selects which action runs.
internal class JobCardClickHandler(
    val owner: JobCardViewHolder,
    val job: Job,
    val kind: Int,
) : (View) -> Unit {
    /**
     * Kinds 0 to 12 each pick a fixed action, and any other value boosts the job.
     */
    override fun invoke(view: View) {
        when (this.kind) {
            0 -> owner.actionListener?.onJobClick(job = this.job, selectedTab = null)
            1 -> owner.selectCallback?.invoke(this.job)
            2 -> owner.actionListener?.onJobClick(job = this.job, selectedTab = null)
            3 -> {
                // The popup sits at the avatar's top-left in window coordinates, moved up and left
                // by the avatar's layout margins. For example, an avatar at (120, 400) with
                // margins of 16 and 8 px gives x = 104 and y = 392.
                val offsetX =
                    owner.rootView.context.resources.getDimensionPixelOffset(R.dimen.candidate_view_avatar_margin_start)
                val offsetY =
                    owner.rootView.context.resources.getDimensionPixelOffset(R.dimen.candidate_view_avatar_margin_top)
                // getLocationInWindow fills index 0 with x and index 1 with y.
                val array = IntArray(2)
                owner.binding.avatarImage.getLocationInWindow(array)
                // When fragment is null no popup is shown, although the offsets and location are
                // still computed.
                owner.fragment?.showJobPopup(
                    job = this.job,
                    x = array[0] - offsetX,
                    y = array[1] - offsetY
                )
            }
            4 -> owner.actionListener?.shareJob2(
                job = this.job
            )
            5 -> {
                val context = owner.rootView.context
                val event = AnalyticsEvent.DASHBOARD_JOB_UNACTIONED_CLICKED
                val currentJob = this.job
                // The event is logged before navigation, and it is logged even when actionListener
                // is null. A null id or title is logged as the text "null".
                CommonUtils.logEvent(
                    context = context,
                    event = event,
                    map = MapUtils.mapOf(
                        Pair(first = "job_id", second = currentJob.jobId.toString()),
                        Pair(first = "job_title", second = currentJob.jobTitle.toString())
                    )
                )
                owner.actionListener?.onJobClick(
                    job = this.job,
                    selectedTab = "UNACTIONED"
                )
            }
            6 -> {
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
                owner.actionListener?.onJobClick(
                    job = this.job,
                    selectedTab = "ACTIONED"
                )
            }
            7 -> {
                val context = owner.rootView.context
                val event = AnalyticsEvent.DASHBOARD_VOLUNTARY_CLOSE_JOB_STILL_HIRING
                val currentJob = this.job
                CommonUtils.logEvent(
                    context = context,
                    event = event,
                    map = MapUtils.mapOf(
                        Pair(first = "job_id", second = currentJob.jobId.toString()),
                        Pair(first = "job_title", second = currentJob.jobTitle.toString())
                    )
                )
                // Logging has already happened at this point, so the event is recorded even when
                // the guard below stops the request.
                val listener = owner.actionListener
                // The request is sent only while the listener fragment is added and has a context.
                // Otherwise the click does nothing beyond the event above.
                if (listener != null && (listener.isAdded) && listener.context != null) {
                    // The observer is tied to the fragment's view lifecycle, so it stops receiving
                    // results once that view is destroyed.
                    listener
                        .getDashboardViewModel()
                        .stillHiring(currentJob.jobId).observe(
                            listener.viewLifecycleOwner,
                            FunctionObserver(
                                DashboardJobCallback(
                                    0,
                                    listener,
                                    currentJob
                                ),
                                1
                            )
                        )
                }
            }
            8 -> {
                val context = owner.rootView.context
                val event = AnalyticsEvent.DASHBOARD_VOLUNTARY_CLOSE_JOB_CLOSED
                val currentJob = this.job
                CommonUtils.logEvent(
                    context = context,
                    event = event,
                    map = MapUtils.mapOf(
                        Pair(first = "job_id", second = currentJob.jobId.toString()),
                        Pair(first = "job_title", second = currentJob.jobTitle.toString())
                    )
                )
                val listener = owner.actionListener
                if (listener != null &&
                    (listener.isAdded) &&
                    listener.context != null
                ) {
                    // A null closeHandler leaves the click with no effect beyond the logged event.
                    val closeHandler = listener.closeHandler
                    closeHandler?.invoke(currentJob)
                }
            }
            9 -> {
                val context = owner.rootView.context
                val event = AnalyticsEvent.DASHBOARD_JOB_UNACTIONED_CLICKED
                val currentJob = this.job
                CommonUtils.logEvent(
                    context = context,
                    event = event,
                    map = MapUtils.mapOf(
                        Pair(first = "job_id", second = currentJob.jobId.toString()),
                        Pair(first = "job_title", second = currentJob.jobTitle.toString())
                    )
                )
                owner.actionListener?.onJobClick(
                    job = this.job,
                    selectedTab = "UNACTIONED"
                )
            }
            10 -> {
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
                owner.actionListener?.onJobClick(
                    job = this.job,
                    selectedTab = "ACTIONED"
                )
            }
            // onUpgradePremium is never null, so these two kinds always fire. They differ only in
            // the text passed as the second argument.
            11 -> owner.onUpgradePremium.invoke(this.job, "DASHBOARD")
            12 -> owner.onUpgradePremium.invoke(this.job, "NUDGE")
            else -> owner.actionListener?.boost(this.job)
        }
    }
}
