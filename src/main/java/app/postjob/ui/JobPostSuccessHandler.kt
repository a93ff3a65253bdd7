/*
 * Handles a successful job-post save response for one of two post-job screens, chosen by the
 * integer kind given at construction: kind 0 drives a ClientDetailsFragment and kind 1 a
 * PostJobPageTwo. Both branches run the same sequence: read the response, record screening
 * eligibility in preferences, publish the tab to open, log analytics, clear saved draft state,
 * dismiss the loading sheet held by a weak reference, toast non-drafts and write the new job id
 * back into the JobPost. They differ only at the end: kind 0 hands navigation to
 * ClientDetailsNavigator, while kind 1 picks a destination from the user's credit, email and
 * document state. Any other kind throws IllegalArgumentException.
 */
package app.postjob.ui

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.content.edit
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.JobPostResponse
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.network.ResponseData
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.lang.ref.WeakReference
import app.ui.credits.CommonUtils
import androidx.core.os.bundleOf
import app.ui.text.classifyJobType
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.ui.text.setInvisible as invisible
import app.ui.text.show
import app.ui.text.showCustomToast
import dashboard.dashboardActivity
import app.credits.sheets.HiltBottomSheetFragment
import app.di3.ActionGlobalDocumentVerification
import app.di3.ActionGlobalEmailVerification
import app.session.BaseFragment
import app.util4.AppUtils
import app.banner2.JobItemContent
import app.common.UiUtils
import app.util.MapUtils
import app.util.UiHelpers
import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs.clearAllowDuplicateJobPost
import app.user.prefs.AppPrefs.clearIncompleteJobPost
import app.user.prefs.AppPrefs.getPreferences
import app.user.prefs.AppPrefs.setScreeningApplicableJobId
import app.user.prefs.AppPrefs.setShowJobContinueMsg
import androidx.compose.runtime.internal.ComposableLambda
import util.PreferenceUtils

/**
 * Every property is untyped, and each branch of invoke casts the ones it uses, so a kind paired
 * with the wrong target, payload or context fails with a ClassCastException when invoked, not when
 * constructed. As a Function1 the instance can be passed wherever a one-argument callback is
 * expected.
 */
class JobPostSuccessHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val flag: Boolean,
    val extra: Any?,
    val context: Any?
) : Function1<Any?, Unit>
{

    // The list-rendering constructor (kind 2) is kept aside in JobPostSuccessHandlerLibraryCases.kt.

    constructor(
        target: BaseFragment,
        payload: JobPost,
        flag: Boolean,
        extra: Int?,
        context: WeakReference<*>,
        kind: Int
    ) : this(kind, target, payload, flag, extra, context)

    /**
     * value must be a ResponseData<JobPostResponse> for kinds 0 and 1; the result is always Unit,
     * and all effects are side effects on preferences, analytics and the fragment.
     */
    override fun invoke(value: Any?)
    {
        // The properties are vals, so these locals hold the same values for the whole call.
        val kind = this.kind
        val context = this.context
        val extra = this.extra
        val payload = this.payload
        val target = this.target
        val flag = this.flag
        when (kind)
        {
            0 ->
            {
                // The generic argument is erased at runtime, so this cast checks only
                // ResponseData; a wrong data type would surface only when its fields are read.
                val res = value as ResponseData<JobPostResponse>
                // Runs before anything that can throw, so the duplicate-post permission is reset
                // even if a later step fails.
                clearAllowDuplicateJobPost()
                val resp = res.data
                // With null data, jobId and openTab are null and both flags default to false, so
                // such a response is handled as a published post with no screening.
                val jobId = resp?.jobId
                val openTab = resp?.openTab
                val isDraft = resp?.isDraft ?: false
                val isScreeningApplicable = res.data?.isScreeningApplicable ?: false
                val frag = target as ClientDetailsFragment
                val jobPost = payload as JobPost
                // The flag is used only to classify job_post_type in the analytics below.
                val success = flag
                // With screening, the job id goes out as a fragment result and is saved along with
                // the category id; without it the saved job id is reset to null, so an id from an
                // earlier post is not carried over.
                if (isScreeningApplicable)
                {
                    val bundle = Bundle().apply {
                        putString(
                            "job_id",
                            jobId
                        )
                    }
                    AppUtils.setFragmentResult(
                        bundle,
                        frag,
                        "show_add_screening_questions"
                    )
                    setScreeningApplicableJobId(jobId)
                    PreferenceUtils.setPreference(
                        "screeningApplicableCatId",
                        jobPost.categoryId.toString()
                    )
                }
                else
                {
                    setScreeningApplicableJobId(null)
                }
                // Uses the activity's fragment manager rather than the fragment's own, so any
                // listener in the activity can receive tabId; openTab may be null here.
                frag.requireActivity().supportFragmentManager.setFragmentResult(
                    "tab_selected",
                    bundleOf(Pair("tabId", openTab))
                )
                // This read comes before the clearIncompleteJobPost call below, so a non-empty
                // stored incomplete_job_post string still triggers AUTO_SAVE_JOB_POSTED.
                val incompleteJson = getPreferences().getString(
                    "incomplete_job_post",
                    null
                )
                if (!incompleteJson.isNullOrEmpty())
                {
                    CommonUtils.trackFragmentEvent(
                        frag, AnalyticsEvent.AUTO_SAVE_JOB_POSTED, MapUtils.mapOf(
                            Pair(
                                "page",
                                frag.getFragmentStepName()
                            ),
                            Pair(
                                "screen_name",
                                frag.getScreenNameForFragment()
                            ),
                            Pair("job_id", jobId.toString())
                        )
                    )
                }
                clearIncompleteJobPost()
                // isSoftProfileCompleted is sent as true only while the stored flag is false or
                // absent, otherwise as null; with a null profileVM no update call is made.
                frag.profileVM?.createUpdateUser(
                    isWhatsappEnabled = jobPost.isWhatsappEnable,
                    isSoftProfileCompleted = if (!getPreferences().getBoolean(
                            "is_soft_profile_completed",
                            false
                        )) true else null
                )
                // hasJobId is evaluated here, before jobPost.jobId is overwritten further down, so
                // the edit-versus-success choice reflects the JobPost as it was before this save.
                CommonUtils.trackFragmentEvent(
                    fragment = frag,
                    event = if (jobPost.hasJobId()) AnalyticsEvent.JOB_POST_EDIT else AnalyticsEvent.JOB_POST_SUCCESS,
                    params = MapUtils.mapOf(
                        Pair(
                            "page",
                            frag.getFragmentStepName()
                        ),
                        Pair(
                            "screen_name",
                            frag.getScreenNameForFragment()
                        ),
                        Pair("job_id", jobPost.jobId.toString()),
                        Pair("job_min_exp", jobPost.minExp.toString()),
                        Pair("job_max_exp", jobPost.maxExp.toString()),
                        Pair("job_is_fresher_allowed", jobPost.isFresherAllowed.toString()),
                        Pair("job_is_incentives", jobPost.isIncentives.toString()),
                        Pair("job_max_sal", jobPost.maxSal.toString()),
                        Pair("job_min_sal", jobPost.minSal.toString()),
                        Pair(
                            "is_first_job",
                            frag.isFirstJob.toString()
                        ),
                        Pair("job_jd", jobPost.jobDescription.toString()),
                        Pair("job_type", jobPost.jobType.toString()),
                        Pair(
                            "job_post_type",
                            (frag.planType).classifyJobType(
                                success
                            )
                        ),
                        Pair("job_start", jobPost.jobStartTime.toString()),
                        Pair("job_end", jobPost.jobEndTime.toString()),
                        Pair("job_working_days", jobPost.workingDays.toString()),
                        Pair("job_perks", jobPost.perks.toString()),
                        Pair("job_is_walkin", jobPost.isWalkin.toString())
                    ).also { map ->
                        if (frag.isJobEdit)
                        {
                            // In edit mode new_job comes from the response and old_job from extra,
                            // where a null extra becomes the text "null"; from_repost_campaign is
                            // added only when a repost link exists.
                            map["new_job"] = jobId.toString()
                            map["old_job"] = extra.toString()
                            jobPost.fromRepostLink?.let {
                                map["from_repost_campaign"] = it.toString()
                            }
                        }
                        else
                        {
                            // Outside edit mode the job_id already in the base map is written
                            // again with the same value.
                            map["job_id"] = jobPost.jobId.toString()
                        }
                        // The comparison with true means a null flag is treated as false, so no
                        // deposit fields are logged.
                        if (jobPost.is_additional_fee_applicable == true)
                        {
                            map["deposit_reason"] = jobPost.reason.toString()
                            map["deposit_reason_id"] = jobPost.depositReasonId.toString()
                            map["deposit_time_id"] = jobPost.depositTimeId.toString()
                        }
                    }
                )
                // The sheet is held weakly; if it has already been collected, get returns null and
                // the dismiss is skipped.
                val loader = (context as WeakReference<HiltBottomSheetFragment>).get()
                loader?.dismiss()
                // Drafts get no toast and leave the continue-message flag untouched.
                if (!isDraft)
                {
                    showCustomToast(
                        1,
                        frag.requireContext(),
                        frag.getString(R.string.job_posted_successfully)
                    )
                    // The flag is set true for a post that had no job id, or for any post whose
                    // response opens the LIVE tab; an edit returning another tab sets false.
                    setShowJobContinueMsg(jobPost.hasJobId().not() || res.data?.openTab == TabType.LIVE.type)
                }
                AppUtils.clearFragmentResult(
                    frag,
                    "REFRESH_DASHBOARD"
                )
                // A missing or non-numeric id becomes 0: "123" gives 123, while null or "abc"
                // gives 0. The JobPost then carries this id into the navigation that follows.
                val newJobId = jobId?.toIntOrNull() ?: 0
                jobPost.jobId = newJobId
                // first_job_id is saved only while the user's job total is 0, with the same 0
                // fallback for a bad id.
                if (frag.user.getTotalJobs() == 0)
                {
                    val id = jobId?.toIntOrNull() ?: 0
                    getPreferences().edit {
                        putInt(
                            "first_job_id",
                            id
                        )
                    }
                }
                // Hides the save button and shows the saved label, so the step cannot be submitted
                // again while navigation is pending.
                frag.binding.saveNext.invisible()
                frag.binding.tvJobDetailsSaved.show()
                // ClientDetailsNavigator runs once, straight away for a draft and after 2 000 ms otherwise.
                UiUtils.observeOnce(
                    frag, frag.jobPostVM.waitFor(
                        if (isDraft) 0L else 2_000L
                    ) as LiveData<Boolean>,
                    ClientDetailsNavigator(
                        isDraft,
                        frag,
                        jobPost,
                        openTab
                    )
                )
            }

            // Kind 2 (list items) is kept aside in JobPostSuccessHandlerLibraryCases.kt.
            1 ->
            {
                // Same response handling as kind 0; this branch adds the WhatsApp toggle read,
                // extra analytics fields and its own navigation.
                val res = value as ResponseData<JobPostResponse>
                clearAllowDuplicateJobPost()
                val resp = res.data
                val jobId = resp?.jobId
                val openTab = resp?.openTab
                val isDraft = resp?.isDraft ?: false
                val isScreeningApplicable = res.data?.isScreeningApplicable ?: false
                // This kind requires a PostJobPageTwo target and a JobPost payload; anything else
                // fails here with a ClassCastException.
                val frag = target as PostJobPageTwo
                val jobPost = payload as JobPost
                val success = flag
                if (isScreeningApplicable)
                {
                    val bundle = Bundle().apply {
                        putString(
                            "job_id",
                            jobId
                        )
                    }
                    AppUtils.setFragmentResult(
                        bundle,
                        frag,
                        "show_add_screening_questions"
                    )
                    setScreeningApplicableJobId(jobId)
                    PreferenceUtils.setPreference(
                        "screeningApplicableCatId",
                        jobPost.categoryId.toString()
                    )
                }
                else
                {
                    setScreeningApplicableJobId(null)
                }
                frag.requireActivity().supportFragmentManager.setFragmentResult(
                    "tab_selected",
                    bundleOf(Pair("tabId", openTab))
                )
                val incompleteJson = getPreferences().getString(
                    "incomplete_job_post",
                    null
                )
                if (!incompleteJson.isNullOrEmpty())
                {
                    CommonUtils.trackFragmentEvent(
                        frag, AnalyticsEvent.AUTO_SAVE_JOB_POSTED, MapUtils.mapOf(
                            Pair(
                                "page",
                                frag.getFragmentStepName()
                            ),
                            Pair(
                                "screen_name",
                                frag.getScreenNameForFragment()
                            ),
                            Pair("job_id", jobId.toString())
                        )
                    )
                }
                clearIncompleteJobPost()
                // The switch's current state is copied into the JobPost before createUpdateUser
                // reads it, so the profile update follows what is shown on screen.
                frag.binding.iconTwo.isChecked.let {
                    jobPost.isWhatsappEnable = it
                }
                frag.profileVM?.createUpdateUser(
                    isWhatsappEnabled = jobPost.isWhatsappEnable,
                    isSoftProfileCompleted = if (!getPreferences().getBoolean(
                            "is_soft_profile_completed",
                            false
                        )) true else null
                )
                // Drafts log DRAFT_JOB_CREATED ahead of the edit-or-success choice. The base map
                // here has no job_id pair, so job_id appears only through the non-edit branch
                // below.
                CommonUtils.trackFragmentEvent(
                    fragment = frag,
                    event = if (isDraft) AnalyticsEvent.DRAFT_JOB_CREATED else if (jobPost.hasJobId()) AnalyticsEvent.JOB_POST_EDIT else AnalyticsEvent.JOB_POST_SUCCESS,
                    params = MapUtils.mapOf(
                        Pair(
                            "page",
                            frag.getFragmentStepName()
                        ),
                        Pair(
                            "screen_name",
                            frag.getScreenNameForFragment()
                        ),
                        Pair("job_min_exp", jobPost.minExp.toString()),
                        Pair("job_max_exp", jobPost.maxExp.toString()),
                        Pair("job_is_fresher_allowed", jobPost.isFresherAllowed.toString()),
                        Pair("job_is_incentives", jobPost.isIncentives.toString()),
                        Pair("job_max_sal", jobPost.maxSal.toString()),
                        Pair("job_min_sal", jobPost.minSal.toString()),
                        Pair(
                            "is_first_job",
                            frag.isDraft.toString()
                        ),
                        Pair(
                            "job_skills",
                            frag.skillsArray.toString()
                        ),
                        Pair(
                            "job_suggested_jd",
                            frag.questionsJson.toString()
                        ),
                        Pair("job_jd", jobPost.jobDescription.toString()),
                        Pair("job_type", jobPost.jobType.toString()),
                        Pair(
                            "job_post_type",
                            (frag.planType).classifyJobType(success)
                        ),
                        Pair("job_start", jobPost.jobStartTime.toString()),
                        Pair("job_end", jobPost.jobEndTime.toString()),
                        Pair("job_working_days", jobPost.workingDays.toString()),
                        Pair(
                            "job_perks_list",
                            frag.assetsArray.toString()
                        ),
                        Pair("job_perks", jobPost.perks.toString()),
                        Pair("job_is_walkin", jobPost.isWalkin.toString())
                    ).also { map ->
                        if (jobPost.is_additional_fee_applicable == true)
                        {
                            // Same deposit rule as kind 0: only a flag equal to true adds these
                            // three fields.
                            map["deposit_reason"] = jobPost.reason.toString()
                            map["deposit_reason_id"] = jobPost.depositReasonId.toString()
                            map["deposit_time_id"] = jobPost.depositTimeId.toString()
                        }
                        // Same edit-mode split as kind 0, driven by isEditMode on this fragment.
                        if (frag.isEditMode)
                        {
                            map["new_job"] = jobId.toString()
                            map["old_job"] = extra.toString()
                            jobPost.fromRepostLink?.let {
                                map["from_repost_campaign"] = it.toString()
                            }
                        }
                        else
                        {
                            map["job_id"] = jobPost.jobId.toString()
                        }
                    }
                )
                // A collected or never-set sheet yields null, and dismiss is skipped.
                val loader = (context as WeakReference<HiltBottomSheetFragment>).get()
                loader?.dismiss()
                if (!isDraft)
                {
                    showCustomToast(
                        1,
                        frag.requireContext(),
                        frag.getString(R.string.job_posted_successfully)
                    )
                    setShowJobContinueMsg(jobPost.hasJobId().not() || res.data?.openTab == TabType.LIVE.type)
                }
                AppUtils.clearFragmentResult(
                    frag,
                    "REFRESH_DASHBOARD"
                )
                // Same 0 fallback as kind 0; the draft sheet below reads this updated jobId.
                val newJobId = jobId?.toIntOrNull() ?: 0
                jobPost.jobId = newJobId
                if (frag.user.getTotalJobs() == 0)
                {
                    val id = jobId?.toIntOrNull() ?: 0
                    getPreferences().edit {
                        putInt(
                            "first_job_id",
                            id
                        )
                    }
                }
                // Users not on the credit flow go back to the dashboard (after any pending verification);
                // everyone else continues to the contact details step.
                if (frag.user.isCreditBetaUser == false)
                {
                    // The checks run in order: a missing email wins over a rejected document,
                    // which wins over the draft check. Each branch first pops back to the same
                    // destination, keeping it on the stack because inclusive is false, before
                    // navigating on.
                    if (frag.user.isEmailMissing)
                    {
                        UiHelpers.findNavController(frag).popBackStack(
                            2131363316,
                            false
                        )
                        ActionGlobalEmailVerification().let { AppUtils.navigateToDestination(frag, it) }
                    }
                    else if (frag.user.isDocumentRejected)
                    {
                        UiHelpers.findNavController(frag).popBackStack(
                            2131363316,
                            false
                        )
                        ActionGlobalDocumentVerification().let { AppUtils.navigateToDestination(frag, it) }
                    }
                    else if (isDraft.not())
                    {
                        // A published post selects the tab from openTab, falling back to LIVE when
                        // fromString returns null; with no dashboardActivity the selection is
                        // skipped.
                        UiHelpers.findNavController(frag).popBackStack(
                            2131363316,
                            false
                        )
                        (TabType.fromString(openTab) ?: TabType.LIVE).let { tabType ->
                            frag.dashboardActivity?.selectTab(tabType)
                        }
                    }
                    else
                    {
                        // A draft re-enables the heading, selects UNDER_REVIEW and opens a
                        // premium-job purchase sheet for the saved job id, which is 0 when the
                        // response carried no usable id.
                        frag.binding.headingText.isEnabled = true
                        UiHelpers.findNavController(frag).popBackStack(
                            2131363316,
                            false
                        )
                        frag.dashboardActivity?.selectTab(TabType.UNDER_REVIEW)
                        val manager = frag.parentFragmentManager
                        val sheet = CreditPlanBottomSheet()
                        sheet.jobId = jobPost.jobId?.toLong()
                        sheet.paymentFlow = PaymentFlow.JOB_PURCHASE
                        sheet.source = InsufficientSheetSource.DRAFT_INSUFFICIENT_SHEET
                        sheet.productType = "PREMIUM_JOB"
                        // The sheet is attached to the parent fragment manager under the
                        // PaymentPlanBottomSheet tag.
                        sheet.show(manager, "PaymentPlanBottomSheet")
                    }
                }
                else
                {
                    // Reached when isCreditBetaUser is true or null: the verification and tab
                    // logic is skipped and the updated JobPost is passed as the jobPost argument
                    // to the contact details step.
                    val action = ToContactDetailsFromPageTwoAction().also {
                        it.arguments["jobPost"] = jobPost
                    }
                    AppUtils.navigateToDestination(frag, action)
                }
            }

            else -> throw IllegalArgumentException("JobPostSuccessHandler: no app case $kind")
        }
        // Kinds 0 and 1 both fall through to this return; their navigation runs either on the spot
        // or through the observer set up earlier.
        return Unit
    }
}
