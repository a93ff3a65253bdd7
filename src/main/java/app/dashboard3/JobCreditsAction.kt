/*
 * Decides what happens when a job upgrade is confirmed, by comparing the stored credit balance
 * with the plan's discounted price. With enough credits the job details open; otherwise a credit
 * purchase sheet is shown for a premium job upgrade. The mode only changes which analytics event
 * is logged. Mode 0 and any value other than 1 behave the same, while mode 1 logs nothing on the
 * sufficient path and a different event on the insufficient one.
 */
package app.dashboard3

import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.DashboardActivity

class JobCreditsAction(
    private val metadata: JobSkuMetadata,
    private val activity: DashboardActivity,
    private val job: Job,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // A missing balance counts as 0 and a null discountedCredits counts as 0, so a
                // plan without a price always passes. For example, a balance of 40 against a price
                // of 50 goes to the purchase sheet.
                if (AppPrefs.preferences.getInt("totalAvailableCredits", 0) >= (metadata.discountedCredits ?: 0)) {
                    CommonUtils.trackActivityEvent(
                        activity,
                        AnalyticsEvent.COHORT_SUFFI_CREDIT_LANDED_CONFIRM,
                        mapOf("job_id" to job.jobId.toString())
                    )
                    activity.openJobDetails(job)
                } else {
                    CommonUtils.trackActivityEvent(
                        activity,
                        AnalyticsEvent.COHORT_IN_SUFF_BUY_CREDITS,
                        mapOf("job_id" to job.jobId.toString())
                    )
                    // The sheet's job id, payment flow, source and product type are all set before
                    // show is called, under the fragment tag PaymentPlanBottomSheet.
                    val sheet = CreditPlanBottomSheet()
                    sheet.jobId = job.jobId
                    sheet.paymentFlow = PaymentFlow.JOB_UPGRADE
                    sheet.source = InsufficientSheetSource.ACTIVEJOB_COHORT_INSUFFICIENT_SHEET
                    sheet.productType = "PREMIUM_JOB"
                    sheet.show(activity.supportFragmentManager, "PaymentPlanBottomSheet")
                }
            }
            // Uses the same comparison as mode 0, but opening job details logs no event here.
            1 -> {
                if (AppPrefs.preferences.getInt("totalAvailableCredits", 0) >= (metadata.discountedCredits ?: 0)) {
                    activity.openJobDetails(job)
                } else {
                    // Only this branch logs UPGRADE_IN_SUFF_BUY_CREDITS; the purchase sheet itself
                    // is set up exactly as in the other modes.
                    CommonUtils.trackActivityEvent(
                        activity,
                        AnalyticsEvent.UPGRADE_IN_SUFF_BUY_CREDITS,
                        mapOf("job_id" to job.jobId.toString())
                    )
                    val sheet = CreditPlanBottomSheet()
                    sheet.jobId = job.jobId
                    sheet.paymentFlow = PaymentFlow.JOB_UPGRADE
                    sheet.source = InsufficientSheetSource.ACTIVEJOB_COHORT_INSUFFICIENT_SHEET
                    sheet.productType = "PREMIUM_JOB"
                    sheet.show(activity.supportFragmentManager, "PaymentPlanBottomSheet")
                }
            }
            else -> {
                if (AppPrefs.preferences.getInt("totalAvailableCredits", 0) >= (metadata.discountedCredits ?: 0)) {
                    CommonUtils.trackActivityEvent(
                        activity,
                        AnalyticsEvent.COHORT_SUFFI_CREDIT_LANDED_CONFIRM,
                        mapOf("job_id" to job.jobId.toString())
                    )
                    activity.openJobDetails(job)
                } else {
                    CommonUtils.trackActivityEvent(
                        activity,
                        AnalyticsEvent.COHORT_IN_SUFF_BUY_CREDITS,
                        mapOf("job_id" to job.jobId.toString())
                    )
                    val sheet = CreditPlanBottomSheet()
                    sheet.jobId = job.jobId
                    sheet.paymentFlow = PaymentFlow.JOB_UPGRADE
                    sheet.source = InsufficientSheetSource.ACTIVEJOB_COHORT_INSUFFICIENT_SHEET
                    sheet.productType = "PREMIUM_JOB"
                    sheet.show(activity.supportFragmentManager, "PaymentPlanBottomSheet")
                }
            }
        }
    }
}
