package app.dispatch2

import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import V.ComposeCalls
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import app.solrobex.CallFeedbackDialogFragment
import app.solrobex.CandidateFeedbackFragment
import app.common.ApplicantDetails
import app.common.GtmSlideContent
import app.common.observeResponse
import app.dashboard.ActiveJobsFragment
import app.dashboard.CallbackHandler
import app.dashboard.DashboardResultCallback
import app.brinodor.FunctionObserver
import app.brinodor.BrinoDorFragment
import app.applicant.feedback.CandidateFilterViewModel
import app.company.profile.CompanyDocumentInfo
import app.company.profile.DocumentStatusContent
import app.company.profile.ProfileStatItem
import app.company.profile.StatCard
import app.credits.sheets.HiltBottomSheetFragment
import app.home.HomeHostState
import app.jobs.ui2.JobUiUtils.AnswerOptionRow
import app.recruiter.serialization.OptionType
import app.ui.credits.CommonUtils
import app.ui.text.hideKeyboard
import app.user.prefs.AnalyticsEvent
import app.util.UiHelpers
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.gtm.GtmSlide
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.profile.ProfileFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/** Two-argument callback; [index] selects which action runs on [target]. */
class ActionLambda(val target: Any, val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The index picks one fixed action. Each branch casts target and the two arguments to the
     * types that action expects, so a mismatched pairing fails with a ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.index) {
            0 -> {
                // Restart entry for a composable: first is the Composer and second is ignored. The
                // same pattern is used for indexes 6 and 10 to 13 and for the fallback.
                ComposeCalls.run(first as Composer) { GtmSlideContent(target as GtmSlide) }
                return Unit
            }
            1 -> {
                val enabled = first as Boolean
                val optionType = second as OptionType
                val brinoDorFragment = target as BrinoDorFragment
                (brinoDorFragment.binding.chipSubmit as Chip).setEnabled(enabled)
                // The keyboard is hidden only once an option other than NONE is chosen. The chip's
                // enabled state follows the first argument in every case.
                if (optionType != OptionType.NONE) {
                    hideKeyboard(brinoDorFragment.binding.etResponse as AppCompatEditText)
                    (brinoDorFragment.binding.etResponse as AppCompatEditText).clearFocus()
                }
                return Unit
            }
            2 -> {
                val job = first as Job
                val source = second as String?
                val isDashboard = "DASHBOARD".equals(source)
                val activeJobsFragment = target as ActiveJobsFragment
                if (isDashboard) {
                    CommonUtils.trackFragmentEvent(
                        activeJobsFragment,
                        AnalyticsEvent.DASHBOARD_UPGRADE_TO_PREMIUM_CLICK,
                        hashMapOf(
                            "job_id" to job.jobId.toString(),
                            "jobPlan" to job.jobPlan.toString(),
                            "source" to source
                        )
                    )
                } else if ("NUDGE".equals(source)) {
                    CommonUtils.trackFragmentEvent(
                        activeJobsFragment,
                        AnalyticsEvent.JOB_INSIGHT_CLICKED,
                        hashMapOf(
                            "job_id" to job.jobId.toString(),
                            "jobPlan" to job.jobPlan.toString(),
                            "source" to source
                        )
                    )
                }
                val fragmentManager: FragmentManager? = activeJobsFragment.getParentFragmentManager()
                val progressDialog: DialogFragment = HiltBottomSheetFragment()
                // The progress dialog is shown only when a fragment manager is available, but it
                // is passed to the callback either way.
                if (fragmentManager != null) {
                    progressDialog.show(fragmentManager, "ProgressDialogFragment")
                }
                // Held weakly so the pending response does not keep the dialog alive.
                val weakReference = WeakReference(progressDialog)
                observeResponse(
                    activeJobsFragment,
                    activeJobsFragment.profileVM.getProfileCredit(),
                    DashboardResultCallback(1, weakReference as WeakReference<HiltBottomSheetFragment>, activeJobsFragment, job)
                )
                return Unit
            }
            3 -> {
                (target as DashboardFragment).observeUserProfile()
                return Unit
            }
            4 -> {
                val position = first as Int
                val applicant = second as Applicant
                val callFeedbackDialogFragment = target as CallFeedbackDialogFragment
                // Feedback is submitted before the dialog is dismissed.
                callFeedbackDialogFragment.onSubmitCallFeedback(position, applicant)
                callFeedbackDialogFragment.dismiss()
                return Unit
            }
            5 -> {
                val selectedIdList = first as List<*>
                var comment = second as String?
                val candidateFeedbackFragment = target as CandidateFeedbackFragment
                // Only an exactly empty comment becomes null. Whitespace is sent as it is.
                if (comment.equals("")) {
                    comment = null
                }
                val fragmentManager: FragmentManager? = candidateFeedbackFragment.getParentFragmentManager()
                val progressDialog: DialogFragment = HiltBottomSheetFragment()
                if (fragmentManager != null) {
                    progressDialog.show(fragmentManager, "ProgressDialogFragment")
                }
                val weakReference = WeakReference(progressDialog)
                candidateFeedbackFragment.applicantVM.submitCandidateFeedbackOption(candidateFeedbackFragment.job.jobId, selectedIdList, comment).observe(
                    candidateFeedbackFragment.getViewLifecycleOwner(),
                    FunctionObserver(CallbackHandler(weakReference, candidateFeedbackFragment, comment, selectedIdList, 2), 4)
                )
                return Unit
            }
            6 -> {
                ComposeCalls.run(first as Composer) { ApplicantDetails(target as Applicant) }
                return Unit
            }
            7 -> {
                val isSelected = first as Boolean
                val bucket = second as Bucket
                val candidateFilterViewModel = target as CandidateFilterViewModel
                val bucketsFlow = candidateFilterViewModel.buckets
                val value = bucketsFlow.value
                val iterable = value as Iterable<*>
                // Builds a fresh list instead of changing the current one. Every bucket whose id
                // matches gets the new selection passed to copy, and all others are copied
                // unchanged.
                val arrayList = ArrayList<Bucket>()
                val iterator = iterable.iterator()
                while (iterator.hasNext()) {
                    val current = iterator.next() as Bucket
                    arrayList.add(
                        if (bucket.id == current.id) current.copy(isSelected) else current.copy()
                    )
                }
                bucketsFlow.value = arrayList
                val selectionIterator = (candidateFilterViewModel.buckets.value as Iterable<Bucket>).iterator()
                // This stays true only when no bucket is selected, including when the list is
                // empty.
                var noneSelected = false
                while (true) {
                    if (!selectionIterator.hasNext()) {
                        noneSelected = true
                        break
                    } else if (selectionIterator.next().isSelected == true) {
                        break
                    }
                }
                if (noneSelected) {
                    candidateFilterViewModel.onSelectionChanged()
                } else {
                    candidateFilterViewModel.onSelectionChanged()
                }
                return Unit
            }
            9 -> {
                val state = second as Bundle
                val profileFragment = target as ProfileFragment
                // A missing "result" reads as false.
                if (state.getBoolean("result")) {
                    profileFragment.selectTabByType(true)
                }
                val navController = profileFragment.findNavController()
                // The key is removed after handling, so the same result is not acted on again.
                navController.i()?.savedStateHandle?.remove<Any?>("com.lanletra.recruiter.change_document")
                return Unit
            }
            10 -> {
                ComposeCalls.run(first as Composer) { DocumentStatusContent(target as CompanyDocumentInfo) }
                return Unit
            }
            11 -> {
                ComposeCalls.run(first as Composer) { StatCard(target as ProfileStatItem) }
                return Unit
            }
            12 -> {
                UiHelpers.recruiterHomeHost(target as HomeHostState, first as Composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                AnswerOptionRow(target as AnswerOption, first as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Any index outside 0..14, including a negative one, ends up here.
                ComposeCalls.run(first as Composer) { CommonUtils.ErrorMessage(target as MutableStateFlow<String>) }
                return Unit
            }
        }
    }

    // The middle argument is ignored.
    constructor(target: Any, ignored: Int, index: Int) : this(target, index)
}
