/*
 * Tap handler for the job at a given position: with openInApp it rewrites the widget config into a
 * navigate action aimed at the job-list path for that job's status and passes it to onClick;
 * otherwise it toasts the job's disable reason.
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

class JobWidgetIndexTapAction(
    private val openInApp: Boolean,
    private val jobs: List<JobWidgetItem>,
    private val index: Int,
    private val widget: JobPostRequestHolder,
    private val onClick: (JobPostRequestHolder) -> Unit,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        if (openInApp) {
            // An index outside jobs throws here; the status is turned into a lowercase string
            // before TabType.fromString looks it up.
            val tabType = TabType.fromString(jobs[index].status.toString().lowercase())
            // Any tab type other than LIVE or the two under-review types, such as an unmatched
            // one, goes to close_reject_archived.
            val metricTapTarget = when (tabType) {
                TabType.LIVE -> "/job-list/live"
                TabType.UNDER_REVIEW,
                TabType.UNDER_REVIEW2 -> "/job-list/under_review"
                else                      -> "/job-list/close_reject_archived"
            }
            // copy keeps every other config field; the new analytics carries over only the
            // original source, null when there was none.
            val copyConfigure = widget.widgetConfig.copy(
                analytics = Analytics(clickEvent = "JOB_CARD_CLICKED", source = widget.widgetConfig.analytics?.source),
                action = WidgetAction(type = "navigate", target = metricTapTarget),
                data = WidgetData(jobId = jobs[index].id)
            )
            onClick(
                JobPostRequestHolder.of(
                    copyConfigure
                )
            )
        } else {
            // Nothing happens when the job has no disable reason or activity is null.
            jobs[index].cmpDisableReason?.let { message ->
                activity?.let { CommonUtils.sendToastBroadcast(it, message) }
            }
        }
    }

}
