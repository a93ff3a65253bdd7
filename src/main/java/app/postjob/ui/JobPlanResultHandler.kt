/*
 * Processes two kinds of API results for the job plan screen, chosen by mode: a list of job post
 * limits that may flag the selected city and category as unavailable, and the reply to a
 * duplicate-job create request. Both paths dismiss a weakly held progress sheet, then either show
 * an error dialog or update the fragment's view-model state and open one of several bottom sheets.
 * The duplicate path parses a JSON string with the fragment's Moshi instance and branches on the
 * error code and on the eligibility and duplicate details it carries.
 */
package app.postjob.ui

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.banner.PostedJobDialog
import app.callbacks.DialogActionCallback
import app.chain.ChainHelper
import app.credits.sheets.HiltBottomSheetFragment
import util.PreferenceUtils
import app.state.StringResources
import app.ui.credits.CommonUtils
import app.ui.text.appsFlyerEvents
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.DuplicateJobErrorResponse
import com.lanletra.recruiter.base.entitiesv2.JobPostLimit
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.flow.update
import ui.credit.BlacklistType
import ui.credit.PostingDialogFragment

/**
 * Mode 0 handles job post limits; every other value takes the duplicate-job path.
 */
class JobPlanResultHandler(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val fragment: JobPlanFragment,
    private val mode: Int
) : (ApiResult) -> Unit {

    override fun invoke(result: ApiResult) {
        when (mode) {
            0 -> { // job post limits
                dialogRef.get()?.dismiss()
                if (result is Success) {
                    // A null payload is treated as an empty list, so no limit matches and the UI
                    // state is left as it was.
                    val list = (result.value as List<JobPostLimit>?) ?: emptyList()
                    // Only the first entry whose city id and integer category id both equal the
                    // fragment's job post is used. For example, a limit for city 5, category 12
                    // flags a post for city 5, category 12, but not one for city 5, category 13.
                    val matching = list.firstOrNull { item ->
                        item.cityId == fragment.jobPost.jobCityId &&
                                item.categoryId?.toInt() == fragment.jobPost.categoryId
                    }
                    matching?.let { item ->
                        fragment.cohortEnabled = true
                        val text = ChainHelper.buildMessage(
                            "Not available for ", item.categoryName, " Jobs in ", item.cityName
                        )
                        // The flag and the message are written in a single copy inside update, so
                        // observers of the state flow never see one without the other.
                        fragment.jobPlanVM.uiStateMutableStateFlow.update { st ->
                            st.copy(hasCategoryLimitExceeded = true, errorMessage = text)
                        }
                    }
                } else if (result is ErrorResult) {
                    // On failure the limit flag and message are cleared before the error dialog
                    // appears, so a stale "not available" message does not remain on screen.
                    fragment.jobPlanVM.uiStateMutableStateFlow.update { st ->
                        st.copy(hasCategoryLimitExceeded = false, errorMessage = null)
                    }
                    CommonUtils.showErrorDialog(
                        fragment.parentFragmentManager,
                        StringResources.getErrorMessage(result.error)
                    )
                }
            }
            else -> { // duplicate job create
                // The allow-duplicate preference is reset to false before the result is examined,
                // so it is cleared on success and error alike.
                PreferenceUtils.setBoolean(AppPrefs.preferences, "allow_duplicate_job_post", false)
                dialogRef.get()?.dismiss()
                if (result is ErrorResult) {
                    CommonUtils.showErrorDialog(
                        fragment.parentFragmentManager,
                        StringResources.getErrorMessage(result.error)
                    )
                } else if (result is Success) {
                    val converters = fragment.converters
                    val json = result.value as String?
                    val adapter = converters.moshi
                        .adapter<DuplicateJobErrorResponse>(DuplicateJobErrorResponse::class.java)
                    // A null JSON string yields no response, and a response without an error code
                    // shows nothing further.
                    val response = if (json != null) adapter.fromJson(json) else null
                    response?.error?.let { err ->
                        when (err) {
                            "BLACKLISTED_JOB_POSTING_BLOCKED" -> {
                                // A blacklisted-posting code opens the posting dialog in POSTING
                                // mode, with a JobPostCallback in mode 1, under its own fragment
                                // tag.
                                val cb = JobPostCallback(fragment, 1)
                                PostingDialogFragment().apply {
                                    setPostingMode(BlacklistType.POSTING)
                                    setCallback(cb)
                                }.show(fragment.parentFragmentManager, "BlacklistedUserBottomSheet")
                            }
                            else -> {
                                val details = response.details
                                // When eligibility details are present, the limit sheet appears
                                // only if canPost is exactly false; a null or true canPost shows
                                // no sheet at all.
                                if (details?.jobPostEligibility != null) {
                                    if (details.jobPostEligibility!!.canPost == false) {
                                        JobPostLimitExceededBottomSheet().apply {
                                            setSource(details.jobPostEligibility!!.limitExhaustH1)
                                            setTitle(details.jobPostEligibility!!.limitExhaustH2)
                                            setSubtitle(details.jobPostEligibility!!.limitExhaustH3)
                                            setCtaText(details.jobPostEligibility!!.callCtaText)
                                            // A missing exhaust type defaults to FREE_EXHAUSTED. A
                                            // missing contact number falls back to the stored
                                            // job_post_mod_number preference, or to the literal
                                            // default when that key is absent.
                                            eventType = details.jobPostEligibility!!.limitExhaustType
                                                ?: "FREE_EXHAUSTED"
                                            helplineNumber = details.jobPostEligibility!!.contactNumber
                                                ?: AppPrefs.preferences
                                                    .getString("job_post_mod_number", "18005550100")
                                            jobPost = fragment.jobPost
                                            setCallback(JobPostCallback(fragment, 2))
                                        }.show(
                                            fragment.parentFragmentManager,
                                            "JobPostLimitExceededBottomSheet"
                                        )
                                    }
                                } else {
                                    // Without eligibility details the reply is handled as a
                                    // duplicate. The dialog gets the previous job's status, posted
                                    // date and id from details.duplicate, and each of these is
                                    // null when duplicate is absent.
                                    val postedDialog = PostedJobDialog().apply {
                                        jobLocation = details?.duplicate?.prevJobStatus
                                        postedDate = details?.duplicate?.postedOn
                                        Calendar.getInstance().timeInMillis
                                        // The status is rewritten to UNDER_REVIEW when the
                                        // previous job was refreshed, or when it is LIVE and has a
                                        // posted date. For example, LIVE with refreshedOn null and
                                        // postedOn set becomes UNDER_REVIEW, while LIVE with no
                                        // posted date stays LIVE.
                                        if (details?.duplicate?.refreshedOn != null) {
                                            jobLocation = "UNDER_REVIEW"
                                        } else if (jobLocation == "LIVE") {
                                            val posted = postedDate
                                            if (posted != null) {
                                                posted.time
                                                appsFlyerEvents
                                                jobLocation = "UNDER_REVIEW"
                                            }
                                        }
                                        jobId = details?.duplicate?.jobId
                                        // The dialog passes itself twice to DialogActionCallback,
                                        // together with the fragment and mode 16.
                                        setCallback(DialogActionCallback(this, fragment, this, 16))
                                    }
                                    postedDialog.show(
                                        fragment.parentFragmentManager,
                                        "DuplicateJobCheckBS"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
