/*
 * Kinds 0 and 1 both dismiss PersonalDetailsFragment. Any other kind shows tvMobileChange only for
 * text at least 10 characters long that differs from the user's phone.
 */
package app.profile

import android.view.View
import app.ui.text.setGone
import app.ui.text.show

class MobileChangeCallback(
    private val sheet: PersonalDetailsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                param as View
                sheet.dismiss()
            }
            1 -> {
                param as View
                sheet.dismiss()
            }
            else -> {
                val number = param as String
                // Compared case-sensitively; a null user or phone counts as different, and "98765"
                // is hidden because it is too short.
                if (number.length >= 10 && !sheet.user?.phone.equals(number)) {
                    sheet.binding.tvMobileChange.show()
                } else {
                    sheet.binding.tvMobileChange.setGone()
                }
            }
        }
    }
}
