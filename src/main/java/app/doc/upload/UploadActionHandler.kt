/*
 * Turns one of three callback results into view-model updates on the verification fragment, and
 * the handler number given to the constructor picks the case. Case 0 stores a certificate list and
 * preselects a certificate. Case 1 takes recognised text as the document number. Any other number
 * handles a certificate the user chose. obj is cast to the type each case expects, so the handler
 * number must match what the caller passes.
 */
package app.doc.upload

import app.ui.credits.logEvent
import app.ui.credits.trackFragmentEvent
import app.ui.text.matchFirstValidation
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.google.mlkit.vision.text.Text
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment

class UploadActionHandler(private val fragment: DocVerificationScreenv3Fragment, private val handler: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (handler) {
            0 -> {
                val listings = obj as List<Certificate>?
                fragment.viewModel.certificates.value = listings.orEmpty()
                // A certificate is preselected only when the user has a non-blank
                // companyNameChangedString. It is the first listed one whose type equals the
                // company's documentType, or null if none matches. Otherwise an empty
                // Certificate("") is set.
                if (!fragment.user?.companyNameChangedString.isNullOrBlank()) {
                    val viewModel = fragment.viewModel
                    viewModel.setCertificate(listings!!.firstOrNull {
                        it.type == fragment.user?.company?.documentType
                    })
                } else
                    fragment.viewModel.setCertificate(Certificate(""))
            }
            1 -> {
                val textResult = obj as Text
                val text = textResult.text
                with(fragment.viewModel) {
                    setVerificationDocNo(text)
                    val validation = certificate.value?.validation
                    if (validation != null) {
                        // Logging happens only when the currently selected certificate carries
                        // validation, and the matched result is sent under the key "string".
                        val matchedValidation = matchFirstValidation(text, validation)
                        logEvent(
                            fragment.requireContext(),
                            AnalyticsEvent.DOC_NUMBER_GENERATED,
                            mapOf("string" to matchedValidation)
                        )
                    }
                }
            }
            else -> {
                val certificate = obj as Certificate
                val viewModel = fragment.viewModel
                viewModel.isVerifying.value = true
                // The variant falls back to "VARIATION_B" when no doc_upload_variant preference is
                // stored.
                val param: Pair<String, String?> = Pair("document_type", certificate.type)
                val params = mapOf(
                    param,
                    Pair(
                        "variant",
                        AppPrefs.preferences.getString(
                            "doc_upload_variant",
                            null
                        ) ?: "VARIATION_B"
                    )
                )

                trackFragmentEvent(
                    fragment,
                    AnalyticsEvent.DOC_VERIFICATION_DOC_TYPE_SELECTED,
                    params
                )

                // Keyword, new company name and document number are cleared before the new
                // certificate is set, so nothing from the previous choice carries over.
                viewModel.keyword.value = ""
                viewModel.newCompanyName.value = ""
                viewModel.setDocNo("")
                viewModel.setCertificate(certificate)
            }
        }
    }
}
