/*
 * Lets callers that pass the composer as a trailing argument draw DocVerificationScreen.
 */
package screens

import androidx.compose.runtime.Composer
import V.ComposeCalls
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreen
import profile.ui.CompanyNameViewModel

/**
 * Holder under the name the document screen's compiled-form content calls (composer last):
 * content is the verification screen, [DocVerificationScreen].
 */
object AppBannerComposable {
    /**
     * Takes the screen's arguments first, then the composer and its change flags, the order the
     * callers use.
     */
    @JvmStatic
    fun content(
        viewModel: CompanyNameViewModel,
        onCertificateSelected: (Certificate) -> Unit,
        onContact: () -> Unit,
        onVerifyLater: () -> Unit,
        onGallery: () -> Unit,
        onUpload: (Certificate, String, String) -> Unit,
        onTakePhoto: () -> Unit,
        onReset: () -> Unit,
        formDisable: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        // The nine screen arguments go to DocVerificationScreen in their given order, inside
        // ComposeCalls.run with the caller's composer.
        ComposeCalls.run(composer) {
            DocVerificationScreen(viewModel, onCertificateSelected, onContact, onVerifyLater, onGallery, onUpload, onTakePhoto, onReset, formDisable)
        }
    }
}
