package app.banner2

import com.lanletra.recruiter.base.entities.credit.CreditInfo

data class CreditsLoaded(
    val credits: ArrayList<CreditInfo>,
    val expiringSoon: Long?,
    val creditExpiryMsg: String?
) : CreditsResult() {
    /** Text of the expiring-credits link under the credit rows; empty when there is none. */
    val linkText: String get() = creditExpiryMsg.orEmpty()

    /** Credits expiring soon; 0 when unknown. */
    val count: Long get() = expiringSoon ?: 0L

    /**
     * Prints as "Success(...)" rather than the class name.
     */
    override fun toString() =
        "Success(credits=$credits, expiringSoon=$expiringSoon, creditExpiryMsg=$creditExpiryMsg)"
}
