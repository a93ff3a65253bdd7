package app.postjob.ui

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.content.edit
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
import lazylist.ChainHelper
import app.common.UiUtils
import app.util.MapUtils
import models.JobPostRequestHolder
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
 * Cases of JobPostSuccessHandler that nothing in the app builds (only PostJobPageTwo creates it, with
 * kind 1): kind 0 for ClientDetailsFragment and the list-rendering kind 2 with its constructor; kept
 * aside, out of the build.
 */
class JobPostSuccessHandlerLibraryCases(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val flag: Boolean,
    val extra: Any?,
    val context: Any?
) : Function1<Any?, Unit> {
    /**
     * This constructor always yields kind 2, which falls to the list-rendering branch since only 0
     * and 1 are matched.
     */
    constructor(
        context: Activity,
        target: List<*>,
        extra: Function1<*, *>,
        payload: JobPostRequestHolder,
        flag: Boolean
    ) : this(
        2,
        target,
        payload,
        flag,
        extra,
        context
    )

    override fun invoke(value: Any?) {
        when (kind) {
            0 ->
            {
                val res = value as ResponseData<JobPostResponse>
                // This runs first, so the duplicate-post allowance is cleared even if a later cast
                // or call throws.
                clearAllowDuplicateJobPost()
                val resp = res.data
                val jobId = resp?.jobId
                val openTab = resp?.openTab
                // If the response has no data, the post is treated as a non-draft with no
                // screening step.
                val isDraft = resp?.isDraft ?: false
                val isScreeningApplicable = res.data?.isScreeningApplicable ?: false
                val frag = target as ClientDetailsFragment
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
                    // The stored screening job id is always overwritten, either with this id or
                    // with null in the else branch. A value left by an earlier post therefore
                    // never carries over.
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
                // This must be read before clearIncompleteJobPost below. If the order were
                // swapped, the auto-save event could never fire.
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
                frag.profileVM.createUpdateUser(
                    isWhatsappEnable = jobPost.isWhatsappEnable,
                    isSoftProfileComplete = if (!getPreferences().getBoolean(
                            "is_soft_profile_completed",
                            false
                        )) true else null
                )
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
                        Pair("job_max_exp", jobPost.minExp.toString()),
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
                            // new_job is the id from the response, and old_job is the id passed in
                            // as extra by the caller.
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
                        if (jobPost.is_additional_fee_applicable == true)
                        {
                            map["deposit_reason"] = jobPost.reason.toString()
                            map["deposit_reason_id"] = jobPost.depositReasonId.toString()
                            map["deposit_time_id"] = jobPost.depositTimeId.toString()
                        }
                    }
                )
                // The loader is held weakly, so if it has already been collected the dismiss is
                // simply skipped.
                val loader = (context as WeakReference<HiltBottomSheetFragment>).get()
                loader?.dismiss()
                if (!isDraft)
                {
                    showCustomToast(
                        1,
                        frag.requireContext(),
                        frag.getString(2132018068)
                    )
                    // The flag is true for a brand-new post, or for an edit whose response opens
                    // the LIVE tab.
                    setShowJobContinueMsg(jobPost.hasJobId().not() || res.data?.openTab == TabType.LIVE.type)
                }
                AppUtils.clearFragmentResult(
                    frag,
                    "REFRESH_DASHBOARD"
                )
                // The response id is written back only after the analytics above, so those events
                // still see the id the post had before saving. A null or non-numeric jobId becomes
                // 0: "123" gives 123, while null or "abc" gives 0.
                val newJobId = jobId?.toIntOrNull() ?: 0
                jobPost.jobId = newJobId
                // first_job_id is recorded only when getTotalJobs() reports 0, using the same 0
                // fallback for an unparseable id.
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
                // The save button is hidden and the saved label shown for the wait below.
                frag.binding.saveNext.invisible()
                frag.binding.tvJobDetailsSaved.show()
                // ClickNoOp runs once, straight away for a draft and after 2 000 ms otherwise.
                UiUtils.observeOnce(
                    frag, frag.jobPostVM.waitFor(
                        if (isDraft) 0L else 2_000L
                    ),
                    ClickNoOp(
                        isDraft,
                        frag,
                        jobPost,
                        openTab
                    )
                )
            }

            else ->
            {
                val scope = value as LazyListScope
                val list = target as List<*>
                val count = list.size
                val holder = payload as JobPostRequestHolder
                val listener = extra as Function1<*, *>
                val activity = context as Activity
                val showFlag = flag
                // One item is emitted per list element, and an empty list adds none. Each item
                // gets the same activity, listener, holder and flag.
                ChainHelper.items(
                    scope,
                    count,
                    ComposableLambda(
                        JobItemContent(
                            activity,
                            list,
                            listener,
                            holder,
                            showFlag
                        ),
                        2077579,
                        true
                    )
                )
            }
        }
    }
}
