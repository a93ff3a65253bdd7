/*
 * Handles an applicant row action from the adapter: kind 0 passes the applicant to the reject
 * callback, and any other kind logs a cancel event and collapses the row back to its info view
 * with its call feedback cleared.
 */
package app.applicant.ui

import android.view.View
import app.solrobex.ApplicantAdapter
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import kotlin.Unit

class ApplicantActionLambda(
  val adapter: ApplicantAdapter,
  val applicant: Applicant,
  val kind: Int,
) : Function1<Any, Unit> {
  override fun invoke(input: Any) {
    val view = input as View
    when (kind) {
      0 -> adapter.onRejectClick.invoke(applicant)
      else -> {
        CommonUtils.logEvent(
          adapter.context,
          AnalyticsEvent.CMP_WA_CANCEL,
          mapOf(Pair("job_id", adapter.job.jobId.toString())),
        )
        adapter.onApplicantClick.invoke(false)
        adapter.expandedPosition = -1
        applicant.viewType = ViewType.INFO.ordinal
        applicant.applicantProfile?.recruiterCallFeedbackSubmitted = false
        applicant.selectedFeedback = null
        // Refresh comes after every reset so the redraw shows the collapsed info state.
        adapter.refresh()
      }
    }
  }
}
