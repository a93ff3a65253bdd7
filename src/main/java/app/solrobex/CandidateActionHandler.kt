/*
 * Routes a two-argument candidate manager callback, where the constructor's action value picks the
 * branch. Action 0 passes the position and an Int to the screen's database-match dialog. Any other
 * action treats the second value as an Applicant. It logs a call-feedback analytics event, shows a
 * progress dialog and sends a CALLED status change. It then passes the request's result to
 * CandidateActionCallback.
 */
package app.solrobex

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import app.ui.credits.trackEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.InvitationStatus
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.common.observeLiveData
import java.lang.ref.WeakReference

/**
 * Candidate manager callbacks taking a position and a second value; [action] selects the branch.
 */
class CandidateActionHandler(
    private val fragment: SolroBexFragment,
    private val action: Int,
) : Function2<Int, Any?, Unit>
{
    /**
     * The second value must be an Int for action 0 and an Applicant otherwise; any other type
     * makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Int, p2: Any?) {
        when (action) {
            0 -> fragment.showDatabaseMatchDialog(p1, p2 as Int)
            else -> {
                val applicant = p2 as Applicant
                // The screen that owns the call feedback flow.
                val host = fragment
                host.trackEvent(AnalyticsEvent.CALL_FEEDBACK_SUBMIT,
                    mapOf("filter_ids" to host.filterIds,
                        "tab_id" to host.tabId,
                        "job_id" to host.job.jobId.toString()))

                val fragmentManager: FragmentManager? = host.parentFragmentManager
                val progressDialog: DialogFragment = ProgressDialogFragment()
                // If the manager is null, the dialog is never shown, but the status request below
                // is still sent.
                fragmentManager?.let { it1 -> progressDialog.show(it1, "ProgressDialogFragment") }
                // The callback gets only a weak reference, so it does not by itself keep the
                // dialog reachable.
                val progressDialogRef = WeakReference(progressDialog)
                // A null status makes the "reco" check false, so such applicants take
                // changeStatus.
                val getInvitationStatus = applicant.status
                // Recommended candidates go through the invitation flow, others through the status flow
                val callFeedbackLiveData =
                    if (getInvitationStatus?.contains("reco") == true)
                        host.applicantVM.changeInvitationStatus(InvitationStatus.CALLED,
                        host.job.jobId, applicant.applicantProfile?.userId,
                        subStatus = applicant.callFeedback)
                    else
                        host.applicantVM.changeStatus(InvitationStatus.CALLED, host.job.jobId,
                        applicant.applicantProfile?.userId, subStatus = applicant.callFeedback)
                // The callback receives the dialog reference, the applicant, the screen, the list
                // position and a fixed branch value of 1.
                host.observeLiveData(callFeedbackLiveData, CandidateActionCallback(progressDialogRef, applicant, host, p1, 1))
            }
        }
    }
}
