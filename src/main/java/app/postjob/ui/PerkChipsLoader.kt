/*
 * Fills the benefits chip group with one checkable chip per perk, marks the preselected ones, then
 * turns the job post's saved perk text into chips or into an editable note. It is a suspend
 * extension on PostJobPageTwo, so it must run in a coroutine, and it reads and writes the page's
 * binding, jobPost, fieldErrors and otherPerksText. An early return on free-form perk text skips
 * adding the extra other-perk chip at the end.
 */
package app.postjob.ui

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import app.common2.setOnSafeClickListener
import prefs.putBoolean
import app.ui.text.dpToPx
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entitiesv2.Perk
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads perk chips into the UI and handles initial text-based perk parsing.
 */
suspend fun PostJobPageTwo.PerkChipsLoader(perks: List<Perk>?, preSelectedPerks: List<Int>?) {
    // When isActivityExisting is true, chip building starts only after a 400 ms pause.
    if(isActivityExisting){ delay(400) }
    perks?.forEachIndexed { _, perk ->
        var chip:Chip?=null
        with(binding){
            // Inflated with a null parent, so the chip gets its layout params from addView on
            // benefitsChipGroup.
            chip = LayoutInflater.from(requireContext()).inflate(R.layout.perk_chip_layout, null) as Chip

            chip!!.isCheckable = true
            chip!!.isCheckedIconVisible = false
            chip!!.isChipIconVisible = true
            chip!!.checkedIcon = chip!!.context.getDrawable(R.drawable.ic_circular_orange_tick)
            chip!!.chipIconSize = chip!!.resources.getDimension(R.dimen.size_20dp)
            chip!!.isChecked = false

            // A preselected chip shows the orange checked icon instead of its chip icon, and its
            // id and label are stored in fieldErrors.
            preSelectedPerks?.let { it ->
                if(it.contains(perk.id)){
                    chip!!.isChecked = true
                    fieldErrors[perk.id] = perk.label
                    chip!!.isCheckedIconVisible = true
                    chip!!.isChipIconVisible = false
                }
            }

        }
        chip!!.text = perk.label
        chip!!.id = perk.id
        chip!!.setOnSafeClickListener(listener = ChipClickHandler(chip!!, this, 2))
        binding.benefitsChipGroup.addView(chip)
    }

    // Saved company perks become chips before the free-text perks are examined.
    if (!jobPost.companyPerksText.isNullOrEmpty()) {
        val companyPerks = jobPost.companyPerksText
        if (!companyPerks.isNullOrEmpty()) {
            addPerkChips(companyPerks, false)
        }
    }
    if (!jobPost.perks.isNullOrEmpty()) {
        val perksText = jobPost.perks
        if (!perksText.isNullOrEmpty()) {
            // The regex has to match the whole string, allowing only letters, digits, spaces,
            // slashes and hyphens. Example: "Free meals" becomes a chip and perks is cleared,
            // while "Meals, transport" contains a comma, so it goes to the notes field instead.
            if (perksText.matches("^[A-Za-z0-9 /-]*".toRegex())) {
                addPerkChips(listOf(perksText), false)
                jobPost.perks = null
            } else {
                binding.addCustomOtherPerks.show()
                binding.notesEdit.setText(perksText)
                otherPerksText = perksText
                // Show the multi-option tooltip once, then hide it again after 30 seconds
                lifecycleScope.launch {
                    delay(300)
                    // The flag is written before the tooltip is placed, so the tooltip appears at
                    // most once for as long as this preference is kept.
                    if (!AppPrefs.preferences.getBoolean("multiple_chip_tooltip_shown", false)) {
                        AppPrefs.preferences.putBoolean("multiple_chip_tooltip_shown", true)
                        val location = IntArray(2)
                        val location2 = IntArray(2)
                        binding.noteOne.getLocationInWindow(location)
                        binding.tooltipMultiOptionText.x = 0f
                        binding.containerTwo.getLocationInWindow(location2)
                        // Example: note top at 600, container top at 200, chip group 120 high and
                        // logo 80 high give 600 - 200 + 120 + 80 = 600, plus 45 dp in pixels.
                        binding.tooltipMultiOptionText.y = (location[1] -
                                location2[1] + binding.benefitsChipGroup.height + requireContext().dpToPx(45) +
                                binding.logoImage.height).toFloat()
                        binding.invisibleView.show()
                        binding.tooltipMultiOptionText.show()
                        lifecycleScope.launch {
                            // The nested coroutine hides the tooltip after 30000 ms, unless
                            // lifecycleScope is cancelled first.
                            delay(30000)
                            withContext(Dispatchers.Main) {
                                binding.tooltipMultiOptionText.setGone()
                            }
                        }
                    }
                }
                // Returning here means no other-perk chip is added for free-form perk text.
                return
            }
        }
    }
    // The extra other-perk chip is added only while fewer than five exist.
    if (otherPerkChips.size < 5) {
        addOtherPerkChip()
    }
}
