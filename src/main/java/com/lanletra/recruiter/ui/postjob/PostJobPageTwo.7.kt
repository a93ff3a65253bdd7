package com.lanletra.recruiter.ui.postjob

import app.user.prefs.AnalyticsEvent
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.JobPostLimitCohortsData
import app.common2.EditTextUtils
import app.common2.setOnSafeClickListener
import app.inapp.view.FormLayoutBinding
import app.postjob.ui.PostJobPageTwoBase
import app.util.RegexUtils
import app.ui.credits.CommonUtils
import app.ui.text.setGone
import views.setVisible

class PostJobPageTwo : PostJobPageTwoBase() {
    lateinit var binding: FormLayoutBinding

    var countryName : String? = null
    var isDraft : Boolean = false
    var pendingJobId : Int? = null
    var jobPostId: Int? = null
    lateinit var jobPost: JobPost
    var descriptionLocked = false
    var selectedSkills2: ArrayList<JobPostLimitCohortsData>? = ArrayList()

    var allowDuplicate : Boolean? = null

    val errorFields = HashSet<String>()

    val chipsByLabel = HashMap<String, Chip>()

    fun updateDaysLabel(isEdit : Boolean) {
        // In edit mode the error line shows the working-days hint text instead.
        if (isEdit) {
            binding.tvDaysError.setText(R.string.working_days_hint)
        }
        highlightError(
            binding.tvDaysLabel, binding.tvDaysLabel,
            binding.tvDaysError,
            null
        )
    }

    var selectableItems = arrayListOf<String>()


    val selectedSkills = HashSet<String>()

    fun addSkillChips(filteredList: List<String>, track: Boolean) {
        EditTextUtils.clearAndFocus(binding.etOtherJobSkills)
        bindSkills()
        for (text in filteredList) {
            val chip = LayoutInflater
                .from(requireContext())
                .inflate(R.layout.new_item_chip, null) as Chip

            chip.apply {
                isCheckable = true
                isCheckedIconVisible = true
                isChipIconVisible = false
                isChecked = true
                setText(text.trim())
            }

            // selectedSkills is a set, so a repeated skill adds a chip but no second entry.
            // jobSkillsText is rebuilt from the whole set each time, in set order rather than
            // entry order.
            selectedSkills += text.trim()
            jobPost.jobSkillsText = selectedSkills.map { it }

            if (track){
                CommonUtils.trackFragmentEvent(
                    this, AnalyticsEvent.POST_PAGETWO_OTHER_SKILLS_ENTERED,
                    mapOf(
                        "job_edit" to jobPost.hasJobId().toString(),
                        "job_id" to jobPost.jobId.toString(),
                        "job_skills" to text.trim(),
                        "is_first_job" to isDraft.toString()
                    )
                )
            }

            chip.setOnSafeClickListener{

                changeState()

                if (selectedSkills.size < 5){
                    setVisible(binding.addCustomJobSkills)
                }
            }
            binding.statusChipGroup.addView(chip)
        }
        // Five skills is the cap: the add control is hidden once five are selected, and a chip
        // click re-shows it after changeState() if fewer remain.
        if (selectedSkills.size >= 5) {
            setGone(binding.addCustomJobSkills)
        }
    }

    fun addPerkChips(filteredList: List<String>, track: Boolean) {
        EditTextUtils.clearAndFocus(binding.etOtherPerks1)
        // Clears any earlier custom perk text before the perk chips are re-bound.
        jobPost.jobPerksCustomText = null
        bindPerks()
        for (text in filteredList) {
            val chip = LayoutInflater
                .from(requireContext())
                .inflate(R.layout.new_item_chip, null) as Chip

            chip.apply {
                isCheckable = true
                isCheckedIconVisible = true
                isChipIconVisible = false
                isChecked = true
                setText(text.trim())
            }

            // Perk texts are collected in errorFields; as with skills, duplicates collapse, and
            // five entries hide the add control.
            errorFields += text.trim()
            jobPost.jobPerksText = errorFields.map { it }

            if (track){
                CommonUtils.trackFragmentEvent(
                    this, AnalyticsEvent.POST_PAGETWO_OTHER_PERKS_ENTERED,
                    mapOf(
                        "job_edit" to jobPost.hasJobId().toString(),
                        "job_id" to jobPost.jobId.toString(),
                        "job_perks" to chip.text.toString(),
                        "is_first_job" to isDraft.toString()
                    )
                )
            }

            chip.setOnSafeClickListener{

                changeState()

                if (errorFields.size < 5){
                    setVisible(binding.addCustomOtherPerks)
                }
            }
            binding.perksChipGroup.addView(chip)
        }
        if (errorFields.size >= 5) {
            setGone(binding.addCustomOtherPerks)
        }
    }

