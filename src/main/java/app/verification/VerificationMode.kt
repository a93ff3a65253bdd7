package app.verification

import app.recruiter.serialization.VerificationType

/**
 * What the recruiter still has to verify, as the under-review rows ask for it: the bank account
 * (UPI id) when both email and company document are missing, the company document, or the email.
 */
enum class VerificationMode {
    ACCOUNT,
    DOCUMENT,
    EMAIL,
    NONE;

    companion object {
        fun of(type: VerificationType): VerificationMode = when (type) {
            VerificationType.ACCOUNT -> ACCOUNT
            VerificationType.COMPANY -> DOCUMENT
            VerificationType.EMAIL -> EMAIL
            VerificationType.NONE -> NONE
        }
    }
}
