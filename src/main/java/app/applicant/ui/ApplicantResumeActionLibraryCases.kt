// The case of ApplicantResumeAction for kinds other than 0 (the resume preview), kept aside, out of
// the build: it needs ResumeCallAction and DocumentPreviewFragment.callAction, which no file has, and
// no app code builds the action with those kinds (the card's audio row builds kind 0).
package app.applicant.ui

import android.os.Bundle
import app.callbacks.ResumeCallAction
import app.solrobex.DocumentPreviewFragment
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

class ApplicantResumeActionLibraryCases(
  val holder: JobDetailsViewHolder,
  val applicant: Applicant,
  val kind: Int,
) {
  fun invoke() {
    when (kind) {
      else -> {
        // Nothing is logged or shown when there is no action handler.
        holder.actionHandler?.let {
          val position = holder.itemPosition()
          val fragment = it.host as SolroBexFragment
          CommonUtils.trackFragmentEvent(
            fragment,
            AnalyticsEvent.ACTION_OPEN_RESUME,
            mapOf(
              Pair("candidate_status", applicant.status.toString()),
              Pair("candidate_id", applicant.applicantProfile?.userId.toString()),
              Pair("candidate_name", applicant.applicantProfile?.fullName.toString()),
              Pair("job_title", fragment.job.jobTitle.orEmpty()),
              Pair("tab_id", fragment.tabId),
              Pair("job_id", fragment.job.jobId.toString()),
            ),
            4,
          )
          // The applicant and job go into the arguments bundle. The call action is set on the
          // fragment itself, so it is not part of the saved arguments.
          val resumeDialogFragment =
            Bundle().let { bundle ->
              val resumeDialogFragment = DocumentPreviewFragment()
              bundle.putSerializable("com.lanletra.recruiter.EXTRA_CANDIDATE", applicant)
              bundle.putSerializable("EXTRA_SERIALIZABLE", fragment.job)
              bundle.putString("EXTRA_DATA_CALL_TEXT", "")
              resumeDialogFragment.callAction = ResumeCallAction(it, position, applicant, 2)
              resumeDialogFragment.arguments = bundle
              resumeDialogFragment
            }
          resumeDialogFragment.show(fragment.parentFragmentManager, "ResumeDialogFragment")
        }
      }
    }
  }
}
