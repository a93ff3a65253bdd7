/*
 * Handles clicks on the chips of PostJobPageTwo. Mode 0 picks the deposit time, mode 1 toggles a
 * skill, and any other mode toggles a perk. For skills and perks, a map on the page from chip id
 * to chip text holds the selection. Each click adds or removes the clicked chip, sets its icons to
 * match, and then rebuilds the job post's id list from that map's keys.
 */
package app.postjob.ui

import android.view.View
import app.ui.credits.CommonUtils
import app.ui.text.hideKeyboard
import app.ui.text.setGone
import app.user.prefs.AnalyticsEvent
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

class ChipClickHandler(
    private val chip: Chip,
    private val page: PostJobPageTwo,
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (mode) {
            // Mode 0 stores the clicked chip's id as the deposit time, then hides the deposit-time
            // error label and closes the keyboard.
            0 -> {
                chip.isChecked = true
                page.jobPost.depositTimeId = (view as Chip).id
                val tvLabelDepositTimeError = page.binding.tvLabelDepositTimeError
                tvLabelDepositTimeError.setGone()
                chip.hideKeyboard()
            }
            1 -> {
                val chip = (view as Chip)
                this.chip.isChecked = true
                page.bindSkills()
                page.hideLayout()
                CommonUtils.trackFragmentEvent(fragment = page, eventName = AnalyticsEvent.POST_PAGETWO_SKILLS_SELECTED, analyticsData = hashMapOf("job_edit" to page.jobPost.hasJobId().toString(), "job_id" to page.jobPost.jobId.toString(), "job_skills" to page.skillsArray.toString(), "is_first_job" to page.isDraft.toString()))
                // A chip already in chipsByLabel is unchecked and removed. Otherwise it is added
                // with its text and shown checked, so a second click on the same chip undoes the
                // first.
                if (page.chipsByLabel.containsKey(chip.id)) {
                    page.chipsByLabel.remove(chip.id)
                    chip.isChecked = false
                    chip.isCheckedIconVisible = false
                    chip.isChipIconVisible = true
                } else {
                    page.chipsByLabel.put(chip.id, chip.text.toString())
                    chip.isChecked = true
                    chip.isCheckedIconVisible = true
                    chip.isChipIconVisible = false
                }
                val jobSkills = page.jobPost
                val skillIds = page.chipsByLabel
                // The skill list is rebuilt in full from the map's keys on every click, never
                // patched. Selecting chips 12 and 7 gives a list holding 12 and 7, and an empty
                // map gives an empty list.
                val destination = ArrayList<Int>(skillIds.size)
                for (item in skillIds) {
                    destination.add(item.key)
                }
                jobSkills.jobSkills = destination
            }
            else -> {
                // Perk chips follow the same toggle as skills. Here fieldErrors serves as the map
                // of selected perks and jobPerks as the resulting id list.
                val chip = (view as Chip)
                this.chip.isChecked = true
                page.hideLayout()
                CommonUtils.trackFragmentEvent(fragment = page, eventName = AnalyticsEvent.POST_PAGETWO_PERKS_SELECTED, analyticsData = hashMapOf("job_edit" to page.jobPost.hasJobId().toString(), "job_id" to page.jobPost.jobId.toString(), "job_perks_list" to page.assetsArray.toString(), "is_first_job" to page.isDraft.toString()))
                page.bindPerks()
                if (page.fieldErrors.containsKey(chip.id)) {
                    page.fieldErrors.remove(chip.id)
                    chip.isChecked = false
                    chip.isCheckedIconVisible = false
                    chip.isChipIconVisible = true
                } else {
                    page.fieldErrors.put(chip.id, chip.text.toString())
                    chip.isChecked = true
                    chip.isCheckedIconVisible = true
                    chip.isChipIconVisible = false
                }
                val jobPerks = page.jobPost
                val perkIds = page.fieldErrors
                // Each click rewrites jobPerks from fieldErrors' keys, so deselecting the last
                // perk leaves an empty list.
                val destination2 = ArrayList<Int>(perkIds.size)
                for (item2 in perkIds) {
                    destination2.add(item2.key)
                }
                jobPerks.jobPerks = destination2
            }
        }
    }
}
