/*
 * Handles the result of an applicant request made from a SolroBexFragment, picking one of three
 * branches by actionType. Each branch casts the incoming value to ApiResult and first dismisses
 * the progress sheet held through dialogRef, if it still exists. Type 0 logs an upgrade event,
 * reloads profile credit and shows a message sheet on success. Type 1 stamps the fragment's
 * refresh time and, for a non-null DorraDex on a job with a category, observes the local category
 * LiveData. Any other type observes job metadata. Errors in types 0 and 1 show a snackbar built
 * from the error value.
 */
package app.solrobex

import android.os.Bundle
import app.credits.sheets.HiltBottomSheetFragment
import app.credits.sheets.MessageBottomSheet
import app.dispatch2.ActionCallback
import app.brinodor.RecruiterCallback
import app.dorradex.DorraDexCallback
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.util4.AppUtils as FragmentResults
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.common.UiUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.lang.ref.WeakReference

/**
 * Implements (Any) -> Unit so an instance can be passed wherever a plain function is expected; the
 * fragment and job are held strongly, while the sheet is held weakly, so a sheet that is already
 * gone is simply not dismissed.
 */
class ApplicantActionCallback(
    private val dialogRef: WeakReference<*>,
    private val fragment: SolroBexFragment,
    private val job: Job,
    private val actionType: Int
) : (Any) -> Unit {

    /**
     * Every branch casts last to ApiResult, so a value of any other type throws ClassCastException
     * before anything else runs.
     */
    override fun invoke(last: Any) {
        val job = this.job
        val fragment = this.fragment

        when (actionType) {
            0 -> {
                val result = last as ApiResult<*>
                (this.dialogRef.get() as HiltBottomSheetFragment?)?.dismiss()
                when (result) {
                    is Success -> {
                        // Every value is sent as a string; preference keys that are absent fall
                        // back to the supplied defaults, so the event is still sent when no user
                        // data is stored.
                        CommonUtils.trackFragmentEvent(
                            fragment = fragment,
                            event = AnalyticsEvent.UPGRADED_TO_PREMIUM,
                            params = mapOf(
                                Pair("recruiter_id", AppPrefs.preferences.getString("user_id", "").toString()),
                                Pair("recruiter_name", AppPrefs.preferences.getString("name", "").toString()),
                                Pair("is_consultant", AppPrefs.preferences.getBoolean("is_consultant", false).toString()),
                                Pair("job_category_id", job.categoryId.toString()),
                                Pair("job_locality", job.jobLocalityId.toString()),
                                Pair("job_city", job.jobCityId.toString()),
                                Pair("job_id", job.jobId.toString()),
                                Pair("job_salary", job.salary.toString()),
                                Pair("source", "CMP"),
                                Pair("job_no_of_opening", job.noOfOpenings.toString()),
                                Pair("job_posted_on", job.postedOn.toString()),
                                Pair("date_to_premium", "")
                            )
                        )

                        // Credit is requested again only on success, after the event is logged.
                        fragment.profileVM.getProfileCredit()

                        val message = fragment.getString(R.string.message_assign_credits_employer)
                        // The text reaches the sheet through its arguments bundle under the key
                        // "message"; the sheet is shown on the fragment's parent manager with the
                        // tag SuccessBottomSheet.
                        MessageBottomSheet().apply {
                            val bundle = Bundle()
                            bundle.putString(
                                "message",
                                message
                            )
                            this.arguments = bundle
                        }.show(fragment.parentFragmentManager, "SuccessBottomSheet")

                        // Runs last in the success path, after the message sheet has been shown.
                        FragmentResults.clearFragmentResult(fragment, "REFRESH_DASHBOARD")
                    }

                    is ErrorResult -> {
                        // context is null once the fragment is detached, and then the error is
                        // dropped without throwing.
                        fragment.context?.let { context ->
                            context.showContextSnackbar(CommonUtils.getErrorMessage(result.value))
                        }
                    }

                    else -> {
                    }
                }
            }

            1 -> {
                val result = last as ApiResult<*>
                (this.dialogRef.get() as HiltBottomSheetFragment?)?.dismiss()
                // The refresh time is stamped for every outcome, errors included, before the
                // result is examined.
                fragment.lastRefreshedAt = System.currentTimeMillis()
                when (result) {
                    is Success -> {
                        // A Success carrying a null DorraDex ends here with no further UI.
                        val dorraDex = result.value as DorraDex?
                        if (dorraDex != null) {
                            val categoryId = job.categoryId
                            // With no category, no lookup is made and the else branch only tries
                            // the dismissal again, so nothing further is shown.
                            if (categoryId != null) {
                                val shareCallback = DorraDexCallback(5, fragment, dorraDex)
                                // The category id is narrowed with toInt for the local lookup; the
                                // share callback built just above goes to the observer together
                                // with the DorraDex.
                                UiUtils.observeLiveData(
                                    owner = fragment,
                                    liveData = fragment.jobPostVM.localCategory(categoryId.toInt()),
                                    observer = RecruiterCallback(
                                        fragment,
                                        dorraDex,
                                        shareCallback,
                                        3
                                    )
                                )
                            } else {
                                (this.dialogRef.get() as HiltBottomSheetFragment?)?.dismiss()
                            }
                        }
                    }

                    is ErrorResult -> {
                        (this.dialogRef.get() as HiltBottomSheetFragment?)?.dismiss()
                        // requireContext throws if the fragment is detached when the error
                        // arrives, unlike the null-checked context in type 0.
                        fragment.requireContext().showContextSnackbar(CommonUtils.getErrorMessage(result.value))
                    }

                    else -> {
                    }
                }
            }

            else -> {
                val result = last as ApiResult<*>
                (this.dialogRef.get() as HiltBottomSheetFragment?)?.dismiss()
                // Metadata is observed whatever the result was; jobStateFlow is read once, at this
                // moment, and the job id is passed as a string.
                UiUtils.observeLiveData(
                    owner = fragment,
                    liveData = fragment.jobStateFlow.value.observeJobMetadata(job.jobId.toString()),
                    observer = ActionCallback(
                        6,
                        fragment,
                        job
                    )
                )
            }
        }
    }
}
