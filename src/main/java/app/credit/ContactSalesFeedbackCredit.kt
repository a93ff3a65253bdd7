/*
 * Carries the phone, company, opening count and source of one contact-sales request; toString
 * prints every field.
 */
package app.credit

data class ContactSalesFeedbackCredit(
  val phoneNo: String,
  val companyName: String,
  val noOfOpening: Int,
  val source: String,
) {
    override fun toString(): String {
        return "ContactSalesFeedbackCredit(phoneNo=${this.phoneNo}, companyName=${this.companyName}, noOfOpening=${this.noOfOpening}, source=${this.source})"
    }
}
