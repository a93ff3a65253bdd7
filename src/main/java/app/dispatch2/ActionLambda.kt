/*
 * Runs one of four UI actions picked by the index, casting the stored target and both arguments to
 * the types that action needs. Index 1 syncs a submit chip and the keyboard with an answer choice,
 * 2 logs a click and fetches profile credit for a job, 5 submits candidate feedback, and 13 draws
 * an answer option row. Indexes 2 and 5 both show a progress bottom sheet and pass it, through a
 * WeakReference, to the callback that handles the asynchronous result.
 */
package app.dispatch2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.jobs.ui2.JobUiUtils.AnswerOptionRow
import com.lanletra.recruiter.base.network.AnswerOption
import app.solrobex.CandidateFeedbackFragment
import app.common.observeResponse
import app.dashboard.ActiveJobsFragment
import app.solrobex.FeedbackSubmitCallback as CallbackHandler
import app.dashboard.DashboardResultCallback
import app.brinodor.FunctionObserver
import app.brinodor.BrinoDorFragment
import app.credits.sheets.HiltBottomSheetFragment
import app.recruiter.serialization.OptionType
import app.ui.credits.CommonUtils
import app.ui.text.hideKeyboard
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.dashboard.Job
import java.lang.ref.WeakReference

/** Two-argument callback; [index] selects which action runs on [target]. */
class ActionLambda(val target: Any, val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // An index without a branch throws, so a wrong index fails at once; every listed branch
        // returns Unit.
        when (this.index) {
            1 -> {
                val enabled = first as Boolean
                val optionType = second as OptionType
                val brinoDorFragment = target as BrinoDorFragment
                brinoDorFragment.binding.chipSubmit.setEnabled(enabled)
                // Any real option type dismisses the keyboard and takes focus off the free-text
                // field; NONE leaves typing alone.
                if (optionType != OptionType.NONE) {
                    hideKeyboard(brinoDorFragment.binding.etResponse)
                    brinoDorFragment.binding.etResponse.clearFocus()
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
                            "source" to source!!
                        )
                    )
                } else if ("NUDGE".equals(source)) {
                    CommonUtils.trackFragmentEvent(
                        activeJobsFragment,
                        AnalyticsEvent.JOB_INSIGHT_CLICKED,
                        hashMapOf(
                            "job_id" to job.jobId.toString(),
                            "jobPlan" to job.jobPlan.toString(),
                            "source" to source!!
                        )
                    )
                }
                // The progress sheet is shown only when a parent manager exists, but the credit
                // request is made either way.
                val fragmentManager: FragmentManager? = activeJobsFragment.getParentFragmentManager()
                val progressDialog: DialogFragment = HiltBottomSheetFragment()
                if (fragmentManager != null) {
                    progressDialog.show(fragmentManager, "ProgressDialogFragment")
                }
                // The callback gets the sheet only through this weak reference, so the pending
                // response holds no strong reference to it.
                val weakReference = WeakReference(progressDialog)
                observeResponse(
                    activeJobsFragment,
                    activeJobsFragment.profileVM.getProfileCredit(),
                    DashboardResultCallback(1, weakReference as WeakReference<HiltBottomSheetFragment>, activeJobsFragment, job)
                )
                return Unit
            }
            5 -> {
                val selectedIdList = first as List<*>
                var comment = second as String?
                val candidateFeedbackFragment = target as CandidateFeedbackFragment
                // An empty comment is sent as null: "" becomes null, while " " is sent unchanged
                // and a null comment stays null.
                if (comment.equals("")) {
                    comment = null
                }
                val fragmentManager: FragmentManager? = candidateFeedbackFragment.getParentFragmentManager()
                val progressDialog: DialogFragment = HiltBottomSheetFragment()
                if (fragmentManager != null) {
                    progressDialog.show(fragmentManager, "ProgressDialogFragment")
                }
                val weakReference = WeakReference(progressDialog)
                // job!! requires the fragment's job to be set before feedback is submitted; the
                // result is observed on the view lifecycle owner, so delivery follows the
                // fragment's view.
                candidateFeedbackFragment.applicantVM.submitCandidateFeedbackOption(candidateFeedbackFragment.job!!.jobId, selectedIdList as List<Int>, comment).observe(
                    candidateFeedbackFragment.getViewLifecycleOwner(),
                    FunctionObserver(CallbackHandler(weakReference, candidateFeedbackFragment, comment, selectedIdList, 2), 4)
                )
                return Unit
            }
            13 -> {
                // The second argument is unused here; the first is the Composer the row composable
                // draws into.
                AnswerOptionRow(target as AnswerOption, first as Composer, updateChangedFlags(1))
                return Unit
            }
            // Other indexes are kept aside in ActionLambdaLibraryCases.kt.
            else -> throw IllegalArgumentException("ActionLambda: no app case $index")
        }
    }

    // The middle argument is ignored.
    constructor(target: Any, ignored: Int, index: Int) : this(target, index)
}
