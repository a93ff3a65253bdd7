/*
 * Handles the ApiResult of a post-job request in one of two modes chosen by kind, first dismissing
 * the dialog held through dialogRef if it still exists. Kind 0 shows an error snackbar on failure
 * or submits the job post on success. Any other kind clears the allow_duplicate_job_post
 * preference and re-enables the page's heading and helper text on failure. On success it parses
 * the body as a DuplicateJobErrorResponse with the page's Moshi instance. That response then
 * selects one outcome: a blacklist sheet, a posting-limit sheet, a snackbar with the details
 * error, or a duplicate-job dialog.
 */
package app.postjob.ui

import app.banner.PostedJobDialog
import ui.credit.BlacklistType
import ui.credit.PostingDialogFragment
import com.lanletra.recruiter.base.entities.DuplicateJobErrorResponse
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import app.common2.WidgetHelper
import app.ui.credits.CommonUtils
import app.brinodor.RecruiterCallback
import app.user.prefs.AppPrefs
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.credits.sheets.HiltBottomSheetFragment
import app.ui.text.showContextSnackbar
import util.PreferenceUtils
import java.lang.ref.WeakReference
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Implements the (Any?) -> Unit function type so it can be passed where a plain callback is
 * expected. The weak reference keeps this handler from holding the dialog alive.
 */
class PostJobResultHandler(
    val dialogRef: WeakReference<out DialogFragment>,
    val page: PostJobPageTwo,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value that is not an ApiResult throws ClassCastException. A result that is neither
        // ErrorResult nor Success does nothing in either mode.
        val result = value as ApiResult<*>
        when (kind) {
            0 -> {
                // A cleared reference skips the dismiss, and the result is still handled.
                dialogRef.get()?.dismiss()
                if (result is ErrorResult) {
                    WidgetHelper.showErrorSnackbar(page.requireActivity(), CommonUtils.getErrorMessage(result.error))
                } else if (result is Success) {
                    PostJobPageTwo.submitJobPost(page)
                }
            }
            else -> {
                val preferences = AppPrefs.preferences
                // The flag is reset before the result is examined, so failures and successes both
                // clear it.
                PreferenceUtils.putValue(preferences, "allow_duplicate_job_post", false)
                dialogRef.get()?.dismiss()
                if (result is ErrorResult) {
                    val b = page.binding
                    b.headingText.setEnabled(true)
                    b.helperText.setEnabled(true)
                    WidgetHelper.showErrorSnackbarInView(
                        page.binding.root,
                        CommonUtils.getErrorMessage(result.error)
                    )
                } else if (result is Success) {
                    // The success value must be a String or null. A null body gives a null
                    // response and ends handling with no dialog shown and nothing re-enabled.
                    val rawData = result.value as String?
                    val adapter = page.converters.moshi.adapter(
                        DuplicateJobErrorResponse::class.java
                    )
                    val resposne: DuplicateJobErrorResponse? = if (rawData != null) {
                        // Malformed JSON makes Moshi throw rather than return null.
                        adapter.fromJson(rawData)
                    } else {
                        null
                    }

                    if (resposne != null) {
                        val error = resposne.error
                        // A response without an error code ends here silently.
                        if (error != null) {
                            // Only this exact code opens the blacklist sheet; every other code
                            // goes on to the eligibility check.
                            if (error == "BLACKLISTED_JOB_POSTING_BLOCKED") {
                                val postingDialogFragment = PostingDialogFragment()
                                postingDialogFragment.postingMode = BlacklistType.POSTING
                                postingDialogFragment.callback = CloseCallback(page, 4)
                                postingDialogFragment.show(
                                    page.parentFragmentManager, "BlacklistedUserBottomSheet"
                                )
                            } else {
                                val details = resposne.details
                                val eligibility = details?.jobPostEligibility
                                // Only a canPost of exactly false shows the limit sheet; null
                                // eligibility or true falls through to the details error or the
                                // duplicate dialog.
                                if (eligibility?.canPost == false) {
                                    val bs = JobPostBlockedDialogFragment()
                                    bs.source = eligibility.limitExhaustH1
                                    bs.title = eligibility.limitExhaustH2
                                    bs.subtitle = eligibility.limitExhaustH3
                                    bs.ctaText = eligibility.jobLimitCallCta
                                    // Absent server values fall back to defaults: the type to
                                    // FREE_EXHAUSTED, and the helpline to the stored
                                    // job_post_mod_number preference and then to a built-in
                                    // number.
                                    bs.eventType = eligibility.limitExhaustType ?: "FREE_EXHAUSTED"
                                    bs.helplineNumber = eligibility.contactNumber ?: AppPrefs.preferences.getString(
                                        "job_post_mod_number",
                                        "18001234567"
                                    )
                                    bs.jobPost = page.jobPost
                                    bs.contactInformation = eligibility.emailContactInformation
                                    bs.callback = CloseCallback(page, 5)
                                    bs.show(
                                        page.parentFragmentManager,
                                        "JobPostLimitExceededBottomSheet"
                                    )
                                } else {
                                    val error = details?.error
                                    // Here only helperText is re-enabled; headingText keeps
                                    // whatever state it had.
                                    if (!error.isNullOrEmpty()) {
                                        page.binding.helperText.setEnabled(true)
                                        page.requireContext().showContextSnackbar(error)
                                    } else {
                                        page.binding.headingText.setEnabled(true)
                                        page.binding.helperText.setEnabled(true)
                                        val dBs = PostedJobDialog()
                                        val duplicateCheck = details?.duplicate
                                        // jobLocation starts as the previous job's status and may
                                        // be overridden below.
                                        dBs.jobLocation = duplicateCheck?.prevJobStatus
                                        dBs.postedDate = duplicateCheck?.postedOn
                                        val now = Calendar.getInstance().timeInMillis
                                        // A refreshed duplicate, or a live one with a posting date, is shown as under review
                                        if (duplicateCheck?.refreshedOn != null) {
                                            dBs.jobLocation = "UNDER_REVIEW"
                                        } else {
                                            // Trace: prevJobStatus LIVE with postedOn set and no
                                            // refreshedOn becomes UNDER_REVIEW. LIVE with postedOn
                                            // null stays LIVE, and any other status is shown as
                                            // returned.
                                            if (dBs.jobLocation == "LIVE") {
                                                val posted = dBs.postedDate
                                                if (posted != null) {
                                                    val jobPostDate = posted.time
                                                    dBs.jobLocation = "UNDER_REVIEW"
                                                }
                                            }
                                        }
                                        dBs.jobId = duplicateCheck?.jobId
                                        dBs.onResult = RecruiterCallback(dBs, page, dBs, 20)
                                        dBs.show(
                                            page.parentFragmentManager,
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
}
