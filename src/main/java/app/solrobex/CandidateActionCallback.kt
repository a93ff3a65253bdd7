/*
 * Handles the results of candidate actions on a response-manager list and updates the list
 * afterwards. CandidateActionCallback is a function value that is given an ApiResult, and its
 * actionType picks one of seven branches. These branches cover unlocking a profile, recording call
 * feedback, inviting, calling and messaging a candidate. Some flows take two steps: branch 2 and
 * the else branch store a fetched phone number, change the candidate's status, then observe that
 * request with a new callback of type 3 (messaging) or type 5 (dialer). The state all branches
 * share is the Applicant object, the fragment's job, adapter and counters, and a bottom sheet held
 * weakly that each flow dismisses once it ends.
 */
package app.solrobex

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.common2.WidgetHelper
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.HiltBottomSheetFragment
import app.common.observeLiveData
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.ui.text.showCustomToast
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.InvitationStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Used as an observer callback, so invoke receives whatever value the observed source emits. The
 * rank is the adapter position refreshed after a change and is also reported as the candidate's
 * rank in analytics. The actionType values are 0 unlock, 1 call feedback, 2 phone then MESSAGED, 3
 * message, 4 invite, 5 dial, and anything else means phone then CALLED.
 */
class CandidateActionCallback(
    val fragment: SolroBexFragment,
    val applicant: Applicant,
    val reference: WeakReference<*>,
    val rank: Int,
    val actionType: Int
) : (Any?) -> Unit {

    /**
     * Takes the same values in a different argument order and delegates to the primary
     * constructor, so callers can pass arguments by position in this order.
     */
    constructor(
        reference: WeakReference<*>,
        applicant: Applicant,
        fragment: SolroBexFragment,
        rank: Int,
        actionType: Int
    ) : this(fragment, applicant, reference, rank, actionType)

    /**
     * A third argument order (reference, fragment, applicant), which the else branch picks by
     * naming its first argument.
     */
    constructor(
        reference: WeakReference<*>,
        fragment: SolroBexFragment,
        applicant: Applicant,
        rank: Int,
        actionType: Int
    ) : this(fragment, applicant, reference, rank, actionType)

    /**
     * Every branch casts p1 to ApiResult, so the observed value must be one. Any other value, null
     * included, makes the cast throw before any UI work happens.
     */
    override fun invoke(p1: Any?) {
        when (actionType) {
            // Unlock: marks the profile unlocked and charges one unlock to the job's paid or free
            // counters.
            0 -> {
                // If the weak reference has been cleared, the safe call skips dismiss. If the
                // referent is not a HiltBottomSheetFragment, the cast throws.
                val result = p1 as ApiResult<*>
                (reference.get() as HiltBottomSheetFragment?)?.dismiss()
                if (result is Success) {
                    applicant.applicantProfile?.isUnlocked = true
                    // The counters are read before the update, and each one defaults to 0 when
                    // there is no job post yet. In that case old?.copy returns null, so the update
                    // leaves the state null.
                    val present = fragment.jobPost.value?.freeCountLeft?:0
                    val presentWalletCount = fragment.jobPost.value?.freeCountUsed?:0
                    val presentPaidCount = fragment.jobPost.value?.paidCountUsed?:0
                    applicant.applicantProfile?.isUnlocked = true
                    // For a free job with freeCountLeft 5 and freeCountUsed 2, the result is left
                    // 4 and used 3. For a paid job, only paidCountUsed goes up by one.
                    fragment.jobPost.update { old ->
                        if (fragment.isPaidJob) {
                            old?.copy(paidCountUsed = presentPaidCount + 1)
                        } else {
                            old?.copy(freeCountUsed = presentWalletCount + 1, freeCountLeft = present - 1)
                        }
                    }
                    // Redraws only the unlocked row, so it can show the fields that are now
                    // visible.
                    fragment.rmAdapter.notifyItemChanged(rank)
                    // result.value must be a String or null, otherwise this cast throws.
                    showCustomToast(message = result.value as String?, activity = fragment.requireActivity())
                } else if (result is ErrorResult) {
                    BottomSheetLauncher.showErrorBottomSheet(
                        fragment.requireActivity().supportFragmentManager,
                        CommonUtils.getErrorMessage(result.throwable)
                    )
                }
            }
            // Call feedback: after the save succeeds, logs the call, resets the adapter's state
            // and then acts on the exact feedback text.
            1 -> {
                val result = p1 as ApiResult<*>
                (reference.get() as HiltBottomSheetFragment?)?.dismiss()
                if (result is Success) {
                    // A status containing "reco" maps to the recommended variant, for example
                    // "reco_x" gives "reco_r_called". This value is only sent to analytics and is
                    // not stored on the applicant.
                    val status = if (applicant.status?.contains("reco")  == true) "reco_r_called" else "r_called"
                    CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.ACTION_CANDIDATE_CALL,
                        mapOf(
                            "candidate_status" to (status),
                            "candidate_id" to (applicant.applicantProfile?.userId.toString()),
                            "candidate_name" to (applicant.applicantProfile?.fullName.toString()),
                            "job_title" to (fragment.job.jobTitle ?: ""),
                            "feedback" to (applicant.callFeedback.toString()),
                            "tab_id" to (fragment.tabId),
                            "sub_tab_id" to (fragment.subTabId),
                            "rank" to (rank).toString(),
                            "score" to (applicant.score.toString()),
                            "job_id" to (fragment.job.jobId.toString())
                        ),
                    )

                    // The adapter is cast to ResponseManagerAdapter, so this throws if the state
                    // controller wraps a different adapter.
                    fragment.rmAdapter.stateController().apply { (adapter as ResponseManagerAdapter).resetState(); refresh() }
                    // The feedback checks compare exact strings, so the text must match the
                    // feedback options word for word.
                    if(applicant.callFeedback ==  "Candidate not relevant"){
                        // Collapses any expanded row and redraws every row before the rejection
                        // removes or changes this applicant.
                        fragment.rmAdapter.apply { expandedPosition = -1;notifyDataSetChanged() }
                        fragment.actionDispatcher.rejectApplicant(rank,applicant)
                    } else if (applicant.callFeedback ==  "Invited for Interview"){
                        // The feedback is cleared before the status change, so the applicant moves
                        // on without a stale feedback value.
                        applicant.callFeedback  = null
                        fragment.actionDispatcher.changeApplicantStatus(rank,applicant)
                    } else if (applicant.callFeedback == "Call didn\u2019t connect"){
                        // Cancels any pending refresh before starting a new one, so at most one
                        // delayed redraw is waiting. Because it runs in the fragment's lifecycle
                        // scope, it stops if the fragment is destroyed.
                        fragment.apply { rmAdapter.expandedPosition = -1;pendingJob?.cancel(); pendingJob = lifecycleScope.launch(Dispatchers.Main) {
                            // The row is redrawn 3000 ms later instead of at once.
                            delay(3000)
                            rmAdapter.notifyItemChanged(rank)
                        }}
                    } else {
                        // Same delayed single-row refresh for any other feedback value, including
                        // null.
                        fragment.apply { rmAdapter.expandedPosition = -1;pendingJob?.cancel(); pendingJob = lifecycleScope.launch(Dispatchers.Main) {
                            delay(3000)
                            rmAdapter.notifyItemChanged(rank)
                        }}
                    }
                } else if (result is ErrorResult) {
                    WidgetHelper.showErrorSnackbar(fragment.requireActivity(), CommonUtils.getErrorMessage(result.throwable))
                }
            }
            // Step one of messaging: store the fetched phone number, then change the status to
            // MESSAGED.
            2 -> {
                val result = p1 as ApiResult<*>
                // On success the sheet stays open, because the follow-up callback receives the
                // same reference and dismisses the sheet when the status request finishes.
                if (result is Success) {
                    // A null value becomes an empty string, and it is copied to the profile
                    // because branch 3 reads the phone from there.
                    fragment.updatedPhone =
                        (result.value as String?).orEmpty()
                    applicant.applicantProfile?.phone = fragment.updatedPhone
                    // Recommended applicants, whose status contains "reco", go through
                    // changeInvitationStatus, and all others go through changeStatus.
                    val candidatesResponse = if (applicant.status?.contains("reco") == true)
                        fragment.applicantVM.changeInvitationStatus(
                            InvitationStatus.MESSAGED,
                            fragment.job.jobId, applicant.applicantProfile?.userId
                        ) else {
                        fragment.applicantVM.changeStatus(
                            InvitationStatus.MESSAGED,
                            fragment.job.jobId, applicant.applicantProfile?.userId
                        )
                    }
                    // The status response is handled by a new callback of type 3, which opens the
                    // chat once the server accepts the change.
                    fragment.observeLiveData(
                        candidatesResponse,
                        CandidateActionCallback(
                            reference,
                            applicant,
                            fragment,
                            rank,
                            3
                        )
                    )
                }
                else {
                    (reference.get() as HiltBottomSheetFragment?)?.dismiss()
                    if (result is ErrorResult) {
                        WidgetHelper.showErrorSnackbar(fragment.requireActivity(), CommonUtils.getErrorMessage(result.throwable))
                    }
                }
            }
            // Step two of messaging: opens a WhatsApp chat with the candidate, updates the
            // applicant's status and logs the message.
            3 -> {
                val result = p1 as ApiResult<*>
                (reference.get() as HiltBottomSheetFragment?)?.dismiss()
                if (result is Success) {
                    // The label is set before the chat opens, so the row shows it when it is
                    // redrawn at the end of this branch.
                    applicant.messagedStatus = fragment.getString(R.string.status_sent_via_whatsapp)
                    val phone = applicant.applicantProfile?.phone.orEmpty()
                    // An applicant who has been messaged before gets a chat with no text. A null
                    // or any other status gets the full prefilled message.
                    if (applicant.status in listOf("r_message", "reco_r_message")) {
                        try {
                            // The "91" prefix is added directly in front of the stored number,
                            // with nothing between them.
                            fragment.startActivity(
                                Intent(Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://api.whatsapp.com/send/?phone=${"91"}${phone}&type=phone_number"
                                    )
                                )
                            )
                        }
                        catch (e: Exception) {
                            // Any exception from startActivity is caught. The user sees a
                            // snackbar, Crashlytics records the error, and the status and
                            // analytics updates below still run.
                            showContextSnackbar(fragment.requireContext(), "WhatsApp is not found. Please install WhatsApp.")
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            crashlytics.recordException(e)
                            crashlytics.log("WhatsApp is not found. Please install WhatsApp")
                        }
                    } else {
                        val candidateName = applicant.applicantProfile?.fullName
                        val interviewAddress = fragment.interviewAddress
                        val landingUrl = applicant.applicantProfile?.landingUrl
                        val sharedPreferences =
                            AppPrefs.preferences
                        // Reads the "name" entry from the app's shared preferences, falling back
                        // to the given default when the entry is absent.
                        val recruiterName = sharedPreferences.getString(
                            "name",
                            ""
                        )
                        val jobTitle = fragment.job.jobTitle
                        val companyName = fragment.job.companyName
                        val salary = fragment.job.salary
                        val jobLocation = fragment.job.address

                        // The arguments are formatted by position, so their order must match the
                        // placeholders in msg_whatsapp_share_2.
                        val message = fragment.getString(
                            R.string.msg_whatsapp_share_2,
                            candidateName,
                            jobTitle,
                            companyName,
                            salary,
                            jobLocation,
                            landingUrl,
                            interviewAddress,
                            recruiterName
                        )
                        // Encoding the message keeps spaces, line breaks and '&' from breaking the
                        // text query parameter.
                        val encodedMessage = Uri.encode(message)
                        try {
                            fragment.startActivity(
                                Intent(Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://api.whatsapp.com/send/?phone=${"91"}${phone}&type=phone_number${"&text="}${encodedMessage}"
                                    )
                                )
                            )
                        }
                        catch (e: Exception) {
                            showContextSnackbar(fragment.requireContext(), "WhatsApp is not found. Please install WhatsApp.")
                            val crashlytics = FirebaseCrashlytics.getInstance()
                            crashlytics.recordException(e)
                            crashlytics.log("WhatsApp is not found. Please install WhatsApp")
                        }
                    }
                    // Set after the chat opens. Keeping "reco" in the status preserves the
                    // recommended path for later actions, so "reco_r_called" becomes
                    // "reco_r_message".
                    applicant.status = if(applicant.status?.contains("reco") == true) "reco_r_message" else "r_message"
                    // candidate_status is computed from the status just assigned, which contains
                    // "reco" only if the previous status did.
                    CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.ACTION_CANDIDATE_MESSAGE,
                        mapOf(
                        "candidate_status" to (if(applicant.status?.contains("reco") == true) "reco_r_message" else "r_message"),
                        "candidate_id" to (applicant.applicantProfile?.userId.toString()),
                        "candidate_name" to (applicant.applicantProfile?.fullName.toString()),
                        "job_title" to (fragment.job.jobTitle ?: ""),
                        "job_id" to (fragment.job.jobId.toString()),
                        "tab_id" to (fragment.tabId),
                        "sub_tab_id" to (fragment.subTabId),
                        "rank" to (rank).toString(),
                        "score" to (applicant.score.toString()),
                    ))

                    // Redraws the row so it shows the new status and messaged label.
                    fragment.rmAdapter.notifyItemChanged(rank)
                }
                else {
                    if (result is ErrorResult) {
                        WidgetHelper.showErrorSnackbar(fragment.requireActivity(), CommonUtils.getErrorMessage(result.throwable))
                    }
                }
            }
            // Invite: logs the invite, marks the applicant as invited and briefly shows a
            // confirmation sheet.
            4 -> {
                val result = p1 as ApiResult<*>
                (reference.get() as HiltBottomSheetFragment?)?.dismiss()
                if (result is Success) {
                    CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.ACTION_INVITE_FOR_INTERVIEW,
                        mapOf(
                            "candidate_status" to  (if(applicant.status?.contains("reco") == true) "reco_r_invited" else "r_shortlisted"),
                            "tab_id" to (fragment.tabId),
                            "job_id" to (fragment.job.jobId.toString()),
                            "sub_tab_id" to (fragment.subTabId),
                            "rank" to (rank).toString(),
                            "score" to (applicant.score.toString()),
                            "candidate_name" to (applicant.applicantProfile?.fullName.toString()),
                            "candidate_id" to (applicant.applicantProfile?.userId.toString()),
                            "job_posted_on" to (fragment.job.postedOn.toString()),
                            "job_title" to (fragment.job.jobTitle.toString())
                        ),
                    )
                    // Recommended applicants become "reco_r_invited" and all others become
                    // "r_shortlisted", matching the analytics value above.
                    val status = if(applicant.status?.contains("reco")  == true) "reco_r_invited" else "r_shortlisted"
                    // contactMade is a fragment-level flag, also set by branch 5, that records
                    // that the recruiter reached a candidate.
                    fragment.contactMade = true
                    applicant.inviteStatus = "Invited just now"
                    applicant.status = status
                    applicant.infoText = "Invited just now"
                    // Switches the row to the INFO layout, so it shows infoText.
                    applicant.viewType = ViewType.INFO.ordinal
                    fragment.rmAdapter.apply {
                        // A value of -1 means no row is expanded. If a row is expanded, it is
                        // collapsed and every row is redrawn. Otherwise only this row is redrawn.
                        if (expandedPosition > -1){
                            expandedPosition = -1
                            notifyDataSetChanged()
                        } else {
                            notifyItemChanged(rank)
                        }
                    }
                    // The sheet is stored on the fragment so the delayed task below can dismiss
                    // the same instance.
                    fragment.inviteSheet = CandidateInviteBottomSheet()
                    fragment.inviteSheet?.show(fragment.parentFragmentManager,"CandidateInviteBottomSheet")
                    // The confirmation closes on its own about 3000 ms later.
                    fragment.launchAfterDelay(3000L) {
                        fragment.inviteSheet?.dismiss()
                    }
                } else {
                    if (result is ErrorResult) {
                        WidgetHelper.showErrorSnackbar(fragment.requireActivity(), CommonUtils.getErrorMessage(result.throwable))
                    }
                }
            }
            // Step two of calling: opens the dialer with the stored phone number and logs the
            // call.
            5 -> {
                val result = p1 as ApiResult<*>
                (reference.get() as HiltBottomSheetFragment?)?.dismiss()
                if (result is Success) {
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in and
                    // does not place the call. Unlike branch 3, this startActivity is not wrapped
                    // in a try block.
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("tel:${applicant.applicantProfile?.phone}")),
                    )
                    val status = if(applicant.status?.contains("reco") == true) "reco_r_called" else "r_called"
                    fragment.contactMade = true
                    CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.ACTION_CANDIDATE_CALL,
                        mapOf(
                            "candidate_status" to status,
                            "candidate_id" to (applicant.applicantProfile?.userId.toString()),
                            "candidate_name" to (applicant.applicantProfile?.fullName.toString()),
                            "job_title" to (fragment.job.jobTitle ?: ""),
                            "tab_id" to (fragment.tabId),
                            "sub_tab_id" to (fragment.subTabId),
                            "rank" to (rank).toString(),
                            "score" to (applicant.score.toString()),
                            "job_id" to fragment.job.jobId.toString(),
                        ),
                    )
                } else {
                    if (result is ErrorResult) {
                        WidgetHelper.showErrorSnackbar(fragment.requireActivity(), CommonUtils.getErrorMessage(result.throwable))
                    }
                }
            }

            else -> {
                // Step one of calling, the default for any unlisted actionType: store the fetched
                // phone number, then change the status to CALLED.
                val result = p1 as ApiResult<*>
                if (result is Success) {
                    fragment.updatedPhone =
                        (result.value as String?).orEmpty()
                    applicant.applicantProfile?.phone = fragment.updatedPhone
                    val candidatesResponse = if (applicant.status?.contains("reco") == true)
                        fragment.applicantVM.changeInvitationStatus(
                            InvitationStatus.CALLED,
                            fragment.job.jobId, applicant.applicantProfile?.userId
                        ) else {
                        fragment.applicantVM.changeStatus(
                            InvitationStatus.CALLED,
                            fragment.job.jobId, applicant.applicantProfile?.userId
                        )
                    }
                    // The named first argument selects the constructor with the order reference,
                    // fragment, applicant. The same weak reference is passed on, so the dialer
                    // step dismisses the sheet.
                    fragment.observeLiveData(
                        candidatesResponse,
                        CandidateActionCallback(
                            reference = reference,
                            fragment,
                            applicant,
                            rank,
                            5
                        )
                    )
                } else {
                    (reference.get() as HiltBottomSheetFragment?)?.dismiss()
                    if (result is ErrorResult) {
                        WidgetHelper.showErrorSnackbar(
                            fragment.requireActivity(),
                            CommonUtils.getErrorMessage(result.throwable)
                        )
                    }
                }
            }
        }
    }
}
