package app.recruiter.serialization

/**
 * What a recruiter still has to verify, as User.getVerificationState() works it out: both the
 * email and the company document (ACCOUNT), only the email, only the company, or nothing.
 */
enum class VerificationType {
    ACCOUNT,
    EMAIL,
    COMPANY,
    NONE;

    companion object {
        /**
         * The branch number screens switch on: 1 for ACCOUNT, 2 for EMAIL, 3 for COMPANY, 4 for
         * NONE (declaration order, starting at 1).
         */
        @JvmStatic
        fun verificationTypeIndex(type: VerificationType): Int = type.ordinal + 1

        // The states under the names the applicants screen switches on, by what is already
        // verified: nothing (both still to do), the email (the company is left), or the
        // company document (the email is left).
        val NOT_VERIFIED: VerificationType get() = ACCOUNT
        val EMAIL_VERIFIED: VerificationType get() = COMPANY
        val DOCUMENT_VERIFIED: VerificationType get() = EMAIL
    }
}
