/*
 * Decides, when invoked, whether a job upgrade can go ahead. It compares the stored credit balance
 * with the job SKU's discounted credit price, then either upgrades the job through the fragment or
 * opens the credit purchase sheet. The source value only changes analytics: source 0 logs a
 * confirm event before upgrading, while any other value upgrades without one. Both paths log a
 * buy-credits event when credits fall short.
 */
package app.dashboard

import app.ui.credits.trackFragmentEvent
import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.PaymentFlow

class JobUpgradeCheckAction(
   private val metadata: JobSkuMetadata,
   private val fragment: ActiveJobsFragment,
   private val job: Job,
   private val source: Int,
) : () -> Unit {
   override fun invoke() {
      when (this.source) {
         0 -> {
            val currentCredits = AppPrefs.preferences.getInt("totalAvailableCredits", 0)
            // A missing balance reads as 0 and a null discounted price counts as 0, so with no
            // price any non-negative balance passes. With a price of 50 and a balance of 40, the
            // purchase sheet opens instead.
            if (currentCredits >= (metadata.discountedCredits ?: 0)) {
               fragment.trackFragmentEvent(AnalyticsEvent.COHORT_SUFFI_CREDIT_LANDED_CONFIRM, hashMapOf("job_id" to job.jobId.toString()))
               fragment.upgradeJob(job)
            } else {
               fragment.trackFragmentEvent(AnalyticsEvent.COHORT_IN_SUFF_BUY_CREDITS, hashMapOf("job_id" to job.jobId.toString()))
               val fm = fragment.parentFragmentManager
               val sheet = CreditPlanBottomSheet().apply {
                  jobId = job.jobId
                  paymentFlow = PaymentFlow.JOB_UPGRADE
                  source = InsufficientSheetSource.ACTIVEJOB_COHORT_INSUFFICIENT_SHEET
                  productType = "PREMIUM_JOB"
               }
               sheet.show(fm, "PaymentPlanBottomSheet")
            }
         }
         else -> {
            val creditBalance = AppPrefs.preferences.getInt("totalAvailableCredits", 0)
            if (creditBalance >= (metadata.discountedCredits ?: 0)) {
               fragment.upgradeJob(job)
            } else {
               fragment.trackFragmentEvent(AnalyticsEvent.UPGRADE_IN_SUFF_BUY_CREDITS, hashMapOf("job_id" to job.jobId.toString()))
               val fm = fragment.parentFragmentManager
               val sheet = CreditPlanBottomSheet().apply {
                  jobId = job.jobId
                  paymentFlow = PaymentFlow.JOB_UPGRADE
                  source = InsufficientSheetSource.ACTIVEJOB_COHORT_INSUFFICIENT_SHEET
                  productType = "PREMIUM_JOB"
               }
               sheet.show(fm, "PaymentPlanBottomSheet")
            }
         }
      }
   }
}
