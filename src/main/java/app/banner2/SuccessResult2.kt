package app.banner2

import com.lanletra.recruiter.base.entities.credit.CreditInfo

data class SuccessResult2(
    val credits: ArrayList<CreditInfo>,
    val expiringSoon: Long?,
    val creditExpiryMsg: String?
) : CreditsResult() {
    /**
     * Prints as "Success(...)" rather than the class name.
     */
    override fun toString() =
        "Success(credits=$credits, expiringSoon=$expiringSoon, creditExpiryMsg=$creditExpiryMsg)"
}
