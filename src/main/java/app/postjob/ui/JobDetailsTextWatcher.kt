/*
 * Reacts to edits in the fields of the job-posting page, with the constructor's mode choosing
 * which field and which rule apply. Only afterTextChanged does work: modes 0, 2, 3 and 5 read a
 * number from the text, store it on page.jobPost and rewrite the field as a rupee amount, mode 1
 * caps the text length, and mode 4 and every other mode turn comma-ended entries into perk or
 * skill chips. Modes 1, 2, 3 and 5 detach this watcher before calling setText and attach it again
 * after, so their own rewrite is not handled again, while mode 0 compares the text instead.
 * Several branches then call back into the page through onJobPostUpdated, bindSalary or bindSkills
 * so it can refresh.
 */
package app.postjob.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.util.RegexUtils
import app.common.StringUtils
import app.common2.EditTextUtils
import crash.CrashReporter
import app.ui.credits.CommonUtils
import app.ui.text.resetTextStyle
import app.ui.text.setGone
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * One instance serves one field; mode is fixed at construction and selects the branch in every
 * callback, and the page's binding views and jobPost are read and written directly.
 */
class JobDetailsTextWatcher(val page: PostJobPageTwo, val mode: Int): TextWatcher {
    /**
     * Every mode branch here is empty, so nothing happens before a change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(mode){
            0->{

            }
            1->{

            }
            else->{

            }
        }
    }

    /**
     * Also empty for every mode; only afterTextChanged reacts to edits.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(mode){
            0->{

            }
            1->{

            }
            else->{

            }
        }
    }


    /**
     * Runs after each edit, including edits made by this watcher's own setText calls unless the
     * branch removed the watcher first.
     */
    override fun afterTextChanged(editable: Editable?) {
        when(mode){
            0->{
                // Mode 0 keeps page.jobPost.incentives in step with nameInput; missing or blank
                // digits set incentives to null and skip formatting, but onJobPostUpdated still
                // runs.
                var digits: String? = null
                try {
                    if (editable != null) {
                        digits = EditTextUtils.toPlainNumber(editable)
                    }
                    var value: Int? = null
                    try {
                        if (digits == null || digits.isBlank()) {
                            page.jobPost.incentives = null
                        } else {
                            if (digits != null) {
                                page.jobPost.incentives = digits
                                // Digits past the Int range, such as 3000000000, make toInt throw
                                // after incentives already holds them; the catch records it, the
                                // field stays unformatted and onJobPostUpdated is not reached.
                                value = digits.toInt()
                            }
                            // The pattern adds a "₹ " prefix and groups by three with US
                            // separators, so 125000 becomes "₹ 125,000".
                            val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                            decimalFormat.applyPattern("₹ ##,###")
                            val formatted = decimalFormat.format(value)
                            // nameInput keeps this watcher attached, so setText triggers
                            // afterTextChanged again; that second pass yields the same formatted
                            // string from the same digits, and this check stops the loop.
                            if (page.binding.nameInput.text.toString() != formatted) {
                                page.binding.nameInput.setText(formatted)
                                page.binding.nameInput.text?.let {
                                    // Moves the cursor to the end so typing continues after the
                                    // last digit.
                                    page.binding.nameInput.setSelection(it.length)
                                }
                            }
                        }
                        page.onJobPostUpdated()
                    } catch (e: NumberFormatException) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }catch(e: NumberFormatException){
                    CrashReporter.getInstance().recordException(e)
                }
            }
            1->{
                // Cap the text at 30000 characters
                page.binding.monitoringEdit.removeTextChangedListener(this)
                // Text of 30001 characters or more is cut to its first 30000 with the cursor at
                // the end; shorter text is left as typed, and the watcher is detached around this
                // so setText does not re-enter.
                if (editable!!.length > 30000) {
                    val limitedSequence = editable.subSequence(0, 30000)
                    page.binding.monitoringEdit.setText(limitedSequence)
                    page.binding.monitoringEdit.setSelection(30000)
                }
                page.binding.monitoringEdit.addTextChangedListener(this)
            }
            2->{
                // Mode 2 stores the digits as the string page.jobPost.minSal and shows the
                // formatted amount in experienceInput.
                page.binding.experienceInput.removeTextChangedListener(this)
                try {
                    val digits = editable?.let { EditTextUtils.toPlainNumber(it) }
                    var value: Int? = null
                    if (digits != null) {
                        page.jobPost.minSal = digits
                        value = digits.toInt()
                    }
                    val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    decimalFormat.applyPattern("₹ ##,###")
                    page.binding.experienceInput.setText(decimalFormat.format(value))
                    page.binding.experienceInput.text?.let {
                        page.binding.experienceInput.setSelection(it.length)
                    }
                    page.onJobPostUpdated()
                } catch (e: NumberFormatException) {
                    CommonUtils.debugLog(e.message)
                }
                // Reattached even after a caught exception, and bindSalary runs only once the
                // watcher is back in place.
                page.binding.experienceInput.addTextChangedListener(this)
                page.bindSalary()
            }
            3->{
                // Mode 3 mirrors mode 2 for salaryInput, storing page.jobPost.maxSal instead.
                page.binding.salaryInput.removeTextChangedListener(this)

                try {
                    val digits = editable?.let { EditTextUtils.toPlainNumber(it) }
                    var value: Int? = null
                    if (digits != null) {
                        page.jobPost.maxSal = digits
                        value = digits.toInt()
                    }
                    val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    decimalFormat.applyPattern("₹ ##,###")
                    page.binding.salaryInput.setText(decimalFormat.format(value))
                    page.binding.salaryInput.text?.let { page.binding.salaryInput.setSelection(it.length) }
                    page.onJobPostUpdated()
                } catch (e: NumberFormatException) {
                    CommonUtils.debugLog(e.message)
                }


                page.binding.salaryInput.addTextChangedListener(this)
                page.bindSalary()
            }
            // Mode 4 handles the perks input; every edit hides the tooltip and the perks error,
            // resets tvPerkLabel and restores the error text to its example string.
            4->{
                val text = editable.toString()
                // Comparing lengths with the last seen text tells typing from deleting: "Gym" to
                // "Gym," counts as adding, while backspacing down to a comma-ended text does not,
                // so deleting never creates a chip.
                val isAdding = page.previousPerksText.length <= text.length

                // Saved before any early return so the next call compares with this text.
                page.previousPerksText = text
                setGone(page.binding.tooltipMultiOptionText)
                resetTextStyle(page.binding.tvPerkLabel, "data")
                page.binding.tvJobPerksError.text = page.getString(R.string.eg_keywords_computer_science)
                setGone(page.binding.tvJobPerksError)
                // Blank text greys out descriptionText and makes it unclickable; returning here
                // also keeps the last-character lookup below from running on empty text.
                if (text.trim().isBlank()) {
                    val color = ContextCompat.getColor(
                        page.requireContext(),
                        R.color.md_grey_400
                    )
                    page.binding.descriptionText.setTextColor(color)
                    page.binding.descriptionText.isClickable = false
                    return
                }
                val color = ContextCompat.getColor(
                    page.requireContext(),
                    R.color.mainColor
                )
                page.binding.descriptionText.setTextColor(color)
                page.binding.descriptionText.isClickable = true
                // A trailing comma typed by the user turns the text before it into a chip
                val lastChar = text[text.length - 1]
                // For "Gym," entry is "Gym".
                val entry = text.substring(0, text.length - 1)
                if (lastChar != ',' || !isAdding) {
                    return
                }
                if (entry.trim().isNotEmpty()) {
                    // A new entry made only of the allowed characters becomes a chip, and one with
                    // other characters, such as "C++", shows the perks error; an entry already in
                    // page.errorFields adds nothing and the input is cleared.
                    if (!page.errorFields.contains(entry)) {
                        if (RegexUtils.matches("^[A-Za-z0-9 /-]*", entry)) {
                            page.addPerkChips(StringUtils.toChipValue(entry), true)
                            return
                        } else {
                            page.showPerksError()
                            return
                        }
                    }
                    EditTextUtils.clearInput(page.binding.etOtherPerks1)
                    return
                }
                // A bare comma, or only spaces before the comma, clears the input without adding a
                // chip.
                EditTextUtils.clearInput(page.binding.etOtherPerks1)
            }
            5->{
                // Mode 5 formats nameEdit the same way but stores the parsed Int in
                // page.jobPost.amount, which is null when there is no editable, and it does not
                // call onJobPostUpdated.
                page.binding.nameEdit.removeTextChangedListener(this)
                try {
                    val digits = editable?.let { EditTextUtils.toPlainNumber(it) }
                    var value: Int? = null
                    if (digits != null) {
                        value = digits.toInt()
                    }
                    page.jobPost.amount = value
                    val decimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    decimalFormat.applyPattern("₹ ##,###")
                    page.binding.nameEdit.setText(decimalFormat.format(value))
                    page.binding.nameEdit.text?.let { page.binding.nameEdit.setSelection(it.length) }
                } catch (e: NumberFormatException) {
                    CommonUtils.debugLog(e.message)
                }
                page.binding.nameEdit.addTextChangedListener(this)

                // The amount error is hidden on every edit, whether parsing succeeded or not.
                setGone(page.binding.tvLabelAmountError)
            }
            else->{
                // Any mode other than 0 to 5 handles the skills input, mirroring mode 4 with
                // page.categoryName as the previous text, page.selectedSkills as the duplicate
                // list and subtitleText as the toggled view.
                val text = editable.toString()
                val isAdding = page.categoryName.length <= text.length

                page.categoryName = text
                // bindSkills runs on every edit, before the blank check.
                page.bindSkills()
                setGone(page.binding.tooltipMultiOptionText)
                if (text.trim().isBlank()) {
                    val color = ContextCompat.getColor(
                        page.requireContext(),
                        R.color.md_grey_400
                    )
                    page.binding.subtitleText.setTextColor(color)
                    page.binding.subtitleText.isClickable = false
                    return
                }
                val color = ContextCompat.getColor(page.requireContext(), R.color.mainColor)
                page.binding.subtitleText.setTextColor(color)
                page.binding.subtitleText.isClickable = true
                val lastChar = text[text.length - 1]

                val entry = text.substring(0, text.length - 1)
                if (lastChar != ',' || !isAdding) {
                    return
                }
                if (entry.trim().isNotEmpty()) {
                    if (!page.selectedSkills.contains(entry)) {
                        // Kotlin's matches needs the whole trimmed entry to fit, so "Java" passes
                        // and "C#" shows the skills error; the chip itself is built from the
                        // untrimmed entry.
                        if ("^[A-Za-z0-9 /-]*".toRegex().matches(entry.trim())) {
                            page.addSkillChips(StringUtils.toChipValue(entry), true)
                            return
                        } else {
                            page.showSkillsError(true)
                            return
                        }
                    }
                    EditTextUtils.clearInput(page.binding.etOtherJobSkills)
                    return
                }
                EditTextUtils.clearInput(page.binding.etOtherJobSkills)
            }
        }

    }
}
