package app.postjob.ui

import app.ui.text.setVisible
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/**
 * The phone-verification sheet was closed without verifying: the new number stays unverified and
 * the verify button stays offered. [kind] is the shared callback case.
 */
class PhoneSheetClosedCallback(
    private val kind: Int,
    private val page: PostJobPageTwo,
    private val sheet: VerifyMobileBottomSheet
) : () -> Unit {
    override fun invoke() {
        page.jobPost.isNewJobContactVerified = false
        page.binding.verifyMobile.setVisible()
        sheet.dismiss()
    }
}
