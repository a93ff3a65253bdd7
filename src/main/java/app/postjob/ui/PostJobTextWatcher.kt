/*
 * Watches one of two free-text inputs on the second job-post page and turns comma-terminated
 * entries into chips. Mode 0 serves the industry field; any other mode serves the working-days
 * field. Each mode stores the latest text on the page, rebinds its section, and toggles the colour
 * and clickability of its add label. When the user types a trailing comma, it checks the text
 * before the comma. The field must be a PriorExperienceTypeField for mode 0 and a WorkingDaysField
 * otherwise, because it is cast to read the chip options.
 */
package app.postjob.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.common2.EditTextUtils
import app.util.RegexUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.PriorExperienceTypeField
import com.lanletra.recruiter.base.entitiesv2.WorkingDaysField
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.io.Serializable

class PostJobTextWatcher(
    private val page: PostJobPageTwo,
    private val field: Serializable,
    private val mode: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                val text = editable.toString()
                // This comparison must run before draftDescription is overwritten. For example,
                // stored "Retail,x" (8) becoming "Retail," (7) counts as deleting, so backspacing
                // onto a comma never adds a chip.
                val isDeleting = page.draftDescription.length > text.length
                page.draftDescription = text
                page.bindSalesType()
                if (text.trim().isBlank()) {
                    page.binding.titleText.setTextColor(ContextCompat.getColor(page.requireContext(), R.color.silver))
                    page.binding.titleText.setClickable(false)
                } else {
                    page.binding.titleText.setTextColor(ContextCompat.getColor(page.requireContext(), R.color.bright_turquoise))
                    page.binding.titleText.setClickable(true)
                    // Indexing the last character is safe here because blank text was handled
                    // above, so text has at least one character.
                    val lastChar = text[text.length - 1]
                    val withoutLast = text.substring(0, text.length - 1)
                    // A trailing comma typed by the user turns the entered text into a chip
                    if (lastChar == ',' && !isDeleting) {
                        // A lone comma, or only spaces before it, adds no chip and just keeps the
                        // cursor at the end.
                        if (withoutLast.trim().length > 0) {
                            if (RegexUtils.matches("^[A-Za-z0-9 /-]*", withoutLast)) {
                                page.addCustomIndustryChip(true, (field as PriorExperienceTypeField).options, withoutLast)
                                EditTextUtils.moveCursorToEnd(page.binding.etIndustry)
                            } else {
                                page.showTypeOfSalesError(true)
                            }
                        } else {
                            EditTextUtils.moveCursorToEnd(page.binding.etIndustry)
                        }
                    }
                }
            }
            else -> {
                val text = editable.toString()
                val isDeleting = page.workingDaysText.length > text.length
                page.workingDaysText = text
                page.bindWorkingDays()
                if (text.trim().isBlank()) {
                    page.binding.workingDaysAddText.setTextColor(ContextCompat.getColor(page.requireContext(), R.color.silver))
                    page.binding.workingDaysAddText.setClickable(false)
                } else {
                    page.binding.workingDaysAddText.setTextColor(ContextCompat.getColor(page.requireContext(), R.color.bright_turquoise))
                    page.binding.workingDaysAddText.setClickable(true)
                    // Any non-blank entry marks the working-days type as Others. It is cleared
                    // again only when the text before the comma fails the check.
                    page.jobPost.workingDaysType = "Others"
                    val lastChar = text[text.length - 1]
                    val withoutLast = text.substring(0, text.length - 1)
                    // A trailing comma typed by the user turns the entered text into a chip
                    if (lastChar == ',' && !isDeleting) {
                        if (withoutLast.trim().length > 0) {
                            // Unlike the industry branch, this checks the trimmed text with a
                            // whole-string match, so "Mon - Fri" passes while "Mon & Fri" fails.
                            if (Regex("^[A-Za-z0-9 /-]*").matches(withoutLast.trim())) {
                                page.addCustomWorkingDaysChip(true, (field as WorkingDaysField).options, withoutLast)
                            } else {
                                page.showWorkingDaysError(true)
                                page.jobPost.workingDaysType = null
                            }
                        } else {
                            EditTextUtils.moveCursorToEnd(page.binding.etWorkingDays)
                        }
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
