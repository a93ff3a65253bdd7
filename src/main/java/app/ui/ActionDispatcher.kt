/*
 * Routes recruiter actions from an applicant list screen and a dashboard activity to view-model
 * requests, dialogs and navigation. The untyped host is cast inside each method, to
 * SolroBexFragment for applicant and boost actions and to DashboardActivity for dashboard
 * messages, so it must hold the matching type before any call, or the cast throws. Applicant
 * actions usually show a progress bottom sheet, start a LiveData request on the fragment's
 * applicantVM, and observe it on the fragment with a callback that gets the applicant, the list
 * position and an integer action code. Email errors are told apart by their exact text and lead to
 * a dialog, a navigation or a toast.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.common.UiUtils
import app.solrobex.CandidateActionCallback
import app.solrobex.CandidateEventHandler
import app.solrobex.SolroBexTask
import app.solrobex.JobMiniPlanLoader
import com.google.android.material.tabs.TabLayout
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import app.ui.text.showActivityToast
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.HiltBottomSheetFragment
import app.di3.ActionGlobalEmailVerification
import app.di3.ActionGlobalEmailVerifiedFragment
import app.di3.ActionGlobalMiniBoostBottomSheet
import app.postjob.ui.EmailDialogFragment
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.InvitationStatus
import java.lang.ref.WeakReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import app.util.UiHelpers
import observing.LiveDataHelpers
import session.SessionTask
import app.dashboard3.EmailChangeListener
import app.ui.credits.CommonUtils

open class ActionDispatcher {

    /**
     * Set through the second constructor or assigned directly; null or a host of the wrong type
     * makes the cast in the called method throw.
     */
    var host: Any? = null

    constructor()

    constructor(host: Any?) {
        this.host = host
    }

    companion object {
        @JvmStatic
        fun showEmailError(activity: DashboardActivity, errorMessage: String) {
            // Matching is exact string equality, so any change in wording, case or punctuation
            // falls through to the toast branch.
            when (errorMessage) {
                "This email id is already in use. Please try another email id." -> {
                    val changeEmailDialog = EmailDialogFragment()
                    changeEmailDialog.updateListener = EmailChangeListener(activity)

                    val args = Bundle()
                    // The SessionTask instance is treated as a suspend block and run with
                    // runBlocking, which blocks the calling thread until it returns; its result is
                    // cast to User?, so a missing user puts a null email extra.
                    @Suppress("UNCHECKED_CAST")
                    val loadUser = SessionTask(2, null) as suspend CoroutineScope.() -> Any?
                    val loggedInUser = runBlocking(EmptyCoroutineContext, loadUser) as User?
                    args.putString("com.lanletra.recruiter.EXTRA_NEW_EMAIL", loggedInUser?.email)
                    args.putString("error_string", errorMessage)
                    changeEmailDialog.arguments = args

                    changeEmailDialog.show(
                        activity.supportFragmentManager,
                        "ChangeEmailBottomSheet"
                    )
                }

                "Your email id is already verified. Kindly refresh this page.", "3 Links have been shared. Kindly try again after sometime." -> {
                    // Both messages lead to the same verified screen.
                    activity.navController.navigate(ActionGlobalEmailVerifiedFragment())
                }

                else -> {
                    // Any other message, including an unknown server error, is only shown as a
                    // toast.
                    activity.showActivityToast(errorMessage)
                }
            }
        }
    }

    fun fetchApplicantPhone(
        position: Int,
        applicant: Applicant
    ) {
        // Only these two tab ids record the feedback position and applicant on the fragment; other
        // tabs still fetch the phone but leave those fields as they were.
        val eligibleTabs = arrayOf("UNACTIONED", "ACTIONED")
        val fragment = host as SolroBexFragment

        if (eligibleTabs.contains(fragment.tabId)) {
            fragment.feedbackPosition = position
            fragment.rmAdapter.pendingRebindPosition = position
            fragment.feedbackApplicant = applicant
            fragment.feedbackApplicantPosition = position
        }

        val manager = fragment.parentFragmentManager
        val dialog: DialogFragment = HiltBottomSheetFragment()
        if (manager != null) {
            dialog.show(manager, "ProgressDialogFragment")
        }

        // The callback gets only a weak reference, so it does not keep the dialog reachable and
        // may find it already cleared.
        val dialogRef = WeakReference(dialog)

        val vm = fragment.applicantVM
        val userId = applicant.user_id.toString()
        val userToken = applicant.userToken
        val job = fragment.job
        // The fragment is the lifecycle owner, so the callback runs only while the fragment's
        // lifecycle is active; action code 6 goes to the callback.
        LiveDataHelpers.observe(
            fragment,
            vm.getApplicantPhone(userId, userToken, job.jobId),
            CandidateActionCallback(fragment, applicant, dialogRef, position, 6)
        )
    }

    /**
     * A non-empty message goes to showEmailError; null or an empty string (length 0) instead
     * refreshes the dashboard and navigates to email verification with isEmailSent set to true.
     */
    fun onDashboardMessage(value: Any?) {
        val errorMsg = value as String?
        val activity = host as DashboardActivity
        if (errorMsg != null && errorMsg.length != 0)
            showEmailError(activity, errorMsg)
        else {
            activity.supportFragmentManager.setFragmentResult(
                "REFRESH_DASHBOARD",
                UiUtils.emptyBundle()
            )
            val navController = activity.navController
            val directions = ActionGlobalEmailVerification()
            directions.arguments.put("isEmailSent", true)
            navController.navigate(directions)
        }
        // Posted after either branch, so profile listeners are told about an update whether or not
        // there was an error.
        activity.supportFragmentManager.setFragmentResult(
            "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE",
            UiUtils.emptyBundle()
        )
    }

    fun changeApplicantStatus(position: Int, applicant: Applicant) {
        val fragment = host as SolroBexFragment

        val manager = fragment.parentFragmentManager
        val dialog: DialogFragment = HiltBottomSheetFragment()
        if (manager != null) {
            dialog.show(manager, "ProgressDialogFragment")
        }
        val dialogRef = WeakReference(dialog)

        val status = applicant.status

        // The check is case-sensitive: "recommended" contains "reco" and sends an INVITED
        // invitation change, while "Recommended" or a null status goes to changeStatus with
        // SHORTLISTED.
        val result = if (status != null && status.contains("reco")) {
            fragment.applicantVM.changeInvitationStatus(
                InvitationStatus.INVITED,
                fragment.job.jobId,
                applicant.applicantProfile?.userId
            )
        } else {
            fragment.applicantVM.changeStatus(
                InvitationStatus.SHORTLISTED,
                fragment.job.jobId,
                applicant.applicantProfile?.userId
            )
        }
        LiveDataHelpers.observe(
            fragment,
            result,
            CandidateActionCallback(dialogRef, fragment, applicant, position, 4)
        )
    }

    fun onBoostClick(job: Job) {
        // Missing boost details count as 0 used and 0 allowed; for example, a limit of 3 with 1
        // used gives 2 available.
        val usedBoosts = job.boostDetails?.current_mini_boost_count ?: 0
        val boostLimit = job.boostDetails?.total_mini_boost_limit ?: 0
        val availableBoosts = boostLimit - usedBoosts
        val event = AnalyticsEvent.P7
        val jobId = job.jobId
        val params = hashMapOf(
            "job_id" to jobId.toString(),
            "source" to "DASHBOARD",
            "free_boost_consumed" to AppPrefs.isFreeBoostConsumed().toString(),
            "total_available_credits" to AppPrefs.totalAvailableCredits.toString(),
            "available_boost" to availableBoosts.toString()
        )
        val fragment = host as SolroBexFragment
        CommonUtils.trackFragmentEvent(fragment, event, params)
        // While the free boost is unused, the mini boost sheet opens no matter what the counts
        // are, and the credit lookup is skipped.
        if (!AppPrefs.isFreeBoostConsumed()) {
            val navController = UiHelpers.findNavController(fragment)
            navController.navigate(ActionGlobalMiniBoostBottomSheet(job, true))
            return
        }
        // With boosts left, the profile credit is loaded and JobMiniPlanLoader gets the available
        // count and the limit; with 1 of 3 used it gets 2 and 3.
        if (usedBoosts < boostLimit) {
            LiveDataHelpers.observe(
                fragment,
                fragment.profileVM.getProfileCredit(),
                JobMiniPlanLoader(fragment, job, availableBoosts, boostLimit)
            )
            return
        }
        // Reached when the free boost is consumed and used is at or above the limit, which
        // includes a job with no boost details (0 of 0).
        CommonUtils.trackFragmentEvent(
            fragment,
            AnalyticsEvent.BOOST_INELIGIBLE_ERROR_POPUP_SHOWN,
            hashMapOf(
                "job_id" to jobId.toString(),
                "free_boost_consumed" to AppPrefs.isFreeBoostConsumed().toString(),
                "total_available_credits" to AppPrefs.totalAvailableCredits.toString(),
                "available_boost" to availableBoosts.toString(),
                "not_allowed_reason" to "All Boosts Consumed"
            )
        )
        BottomSheetLauncher.showInfoDialog(
            fragment.parentFragmentManager,
            "Boost Limit Reached",
            "You have used all your available boosts for this job"
        )
    }

    fun rejectApplicant(position: Int, applicant: Applicant) {
        // The row is marked for removal and rebound at once, without waiting for the request, so
        // the list changes even if the request later fails.
        applicant.viewType = ViewType.REMOVE.ordinal
        val fragment = host as SolroBexFragment
        val status = applicant.status

        // The same "reco" split as changeApplicantStatus, but both paths send REJECTED and pass
        // the stored reject reason.
        val result = if (status != null && status.contains("reco")) {
            fragment.applicantVM.changeInvitationStatus(
                InvitationStatus.REJECTED,
                fragment.job.jobId,
                applicant.applicantProfile?.userId,
                reasonText = applicant.rejectReason
            )
        } else {
            fragment.applicantVM.changeStatus(
                InvitationStatus.REJECTED,
                fragment.job.jobId,
                applicant.applicantProfile?.userId,
                reasonText = applicant.rejectReason
            )
        }
        // Action code 0; no progress dialog is shown for rejection.
        LiveDataHelpers.observe(fragment, result, CandidateEventHandler(fragment, applicant, position, 0))
        fragment.rmAdapter.notifyItemChanged(position)
    }

    fun undoApplicantStatus(position: Int, applicant: Applicant, status: String) {
        val fragment = host as SolroBexFragment
        val vm = fragment.applicantVM
        // A null user_id is sent as 0, and the given status string is passed through unchanged,
        // with action code 1 for the callback.
        val userId = applicant.user_id ?: 0
        val job = fragment.job
        LiveDataHelpers.observe(
            fragment,
            vm.undoCandidateStatus(userId, job.jobId, status),
            CandidateEventHandler(fragment, applicant, position, 1)
        )
    }

}
