package callbacks

import app.postjob.ui.VerifyMobileBottomSheet
import app.ui.text.setGone
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/**
 * The phone-verification sheet confirmed the job contact number: it becomes the post's contact,
 * marked verified, the verify button goes and the contact line is shown again; the sheet closes.
 * [kind] is the shared callback case.
 */
class PhoneVerifiedCallback(
    private val kind: Int,
    private val sheet: VerifyMobileBottomSheet,
    private val page: PostJobPageTwo
) : (String) -> Unit {
    override fun invoke(number: String) {
        page.jobPost.jobContact = number
        page.jobPost.newJobContact = null
        page.jobPost.isNewJobContactVerified = true
        page.binding.verifyMobile.setGone()
        page.updateContactViews()
        sheet.dismiss()
    }
}
