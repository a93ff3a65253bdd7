/*
 * Handles three results for the upload sheet, chosen by index: a list of certificate types, text
 * recognised by ML Kit, and a certificate the user picks. Each branch writes into the sheet's view
 * model. The list branch also chooses the starting certificate. The pick branch clears the search
 * keyword, company name and document number, then sets the new certificate. The text branch logs a
 * match only when the current certificate has a validation list.
 */
package app.doc.upload

import app.ui.credits.logEvent
import app.ui.credits.trackFragmentEvent
import app.ui.text.matchFirstValidation
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.data.entities.verification.Certificate

class ValidationCallback(private val fragment: UploadDocumentSheet, private val index: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                val list = result as List<Certificate>
                fragment.viewModel.certificates.value = list

                val name = fragment.user?.companyNameChangedString
                if (!name.isNullOrBlank()) {
                    // When the user has a changed company name, the certificate whose type equals
                    // the company's documentType is chosen; if none matches, find gives null and
                    // null is set. With no such name, a Certificate built from an empty string is
                    // set.
                    val found = list.find { it.type == fragment.user?.company?.documentType }
                    fragment.viewModel.setCertificate(found)
                } else {
                    fragment.viewModel.setCertificate(Certificate(""))
                }
            }

            1 -> {
                val text = (result as com.google.mlkit.vision.text.Text).text
                // The whole recognised text becomes the document number. matchFirstValidation's
                // result for that text and the validation list is logged under the key string.
                fragment.viewModel.setVerificationDocNo(text)
                fragment.viewModel.certificate.value?.validation?.let { validationList ->
                    val matchedIndex = matchFirstValidation(text, validationList)
                    fragment.requireContext().logEvent(
                        AnalyticsEvent.DOC_NUMBER_GENERATED,
                        hashMapOf("string" to matchedIndex)
                    )
                }
            }

            else -> {
                val cert: Certificate = result as Certificate

                fragment.viewModel.isVerifying.value = true

                val eventName = AnalyticsEvent.DOC_VERIFICATION_DOC_TYPE_SELECTED
                val eventParams = hashMapOf(
                    "document_type" to (cert.type),
                    "variant" to (
                            AppPrefs.preferences.getString("doc_upload_variant", null)
                                ?: "VARIATION_B"
                            )
                )
                fragment.trackFragmentEvent(eventName, eventParams)

                // Values typed for the previous certificate are cleared before the new certificate
                // is set.
                fragment.viewModel.keyword.value = ""
                fragment.viewModel.newCompanyName.value = ""
                fragment.viewModel.setDocNo("")
                fragment.viewModel.setCertificate(cert)
            }
        }
    }
}
