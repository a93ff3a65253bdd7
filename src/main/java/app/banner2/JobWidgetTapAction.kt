/*
 * Tap handler that always acts on the first job in the list: with openInApp it turns the widget
 * config into a navigate action for the job-list path matching that job's status and hands it to
 * onClick; otherwise it toasts that job's disable reason.
 */
package app.banner2

import android.app.Activity
import models.JobPostRequestHolder
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entities.userdashboard.Analytics
import com.lanletra.recruiter.base.entities.userdashboard.JobWidgetItem
import com.lanletra.recruiter.base.entities.userdashboard.WidgetAction
import com.lanletra.recruiter.base.entities.userdashboard.WidgetData
import com.lanletra.recruiter.base.enums.TabType

class JobWidgetTapAction(
    private val activity: Activity?,
    private val jobs: List<JobWidgetItem>,
    private val onClick: (JobPostRequestHolder) -> Unit,
    private val widget: JobPostRequestHolder,
    private val openInApp: Boolean
) : () -> Unit {
    override fun invoke() {
        if (openInApp) {
            // An empty jobs list throws here; for example, a status string "UNDER_REVIEW" is
            // lowercased to "under_review" before lookup.
            val tabType = TabType.fromString(jobs[0].status.toString().lowercase())
            // UNDER_REVIEW and UNDER_REVIEW2 share one path, and every remaining tab type falls to
            // close_reject_archived.
            val metricTapTarget = when (tabType) {
                TabType.LIVE -> "/job-list/live"
                TabType.UNDER_REVIEW,
                TabType.UNDER_REVIEW2 -> "/job-list/under_review"

                else                      -> "/job-list/close_reject_archived"
            }
            // Only analytics, action and data are replaced; the click event is fixed, and the
            // source is copied from the old analytics.
            val copyConfigure = widget.widgetConfig.copy(
                analytics = Analytics(clickEvent = "JOB_CARD_CLICKED", source = widget.widgetConfig.analytics?.source),
                action = WidgetAction(type = "navigate", target = metricTapTarget),
                data = WidgetData(
                    jobId = jobs[0].id
                )
            )
            onClick(
                JobPostRequestHolder.of(
                    copyConfigure
                )
            )
        } else {
            // Skipped without any message when the reason or the activity is null.
            jobs[0].cmpDisableReason?.let { message ->
                activity?.let { CommonUtils.sendToastBroadcast(it, message) }
            }
        }
    }
}
