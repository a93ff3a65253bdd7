/*
 * Reacts to text edits in PersonalDetailsFragment by comparing the new value case-insensitively
 * with the loaded user's data, then passing the change flags to updateVerificationMessage. Kind 0
 * handles email and any other kind handles company name. The two BooleanRef holders are mutable,
 * so callbacks built with the same holders see each other's updates.
 */
package app.profile

class FieldChangeCallback(
    private val sheet: PersonalDetailsFragment,
    private val userChanged: kotlin.jvm.internal.Ref.BooleanRef,
    private val companyChanged: kotlin.jvm.internal.Ref.BooleanRef,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val email = param as String
                if (sheet.user != null) {
                    userChanged.element = !sheet.user?.email.equals(email, ignoreCase = true)
                    sheet.updateVerificationMessage(userChanged.element, companyChanged.element)
                }
            }
            else -> {
                val companyName = param as String
                sheet.emailChanged = false
                if (sheet.user != null) {
                    userChanged.element = !sheet.user?.company?.companyName.equals(companyName, ignoreCase = true)
                    sheet.updateVerificationMessage(companyChanged.element, userChanged.element)
                }
            }
        }
    }
}
