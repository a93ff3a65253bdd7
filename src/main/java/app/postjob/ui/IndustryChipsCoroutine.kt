/*
 * Fills the page's industry chip group from the prior-experience options and pre-checks the saved
 * selection. It then restores a saved custom industry either as a chip or as editable text. It is
 * a suspend function so it can wait before building chips when the page is in edit mode. While
 * building chips it stores the id of the "Other" option in page.jobPostId, and the final check
 * compares the post's first saved experience type against that id.
 */
package app.postjob.ui

import android.view.LayoutInflater
import app.common2.setOnSafeClickListener
import app.dashboard.CallbackHandler
import app.ui.text.setGone
import app.ui.text.show
import app.util.RegexUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.PriorExperience
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.delay

suspend fun showIndustryChips(
    page: PostJobPageTwo,
    options: List<PriorExperience>?,
    chipGroup: ChipGroup,
    selectedId: Int?
) {
    if (page.isEdit) {
        delay(400L)
    }
    page.binding.cbIndustryExperience.show()
    if (options != null) {
        for (experience in options) {
            // Inflated without a parent, so the ChipGroup supplies default layout params when the
            // chip is added below.
            val chip = LayoutInflater.from(page.requireContext()).inflate(R.layout.single_chip_view, null) as Chip
            chip.setCheckable(true)
            chip.setCheckedIconVisible(false)
            chip.setChipIconVisible(false)
            chip.setChecked(false)
            if (experience.label?.trim() == "Other") {
                chip.setChipIconVisible(true)
                page.jobPostId = experience.id
            }
            if (selectedId != null && selectedId == experience.id) {
                chip.setChecked(true)
            }
            chip.text = experience.label?.trim()
            chip.id = experience.id
            chip.setOnSafeClickListener(CallbackHandler(chip, page, chipGroup, options, 11))
            chipGroup.addView(chip)
        }
    }
    // A saved custom industry replaces the trailing "Other" chip
    if (page.jobPost.priorExperienceType?.firstOrNull() == page.jobPostId) {
        page.binding.cbIndustryExperience.setChecked(false)
        page.binding.cbIndustryExperience.setGone()
        val priorExperienceText = page.jobPost.priorExperienceText
        chipGroup.removeViewAt(chipGroup.childCount - 1)
        if (priorExperienceText != null) {
            // Text made only of letters, digits, spaces, slashes and hyphens becomes a chip.
            // Anything else is put back into the input field and copied into draftDescription, so
            // the text watcher treats it as already typed.
            if (RegexUtils.matches("^[A-Za-z0-9 /-]*", priorExperienceText)) {
                page.addCustomIndustryChip(false, options, priorExperienceText)
            } else {
                page.binding.addCustomIndustry.show()
                page.binding.etIndustry.setText(priorExperienceText)
                page.draftDescription = priorExperienceText
            }
        }
    }
}
