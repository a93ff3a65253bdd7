/*
 * Handles the Enter key in two free-text fields of the second job-posting page, turning typed text
 * into a perk or skill chip. Mode 0 serves the other-perks field and any other mode serves the
 * other-skills field. Each path clears a duplicate entry, adds valid text as a chip and clears the
 * field, or reports invalid input.
 */
package app.postjob.ui

import android.view.KeyEvent
import android.view.View
import app.common2.EditTextUtils
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

class PostJobPageTwoKeyListener(
    private val page: PostJobPageTwo,
    private val mode: Int
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the Enter key's release is handled. Every other key, and the Enter press itself,
        // return false so normal processing continues, while a handled release returns true to
        // consume it.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return false

        when (mode) {
            0 -> { // perks
                val binding = page.binding
                val text = binding.etOtherPerks1.text.trim().toString()
                // Text already in page.errorFields is discarded by clearing the field rather than
                // being added again.
                if (text in page.errorFields) {
                    val binding2 = page.binding
                    EditTextUtils.clearEditText(binding2.etOtherPerks1)
                } else {
                    val binding3 = page.binding
                    // The pattern is matched against the untrimmed field text, so a trailing tab
                    // or newline fails here even though the skills check below, which uses trimmed
                    // text, would accept it. Empty text goes to showPerksError.
                    if (text.isNotEmpty() && Regex("^[A-Za-z0-9 /-]*").matches(page.binding.etOtherPerks1.text)) {
                        val binding4 = page.binding
                        val segments = listOf(binding4.etOtherPerks1.text.trim().toString())
                        page.addPerkChips(segments, true)
                        val binding5 = page.binding
                        EditTextUtils.clearEditText(binding5.etOtherPerks1)
                    } else {
                        page.showPerksError()
                    }
                }
            }
            else -> { // skills
                val binding = page.binding
                val text = binding.etOtherJobSkills.text.trim().toString()
                // A skill that is already selected is dropped by clearing the field, so Enter
                // never adds a duplicate chip.
                if (text in page.selectedSkills) {
                    val binding2 = page.binding
                    EditTextUtils.clearEditText(binding2.etOtherJobSkills)
                } else {
                    if (text.isNotEmpty() && Regex("^[A-Za-z0-9 /-]*").matches(text)) {
                        page.addSkillChips(listOf(text), true)
                        val binding3 = page.binding
                        EditTextUtils.clearEditText(binding3.etOtherJobSkills)
                    } else {
                        // Empty or non-matching text rebinds the skills instead of adding a chip.
                        page.bindSkills(true)
                    }
                }
            }
        }
        return true
    }

}