    fun addCustomWorkingDaysChip(track: Boolean, filteredList: List<String>?, addText: String) {

        setGone(binding.addCustomWorkingDays)
        EditTextUtils.clearAndFocus(binding.etWorkingDays)
        updateDaysError()

        val chip = LayoutInflater.from(requireContext())
            .inflate(R.layout.new_item_chip, null) as Chip

        chip.isCheckable = true
        chip.isCheckedIconVisible = true
        chip.isChipIconVisible = false
        chip.isChecked = true
        chip.setText(addText.trim())
        jobPost.workingDayUser = true
        // "Others" flags workingDays as custom; renderIndustryChips checks this value to rebuild
        // the custom chip from workingDaysCustomText.
        jobPost.workingDays = "Others"
        jobPost.workingDaysCustomText = addText
        chip.contentDescription = addText

        if (track)
            CommonUtils.trackFragmentEvent(
                this, AnalyticsEvent.POST_PAGETWO_OTHER_WORKING_DAYS_ENTERED,
                mapOf(
                    "job_edit" to jobPost.hasJobId().toString(),
                    "job_id" to jobPost.jobId.toString(),
                    "job_working_days" to chip.text.toString(),
                    "is_first_job" to isDraft.toString()
                )
            )

        chip.setOnSafeClickListener {

            changeState()
            when (chip.isChecked) {
                false -> {
                    // Unchecking the custom chip clears the field and workingDays, then offers the
                    // add control again.
                    EditTextUtils.clear(binding.etWorkingDays)
                    jobPost.workingDayUser = false
                    jobPost.workingDays = null
                    setVisible(binding.addCustomWorkingDays)
                    updateDaysError()
                }

                true -> {
                    filteredList.let {
                        if (!it.isNullOrEmpty()) {
                            // Tracks whether any list entry's "<entry> %" occurs in the chip text.
                            // For list ["A", "B"] and chip text containing "B %", index 1 is
                            // passed. With no match, -1 is passed once.
                            var noIndicator = true
                            for ((index, words) in it.withIndex()) {
                                if ("$words %" in chip.text.toString()) {
                                    displayChipIndicator(
                                        requireContext(),
                                        chip,
                                        binding.locationChipGroup,
                                        index,
                                        it
                                    )
                                    noIndicator = false
                                }
                            }
                            if (noIndicator) {
                                displayChipIndicator(
                                    requireContext(),
                                    chip,
                                    binding.locationChipGroup,
                                    -1,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
        binding.locationChipGroup.addView(chip)
    }

    fun addCustomIndustryChip(track: Boolean, filteredList: List<String>?, addText: String) {

        setGone(binding.addCustomIndustry)
        EditTextUtils.clearAndFocus(binding.etIndustry)
        bindSalesType()

        val chip = LayoutInflater.from(requireContext())
            .inflate(R.layout.new_item_chip, null) as Chip

        chip.isCheckable = true
        chip.isCheckedIconVisible = true
        chip.isChipIconVisible = false
        chip.isChecked = true
        chip.setText(addText.trim())
        jobPost.priorExperienceText = addText
        // priorExperienceType is only replaced when jobPostId is set; otherwise its previous value
        // stays.
        if (jobPostId != null){
            var value = jobPostId!!
            jobPost.priorExperienceType = listOf(value)
        }

        if (track)
            CommonUtils.trackFragmentEvent(
                this, AnalyticsEvent.POST_PAGETWO_OTHER_INDUSTRY_ENTERED,
                mapOf(
                    "job_id" to jobPost.jobId.toString(),
                    "industry_type" to chip.text.toString(),
                    "job_edit" to jobPost.hasJobId().toString(),
                    "is_first_job" to isDraft.toString()
                )
            )

        chip.setOnSafeClickListener {

            changeState()
            when (chip.isChecked) {
                false -> {
                    EditTextUtils.clear(binding.etIndustry)
                    setVisible(binding.addCustomIndustry)
                }

                true -> {
                    filteredList.let {
                        if (!it.isNullOrEmpty()) {
                            var noIndicator = true
                            for ((index, words) in it.withIndex()) {
                                if ("$words %" in chip.text.toString()) {
                                    displayChipIndicator(
                                        requireContext(),
                                        chip,
                                        binding.skillsChipGroup,
                                        index,
                                        it
                                    )
                                    noIndicator = false
                                }
                            }
                            if (noIndicator) {
                                displayChipIndicator(
                                    requireContext(),
                                    chip,
                                    binding.skillsChipGroup,
                                    -1,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
        binding.skillsChipGroup.addView(chip)
    }

    fun renderIndustryChips(filteredList: List<String>?, iconEndGroup: ChipGroup, indList2: String?) {

        // Clears earlier chips so a re-render does not add duplicates.
        iconEndGroup.removeAllViews() // clear previous chips
        filteredList?.let {
            for (text in filteredList) {

                val chip = LayoutInflater.from(requireContext())
                    .inflate(R.layout.new_item_chip, null) as Chip

                chip.apply {
                    isCheckable = true
                    isCheckedIconVisible = false
                    isChipIconVisible = false
                    isChecked = false
                    // Only the "Others" chip shows a chip icon.
                    if (text.trim() == "Others")
                        chip.isChipIconVisible = true

                    // Preselects the chip whose trimmed text equals indList2; with null, nothing
                    // starts checked.
                    if (indList2 != null) {
                        if(indList2 == text.trim())
                            isChecked = true
                    }

                    setText(text.trim())
                    contentDescription = chip.text
                }

                chip.setOnSafeClickListener{

                    changeState()
                    when (chip.isChecked) {
                        false -> {
                            // Unchecking any chip in this group clears workingDays.
                            jobPost.workingDays = null
                        }

                        true -> {
                            displayChipIndicator(
                                requireContext(),
                                chip,
                                iconEndGroup,
                                filteredList.indexOf(text),
                                filteredList
                            )
                        }
                    }
                }
                iconEndGroup.addView(chip)
            }
        }

        if (jobPost.workingDays == "Others"){
            val customText = jobPost.workingDaysCustomText
            // Drops the last chip rendered above so that a custom working-days value replaces it,
            // either as its own chip or as text in the edit field.
            iconEndGroup.removeViewAt(iconEndGroup.childCount - 1)
            if (customText.isNullOrEmpty()){
                setVisible(binding.addCustomWorkingDays)
                jobPost.workingDays = null
            } else {
                // Custom text made only of letters, digits, spaces, '/' and '-' is restored as a
                // chip without tracking. Any other text goes back into the edit field, and
                // workingDays is cleared so it is not kept as "Others".
                if (RegexUtils.matches("^[A-Za-z0-9 /-]*", customText)){
                    addCustomWorkingDaysChip(false, filteredList, customText)
                } else {
                    countryName = customText
                    binding.etWorkingDays.setText(countryName)
                    setVisible(binding.addCustomIndustry)
                    jobPost.workingDays = null
                    updateDaysLabel(true)
                }
            }
        }
    }

    fun updateCohortMatch(jobPost: JobPost) {

        // Drafts skip the check entirely, so showCohortMatchError keeps whatever value it already
        // had.
        if (isDraft) return
        // Validate cohort criteria; each cohort overwrites the result, so the last one decides.
        var matchesCohort = false
        selectedSkills2?.forEach { cohort ->
            val matchesCity = cohort.cityId == null || jobPost.jobCityId == cohort.cityId
            // cohort.categoryId is compared as a string, so the job's id is converted first; a
            // null job category only matches a cohort with no category.
            val matchesCategory = cohort.categoryId == null || jobPost.categoryId?.toString() == cohort.categoryId
            val matchesLocality = cohort.localityId == null || jobPost.jobLocalityId == cohort.localityId
            matchesCohort = matchesCity && matchesCategory && matchesLocality
        }

        if (matchesCohort) {
            uiState().showCohortMatchError.value = true
        } else {
            uiState().showCohortMatchError.value = false
        }
    }
}
