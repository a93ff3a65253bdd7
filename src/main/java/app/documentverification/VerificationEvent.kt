package app.documentverification

import com.lanletra.recruiter.data.entities.verification.Certificate

/** What the document-verification screen reports to its view model. */
sealed class VerificationEvent {
    /** A document type was picked in the option list. */
    data class SelectDocument(val certificate: Certificate) : VerificationEvent()
}
