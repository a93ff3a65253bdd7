/*
 * Binds one job to a dashboard fragment and runs one of several job actions chosen by an index, as
 * a no-argument callback. Several indexes dismiss the share tooltip by clearing the fragment's
 * compose view and animating the first ActiveJobsFragment among its tabs. Index 1 opens the
 * close-job sheet with the job, its age as text and its review status, and wires the sheet's close
 * action to DashboardAction index 2. Index 2 hands withJobAction a new instance at index 7. That
 * index captures the share view as a bitmap and passes it to downloadDorraDexImage.
 */
package app.dashboard

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.view.doOnNextLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import app.ui.credits.trackFragmentEvent
import crash.CrashReporter
import app.brinodor.BrinoDorFragment
import app.ui.text.formatTimeSpan
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.launch
import java.util.Calendar

class JobActionCallback(
    val fragment: DashboardFragment,
    val job: Job,
    val actionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        val currentJob = job
        val host = fragment
        when (actionIndex) {
            0 -> host.highlightJob(currentJob.jobId, false)
            1 -> {
                host.binding.composeView.setContent { }
                // Only the first ActiveJobsFragment is animated. If the tabs hold none, the
                // animation is skipped but the event is still tracked.
                val activeJobsFragments = host.tabFragments.filterIsInstance<ActiveJobsFragment>()
                if (activeJobsFragments.isNotEmpty()) {
                    activeJobsFragments[0].animateHeight()
                }
                host.trackFragmentEvent(AnalyticsEvent.CLOSE_JOB_CLICKED, mapOf("job_id" to currentJob.jobId.toString(), "job_title" to currentJob.jobTitle.toString()))
                val underReview = currentJob.isUnderReview()
                // The age is now minus the creation time in milliseconds. A job created 90000 ms
                // ago gives formatTimeSpan(90000). A missing creation time uses the fixed phrase
                // instead.
                val diff = Calendar.getInstance().timeInMillis
                val time = currentJob.createdAt?.time
                val diffTime =
                    if (time != null) formatTimeSpan(diff - time) else "very short span of time"
                // The sheet is shown only while the fragment still has a view. A callback that
                // arrives after the view is gone only clears, animates and tracks.
                if (host.view != null) {
                    val sheet = BrinoDorFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("com.lanletra.recruiter.EXTRA_JOB", currentJob)
                    bundle.putString("job_diff", diffTime)
                    bundle.putBoolean("job_is_under_review", underReview)
                    sheet.arguments = bundle
                    sheet.onCloseAction = DashboardAction(host, 2)
                    sheet.show(host.parentFragmentManager, "CloseJobBottomSheet")
                }
            }
            2 -> host.withJobAction(currentJob, JobActionCallback(host, currentJob, 7))
            3 -> {
                host.binding.composeView.setContent { }
                val activeJobsFragments = host.tabFragments.filterIsInstance<ActiveJobsFragment>()
                if (activeJobsFragments.isNotEmpty()) {
                    activeJobsFragments[0].animateHeight()
                }
                host.trackFragmentEvent(AnalyticsEvent.DASHBOARD_JOB_SHARE_TOOLTIP_DISMISS, mapOf("job_id" to currentJob.jobId.toString(), "job_title" to currentJob.jobTitle.toString(), "source" to "tooltip"))
            }
            4 -> {
                val activeJobsFragments = host.tabFragments.filterIsInstance<ActiveJobsFragment>()
                if (activeJobsFragments.isNotEmpty()) {
                    // Indexes 4 and 5 differ only in the status string given to onJobClick. Unlike
                    // indexes 1 and 3, they clear the compose view only when an ActiveJobsFragment
                    // exists.
                    activeJobsFragments[0].onJobClick(currentJob, "ACTIONED")
                    activeJobsFragments[0].animateHeight()
                    host.binding.composeView.setContent { }
                }
            }
            5 -> {
                val activeJobsFragments = host.tabFragments.filterIsInstance<ActiveJobsFragment>()
                if (activeJobsFragments.isNotEmpty()) {
                    activeJobsFragments[0].onJobClick(currentJob, "UNACTIONED")
                    activeJobsFragments[0].animateHeight()
                    host.binding.composeView.setContent { }
                }
            }
            6 -> host.upgradeJob(currentJob)
            else -> {
                // Exceptions thrown while the capture is being scheduled go to the crash reporter.
                // The tracking call sits inside the same try, so it is skipped when scheduling
                // throws.
                try {
                    var bitmap: Bitmap? = null
                    with(host.binding) {
                        // Capture the share image only once the view has been laid out
                        if (downloadView.isLaidOut && !downloadView.isLayoutRequested) {
                            // A view that is already laid out is captured in a coroutine on the
                            // fragment's lifecycle scope. Otherwise the capture waits for the next
                            // layout pass.
                            host.lifecycleScope.launch {
                                bitmap = downloadView.drawToBitmap()
                                host.downloadDorraDexImage(bitmap)
                            }
                        } else {
                            downloadView.doOnNextLayout {
                                bitmap = downloadView.drawToBitmap()
                                host.downloadDorraDexImage(bitmap)
                            }
                        }
                    }
                    host.trackFragmentEvent(AnalyticsEvent.DOWNLOAD_JOB_SHARE_IMAGE, mapOf("source" to "tooltip", "job_id" to currentJob.jobId.toString(), "job_title" to currentJob.jobTitle.toString()))
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                }
            }
        }
    }
}
