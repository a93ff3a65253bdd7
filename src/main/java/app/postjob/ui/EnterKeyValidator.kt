/*
 * Handles the Enter key on one of two PostJobPageTwo fields: kind 0 is the custom industry field,
 * any other kind the working-days field. On Enter key-up the trimmed text is validated. Bad input
 * shows the fragment's error and consumes the key, while good input becomes a custom chip built
 * with the options from data and the keyboard is hidden. data must be a PriorExperienceTypeField
 * for kind 0 and a WorkingDaysField otherwise, or the cast throws.
 */
package app.postjob.ui

import android.view.KeyEvent
import android.view.View
import com.lanletra.recruiter.base.entitiesv2.PriorExperienceTypeField
import com.lanletra.recruiter.base.entitiesv2.WorkingDaysField
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import app.common2.EditTextUtils
import java.io.Serializable

class EnterKeyValidator(
    val fragment: PostJobPageTwo,
    val data: Serializable,
    val kind: Int
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // Only Enter key-up acts; key-down falls through to return false. A null event
                // with the Enter code throws here.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event!!.action == KeyEvent.ACTION_UP) {
                    val b = fragment.binding
                    // The length is checked after trimming, and matches() needs the whole text to
                    // be letters, digits, spaces, slashes or hyphens.
                    if (b.etIndustry.text.trim().length <= 0 ||
                        !b.etIndustry.text.matches(Regex("^[A-Za-z0-9 /-]*"))
                    ) {
                        fragment.showTypeOfSalesError(true)
                        return true
                    }
                    fragment.addCustomIndustryChip(
                        true,
                        (data as PriorExperienceTypeField).options,
                        b.etIndustry.text.trim().toString()
                    )
                    EditTextUtils.hideKeyboard(b.etIndustry)
                    return true
                }
            }
            else -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event!!.action == KeyEvent.ACTION_UP) {
                    val b = fragment.binding
                    val text = b.etWorkingDays.text.trim().toString()
                    // Unlike kind 0, the text is trimmed once and reused. For example, "Mon-Fri"
                    // passes while "Mon,Fri" fails, since a comma is outside the character class.
                    if (text.length <= 0 || !(text.matches(Regex("^[A-Za-z0-9 /-]*")))) {
                        fragment.updateDaysLabel(true)
                        return true
                    }
                    fragment.addCustomWorkingDaysChip(
                        true,
                        (data as WorkingDaysField).options,
                        text
                    )
                    EditTextUtils.hideKeyboard(b.etWorkingDays)
                    return true
                }
            }
        }
        // False lets other keys and Enter key-down reach the field's default handling.
        return false
    }
}
