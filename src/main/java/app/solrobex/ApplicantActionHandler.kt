/*
 * Two callbacks drive the applicant list in SolroBexFragment. PaidUnlockSheetLauncher, called with
 * a flag, builds and shows the paid unlock sheet, wires its back, done and skip actions, and logs
 * that the popup was shown. ApplicantActionHandler receives the result of a reject request. It
 * first closes the dialog held by a weak reference. On success it logs the rejection and switches
 * the applicant's row to its undo state, and on error it shows a snackbar with the error message.
 */
package app.solrobex

import app.actions.SheetAction
import app.audio.CandidateUnlockFragment
import app.common2.showErrorSnackbar
import app.credits.sheets.HiltBottomSheetFragment
import app.dashboard.ActionLambda
import Bb.ApiResult
import app.ui.credits.getErrorMessage
import app.ui.credits.logEvent
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference

class PaidUnlockSheetLauncher(
    private val fragment: SolroBexFragment,
    private val onSkipClick: ActionLambda,
    private val applicantRank: Int,
    private val source: String,
    private val applicant: Applicant,
) : Function1<Boolean, Unit> {

    override fun invoke(isCreated: Boolean) {
        val sheet = CandidateUnlockFragment()
        sheet.isCreated = isCreated
        sheet.onBackClick = SheetAction(17)
        sheet.onDoneClick = UnlockDoneAction(applicantRank, 0, fragment, source, applicant)
        sheet.onSkipClick = onSkipClick
        // The sheet is shown before the event is logged, and the logging alone is skipped when the
        // fragment has no context.
        sheet.show(fragment.parentFragmentManager, "PaidDbUnlockBottomSheet")
        fragment.context?.logEvent(
            AnalyticsEvent.PAID_UNLOCK_POPUP_SHOWN,
            mapOf(
                Pair("job_id", fragment.job.jobId.toString()),
                Pair("tabId", fragment.tabId)
            )
        )
    }
}

/**
 * The dialog is held weakly, so this callback never keeps a destroyed sheet alive; if it has
 * already been collected, dismissing is simply skipped.
 */
class ApplicantActionHandler(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: SolroBexFragment,
    private val applicant: Applicant,
    private val applicantRank: Int,
    private val rejectReasonIds: HashSet<*>,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // Every result closes the dialog first, including results that are neither Success nor
        // ErrorResult, which do nothing else.
        dialogRef.get()?.dismiss()
        when (result) {
            is ApiResult.Success -> {
                dialogRef.get()?.dismiss()
                // A missing profile makes candidate_id the string "null", and the reject reason
                // ids are written as a list such as [3, 5], in the set's iteration order.
                fragment.trackFragmentEvent(
                    AnalyticsEvent.ACTION_CANDIDATE_REJECT,
                    mapOf(
                        Pair("candidate_id", applicant.applicantProfile?.candidateId.toString()),
                        Pair("job_title", fragment.job.title ?: ""),
                        Pair("tab_id", fragment.tabId),
                        Pair("sub_tab_id", fragment.subTabId),
                        Pair("rank", applicantRank.toString()),
                        Pair("score", applicant.score.toString()),
                        Pair("job_id", fragment.job.jobId.toString()),
                        Pair("reject_reason_ids", rejectReasonIds.toList().toString()),
                        Pair("feedback", applicant.rejectReason.toString())
                    )
                )
                // The view type is stored as the enum's ordinal, so the adapter must map the same
                // ordinal back, and reordering ViewType would change which row layout is shown.
                applicant.viewType = ViewType.REJECT_UNDO.ordinal
                // The rank is used as the adapter position here, and only that row is rebound.
                fragment.rmAdapter.notifyItemChanged(applicantRank)
            }

            is ApiResult.ErrorResult -> {
                fragment.requireActivity().showErrorSnackbar(
                    getErrorMessage(
                        result.throwable
                    )
                )
            }

        }
    }
}
