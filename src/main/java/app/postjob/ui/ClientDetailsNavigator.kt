/*
 * Ends the client-details step; the Boolean argument is never read. When showPaymentSheet is set,
 * it first opens a credit plan sheet for a premium job purchase. Outside PostJobV2Activity it then
 * pops back to the client details screen and checks, in order, a missing email, a rejected
 * document, or else the dashboard tab to select. Inside PostJobV2Activity with no sheet, it starts
 * DashboardActivity and finishes the host.
 */
package app.postjob.ui

import android.content.Intent
import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.di3.ActionGlobalDocumentVerification
import app.di3.ActionGlobalEmailVerification
import lornetia.ui.BoostComposables
import app.util.UiHelpers
import app.util4.AppUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import lornetia.ui.BoostComposables.dashboardActivityOf

class ClientDetailsNavigator(
    private val showPaymentSheet: Boolean,
    private val fragment: ClientDetailsFragment,
    private val jobPost: JobPost,
    private val tabType: String?
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (showPaymentSheet) {
            val parentFragmentManager = fragment.parentFragmentManager
            // A null jobId leaves the sheet's job id null.
            val timestamp = jobPost.jobId?.toLong()
            val sheet = CreditPlanBottomSheet()
            sheet.jobId = timestamp
            sheet.paymentFlow = PaymentFlow.JOB_PURCHASE
            sheet.source = InsufficientSheetSource.DRAFT_INSUFFICIENT_SHEET
            sheet.productType = "PREMIUM_JOB"
            sheet.show(parentFragmentManager, "PaymentPlanBottomSheet")
        }
        // Inside PostJobV2Activity the flow ends by opening the dashboard, unless the payment sheet
        // is shown; in any other host it stays and navigates in place.
        if (fragment.requireActivity() !is PostJobV2Activity) {
            // Passing false keeps clientDetailsFragment itself on the stack, and the verification
            // or tab step below runs after this pop.
            UiHelpers.findNavController(fragment).popBackStack(R.id.clientDetailsFragment, false)
            if (fragment.user.isEmailMissing()) {
                // A missing email takes priority, so a user with both a missing email and a
                // rejected document is sent to email verification first.
                AppUtils.navigateToDestination(fragment, ActionGlobalEmailVerification())
            } else if (fragment.user.isDocumentRejected()) {
                AppUtils.navigateToDestination(fragment, ActionGlobalDocumentVerification())
            } else {
                // A null or unmatched tabType makes fromString give null here, so the LIVE tab is
                // selected.
                val type = TabType.fromString(tabType) ?: TabType.LIVE
                val tabById = fragment.dashboardActivityOf()
                // When no dashboard activity is found, no tab is selected and nothing else
                // happens.
                tabById?.selectTab(type)
            }
        } else if (!showPaymentSheet) {
            val requireContext = fragment.requireContext()
            requireContext.startActivity(Intent(requireContext, DashboardActivity::class.java).putExtra("first_job_posted", true))
            // Calling finish after startActivity takes the post-job host off the back stack, so
            // pressing back in the dashboard does not return to it.
            fragment.requireActivity().finish()
        }
    }
}
