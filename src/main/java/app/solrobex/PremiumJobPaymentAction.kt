/*
 * Two no-argument click actions for a job in SolroBexFragment. PremiumJobPaymentAction opens the
 * payment plan sheet, set up for a job upgrade to the PREMIUM_JOB product with the
 * insufficient-sheet source. JobUpgradeClickAction hands the job to the fragment's
 * upgradeToPremium.
 */
package app.solrobex

import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import app.credit.InsufficientSheetSource
import app.credit.CreditPlanBottomSheet as PaymentPlanBottomSheet

class PremiumJobPaymentAction(private val fragment: SolroBexFragment, private val job: Job) :
    Function0<Unit> {

    override fun invoke() {
        val paymentBottomSheet = PaymentPlanBottomSheet()
        paymentBottomSheet.jobId = job.jobId
        paymentBottomSheet.paymentFlow = PaymentFlow.JOB_UPGRADE
        paymentBottomSheet.source = InsufficientSheetSource.CMP_INSUFFICIENT_SHEET
        paymentBottomSheet.productType = "PREMIUM_JOB"
        // All fields are assigned before show, so they are in place before the sheet is attached.
        paymentBottomSheet.show(
            fragment.parentFragmentManager,
            "PaymentPlanBottomSheet"
        )

    }

}

class JobUpgradeClickAction(private val fragment: SolroBexFragment, private val job: Job) :
    Function0<Unit> {

    override fun invoke() {
        fragment.upgradeToPremium(job)
    }

}
