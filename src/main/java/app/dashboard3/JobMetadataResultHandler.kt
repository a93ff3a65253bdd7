package app.dashboard3

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.DashboardActivity

/**
 * The job's SKU metadata on the dashboard's upgrade tap (DashboardResultHandler kind 1), as the
 * active-jobs list does it (app.dashboard.DashboardJobCallback): the first PREMIUM_JOB SKU is
 * offered in the credit-state sheet (the DDX plan for a cohort-restricted job). Its continue
 * upgrades the job when the credits cover the SKU's discounted price, or else opens the credit
 * plans for this job under the job-upgrade flow. No PREMIUM_JOB SKU shows nothing; a failure
 * shows a snackbar.
 */
class JobMetadataResultHandler(
    private val activity: DashboardActivity,
    private val job: Job,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is ErrorResult) {
            activity.showContextSnackbar(CommonUtils.getErrorMessage(result.error))
        } else if (result is Success) {
            val data = (result.data as List<*>?) ?: emptyList<Any>()
            val premium = data.filterIsInstance<JobSkuMetadata>().filter { it.productType == "PREMIUM_JOB" }
            if (premium.isEmpty()) return
            val metadata = premium[0]
            BottomSheetLauncher.showCreditStateBottomSheet(
                if (job.isCohortRestricted) JobPlanType.DDX_UPGRADE else JobPlanType.UPGRADE,
                metadata,
                job.cityName,
                job.categoryName,
                ProceedCallback { proceed(metadata) },
                null,
                activity.supportFragmentManager,
            )
        }
    }

    private fun proceed(metadata: JobSkuMetadata) {
        val requiredCredits = metadata.discountedCredits ?: 0
        if (AppPrefs.getTotalAvailableCredits() >= requiredCredits) {
            activity.showUpgradeProgress(job)
        } else {
            CreditPlanBottomSheet().apply {
                jobId = job.jobId
                paymentFlow = PaymentFlow.JOB_UPGRADE
                source = InsufficientSheetSource.ACTIVEJOB_INSUFFICIENT_SHEET
                productType = "PREMIUM_JOB"
            }.show(activity.supportFragmentManager, "PaymentPlanBottomSheet")
        }
    }
}
