package app.dashboard

import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.PaymentFlow

/**
 * The continue action of the upgrade sheet an active job opens (JobPlanCallback kind 0 for a
 * cohort-restricted job, DashboardJobCallback for the premium upgrade, kind 1). With credits enough
 * for the SKU's discounted price the job is upgraded; otherwise the credit plans open for this job
 * under the job-upgrade flow.
 */
class ContactDetailsComponent(
    private val metadata: JobSkuMetadata,
    private val fragment: ActiveJobsFragment,
    private val job: Job,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Missing values count as 0, as in the sheet's own check.
        val requiredCredits = metadata.discountedCredits ?: 0
        if (AppPrefs.getTotalAvailableCredits() >= requiredCredits) {
            fragment.upgradeJob(job)
        } else {
            val sheet = CreditPlanBottomSheet().apply {
                jobId = job.jobId
                paymentFlow = PaymentFlow.JOB_UPGRADE
                source = if (kind == 0) {
                    InsufficientSheetSource.ACTIVEJOB_COHORT_INSUFFICIENT_SHEET
                } else {
                    InsufficientSheetSource.ACTIVEJOB_INSUFFICIENT_SHEET
                }
                productType = "PREMIUM_JOB"
            }
            sheet.show(fragment.parentFragmentManager, "PaymentPlanBottomSheet")
        }
    }
}
