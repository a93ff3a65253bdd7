/*
 * Sends an analytics event when a field on the second post-job page loses focus while it holds
 * text. Each event carries whether the job already has an id, the job id, the draft flag and the
 * entered value. The constructor's caseId fixes which field is checked and which event is sent.
 * The fallback branch, used for any caseId outside 0 to 7, also compares pendingJobId with max
 * salary plus incentive and shows or hides the tvAvgSalary hint.
 */
package app.postjob.ui

import android.view.View
import app.common2.EditTextUtils
import app.ui.credits.CommonUtils
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * caseId maps 0 to detailsInput, 1 to phoneInput, 2 to etAmount, 3 to etReason, 4 to addressInput,
 * 5 to monitoringEdit, 6 to etMinSalary and 7 to etIncentive; every other value maps to
 * etMaxSalary. It is fixed at construction, so one instance serves one field.
 */
class PostJobFocusListener(
    private val postJobPage: PostJobPageTwo,
    private val caseId: Int
) :
    View.OnFocusChangeListener {
    /**
     * Work happens only when focus is lost. With hasFocus true, every branch's condition fails and
     * nothing runs. The view argument is ignored, so the field checked is always the one caseId
     * names, whichever view fired.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (caseId) {
            // Emptiness is tested on the raw text, so a field holding only spaces counts as
            // entered here. Cases 6, 7 and the fallback test trimmed text instead.
            0 -> if (!hasFocus && !postJobPage.binding.detailsInput.text.isNullOrEmpty()) {
                CommonUtils.trackFragmentEvent(postJobPage, AnalyticsEvent.POST_PAGETWO_WHATSAPP_ENTERED,
                    mapOf(
                        "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                        "job_id" to postJobPage.jobPost.jobId.toString(),
                        "whatsapp_contact" to postJobPage.binding.detailsInput.text.toString(),
                        "is_first_job" to postJobPage.isDraft.toString()
                    )
                )
            }
            1 -> if (!hasFocus && !postJobPage.binding.phoneInput.text.isNullOrEmpty()) {
                CommonUtils.trackFragmentEvent(postJobPage, AnalyticsEvent.POST_PAGETWO_INTERVIEW_ADDRESS_ENTERED,
                    mapOf(
                        "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                        "job_id" to postJobPage.jobPost.jobId.toString(),
                        "job_interview_address" to postJobPage.binding.phoneInput.text.toString(),
                        "is_first_job" to postJobPage.isDraft.toString()
                        )
                    )
            }

            2 ->{
                // The check reads etAmount, but the payload reports jobPost.amount. The event
                // therefore carries whatever the model holds when focus leaves.
                if (!hasFocus && !EditTextUtils.isEmpty(postJobPage.binding.etAmount)) {
                    CommonUtils.trackFragmentEvent(
                        postJobPage, AnalyticsEvent.POST_PAGETWO_AMOUNT_ENTERED,
                        mapOf(
                            "amount" to postJobPage.jobPost.amount.toString(),
                            "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                            "job_id" to postJobPage.jobPost.jobId.toString(),
                            "is_first_job" to postJobPage.isDraft.toString()
                        )
                    )
                }
            }
            3 ->{
                // As in case 2, the field decides whether to send, while the reported reason comes
                // from jobPost.reason.
                if (!hasFocus && !EditTextUtils.isEmpty(postJobPage.binding.etReason)) {
                    CommonUtils.trackFragmentEvent(
                        postJobPage, AnalyticsEvent.POST_PAGETWO_REASON_ENTERED,
                        mapOf(
                            "reason" to postJobPage.jobPost.reason.toString(),
                            "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                            "job_id" to postJobPage.jobPost.jobId.toString(),
                            "is_first_job" to postJobPage.isDraft.toString()
                        )
                    )
                }
            }
            4 ->{
                if (!hasFocus && !postJobPage.binding.addressInput.text.isNullOrEmpty()) {
                    CommonUtils.trackFragmentEvent(postJobPage, AnalyticsEvent.POST_PAGETWO_JOB_CONTACT_ENTERED,
                        mapOf(
                            "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                            "job_id" to postJobPage.jobPost.jobId.toString(),
                            "job_contact" to postJobPage.binding.addressInput.text.toString(),
                            "is_first_job" to postJobPage.isDraft.toString()
                        )
                    )
                }
            }
            5 ->{
                if (!hasFocus && !postJobPage.binding.monitoringEdit.text.isNullOrEmpty()) {
                    CommonUtils.trackFragmentEvent(postJobPage, AnalyticsEvent.POST_PAGETWO_JD_ENTERED,
                        mapOf(
                            "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                            "job_id" to postJobPage.jobPost.jobId.toString(),
                            "job_jd" to postJobPage.binding.monitoringEdit.text.toString(),
                            "is_first_job" to postJobPage.isDraft.toString()
                        )
                    )
                }
            }
            6 ->{
                // Trimmed text is read once for the check and again for the payload. Both reads
                // see the same current field text.
                if (!hasFocus && !EditTextUtils.getTrimmedText(postJobPage.binding.etMinSalary).isNullOrEmpty()) {
                CommonUtils.trackFragmentEvent(postJobPage, AnalyticsEvent.POST_PAGETWO_MIN_SAL_ENTERED,
                    mapOf(
                        "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                        "job_id" to postJobPage.jobPost.jobId.toString(),
                        "job_min_sal" to EditTextUtils.getTrimmedText(postJobPage.binding.etMinSalary).toString(),
                        "is_first_job" to postJobPage.isDraft.toString()
                    )
                )
            }
            }
            7 ->{
               if (!hasFocus && !EditTextUtils.getTrimmedText(postJobPage.binding.etIncentive).isNullOrEmpty()) {
                CommonUtils.trackFragmentEvent(postJobPage, AnalyticsEvent.POST_PAGETWO_INCENTIVE_ENTERED,
                    mapOf(
                        "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                        "job_id" to postJobPage.jobPost.jobId.toString(),
                        "job_incentive" to EditTextUtils.getTrimmedText(postJobPage.binding.etIncentive).toString(),
                        "is_first_job" to postJobPage.isDraft.toString()
                    )
                )
            }
            }
            else -> if (!hasFocus && !EditTextUtils.getTrimmedText(postJobPage.binding.etMaxSalary).isNullOrEmpty()) {
                CommonUtils.trackFragmentEvent(postJobPage, AnalyticsEvent.POST_PAGETWO_MAX_SAL_ENTERED,
                    mapOf(
                        "job_edit" to postJobPage.jobPost.hasJobId().toString(),
                        "job_id" to postJobPage.jobPost.jobId.toString(),
                        "job_max_sal" to EditTextUtils.getTrimmedText(postJobPage.binding.etMaxSalary).toString(),
                        "is_first_job" to postJobPage.isDraft.toString()
                    )
                )

                // Blank or non-numeric text parses to null and counts as 0. A blank incentive
                // therefore compares pendingJobId with the max salary alone.
                val maxSalary = EditTextUtils.getTrimmedText(postJobPage.binding.etMaxSalary).toString().toIntOrNull() ?: 0
                val incentive = EditTextUtils.getTrimmedText(postJobPage.binding.etIncentive).toString().toIntOrNull() ?: 0

                // Show the average-salary hint when the offered total is below it
                if ((postJobPage.pendingJobId ?: 0) > (maxSalary + incentive)){
                    // Example: a max of 20000 plus an incentive of 3000 gives 23000. A
                    // pendingJobId of 25000 exceeds it, so this branch runs, and the US-locale
                    // pattern prints it as 25,000. A null pendingJobId counts as 0 and cannot
                    // exceed a non-negative total.
                    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    formatter.applyPattern("##,###")
                    // The message is filled with the job title and the grouped pendingJobId.
                    val content = postJobPage.getString(R.string.balance_fallen,postJobPage.jobPost.jobTitle,formatter.format(postJobPage.pendingJobId))
                    // The view is shown before its content is set. The first callback given to
                    // DeletePopUpContent hides it again; the second does nothing.
                    show(postJobPage.binding.tvAvgSalary)
                    postJobPage.binding.tvAvgSalary.setContent {
                        DeletePopUpContent( content,
                            { setGone(postJobPage.binding.tvAvgSalary) },{})
                    }
                }else{
                    // When the total meets or exceeds pendingJobId, the hint is hidden, so
                    // entering a higher max salary later removes a hint shown earlier.
                    setGone(postJobPage.binding.tvAvgSalary)
                }
            }
        }
    }

}
