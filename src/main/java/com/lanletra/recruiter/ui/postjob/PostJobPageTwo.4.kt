package com.lanletra.recruiter.ui.postjob

import app.companysearch.ChoiceAdapter
import app.companysearch.MultiChoiceAdapter
import app.dashboard.items.RepostClickListener
import app.inapp.view.FormLayoutBinding
import app.postjob.ui.ClearFilterClickListener
import app.postjob.ui.EnterKeyValidator
import app.postjob.ui.JobPostToggleListener
import app.postjob.ui.PostJobPageTwoBase
import app.postjob.ui.PostJobPageTwoCallback
import app.postjob.ui.PostJobPageTwoClickListener
import app.postjob.ui.PostJobTextWatcher
import app.ui.text.addRegexFilter
import app.ui.text.formatTime12Hour
import app.ui.text.setGone
import app.ui.text.show
import app.util.isNullOrBlankOrNA
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.base.entitiesv2.JobShiftField
import com.lanletra.recruiter.base.entitiesv2.JobTimingsField
import com.lanletra.recruiter.base.entitiesv2.LanguageData
import com.lanletra.recruiter.base.entitiesv2.LanguageField
import com.lanletra.recruiter.base.entitiesv2.OtherDetailsField
import com.lanletra.recruiter.base.entitiesv2.PriorExperienceTypeField
import com.lanletra.recruiter.base.entitiesv2.WorkingDaysField
import org.json.JSONArray

class PostJobPageTwo : PostJobPageTwoBase() {

    lateinit var jobPost: JobPost
    lateinit var binding: FormLayoutBinding

    var pendingJobId: Int? = null

    var jobPostField: JobPostField? = null
    var isDuplicate = false
    var descriptionLocked = false

    var benefitsArray: JSONArray? = null
    var questionsJson: JSONArray? = null
    val assetsArray = JSONArray()

    var selectableItems: ArrayList<LanguageData>? = null
    var listItems: List<*>? = null



    fun bindPriorExperienceType(field: PriorExperienceTypeField?) {
        // The section binds only when priorityOrder is exactly false. A null priorityOrder hides
        // it, just as true does.
        if (field != null && field.visible && field.priorityOrder == false) {
            binding.noteTwelve.text = field.typeLabel
            // The container is shown only when options exist, but the listeners below are attached
            // either way.
            if (field.options != null) {
                binding.llTypeOfSales.show()
            }
            binding.addCustomIndustry.setGone()
            // Industry Selection
            binding.etIndustry.setOnKeyListener(
                EnterKeyValidator(this, field, 0)
            )
            binding.etIndustry.addTextChangedListener(
                PostJobTextWatcher(this, field, 0)
            )
            binding.etIndustry.setOnClickListener(PostJobPageTwoClickListener(this, 6))
            binding.titleText.setOnClickListener(RepostClickListener(3, this, field))
            // setOnClickListener makes a view clickable, so clickable is switched off afterwards.
            // The listener stays attached but stays inert until something enables it.
            binding.titleText.isClickable = false
            // Only the last stored prior-experience entry is used to preselect a chip.
            renderChips(
                field.options, binding.IndustryChipGroup,
                jobPost.priorExperienceType?.lastOrNull()
            )
            // Typed industry text is limited to letters, digits, spaces, commas, slashes and
            // hyphens.
            binding.etIndustry.addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))
            // The saved value is restored before the listener is attached, so restoring it does
            // not fire the toggle callback.
            jobPost.isIndustryExperience?.let { binding.checkBoxThree.isChecked = it }
            binding.checkBoxThree.setOnCheckedChangeListener(
                JobPostToggleListener(
                    this,
                    1
                )
            )
        } else {
            binding.llTypeOfSales.setGone()
        }
    }

    fun bindJobShift(field: JobShiftField?) {
        if (field != null && field.visible) {
            binding.tvJobShiftLabel.show()
            binding.rvJobShift.show()
            field.options?.let { shiftOptions ->
                val shiftAdapter = ChoiceAdapter(requireContext(), shiftOptions)
                binding.chipJobShift.setOnCloseIconClickListener(ClearFilterClickListener(this, shiftAdapter, 0))
                shiftAdapter.onItemClick = PostJobPageTwoCallback(this, 13)
                // A blank or "NA" shift becomes "Day". Because of this, the restore block below
                // runs whenever options exist: the chip is shown and the list hidden.
                if (jobPost.shift_type.isNullOrBlankOrNA()) {
                    jobPost.shift_type = "Day"
                }
                // Restore selected shift if exists
                jobPost.shift_type?.let { shift ->
                    shiftAdapter.setSelectedValue(shift)
                    binding.chipJobShift.show()
                    binding.rvJobShift.setGone()
                    binding.chipJobShift.text = shift
                }
                // The adapter is attached only after its selection has been set.
                binding.rvJobShift.adapter = shiftAdapter
            }
        } else {
            binding.tvJobShiftLabel.setGone()
            binding.rvJobShift.setGone()
        }
    }


    fun bindJobTimings(timings: JobTimingsField?, workingDays: WorkingDaysField?) {
        // Defaults are filled in only when both timings and working days are visible
        val showTimingsTabLogic = (timings != null && timings.visible && workingDays != null && workingDays.visible)
        // These defaults apply only when both rows are visible. If either is hidden, the
        // timing-change layout is shown instead.
        if (showTimingsTabLogic) {
            // Times are stored as 24-hour "HH:mm" strings, such as "09:00" and "18:00".
            if (jobPost.jobStartTime.isNullOrEmpty()) {
                jobPost.jobStartTime = "09:00"
            }
            if (jobPost.jobEndTime.isNullOrEmpty()) {
                jobPost.jobEndTime = "18:00"
            }
            // The default is skipped when workingDayUser is true, so a choice the user cleared is
            // not refilled.
            if (jobPost.workingDays.isNullOrEmpty() && jobPost.workingDayUser != true) {
                jobPost.workingDays = "6 days working"
                updateDaysError()
            }
        } else {
            binding.layoutChangeTiming.show()
        }
        // Keep child row visibility as per visibility flags
        if (timings != null && timings.visible) {
            binding.tvJobTimingLabel.show()
            binding.layoutTime.show()
        } else {
            // This runs after the defaults, so a hidden timings row always leaves both times null.
            jobPost.jobStartTime = null
            jobPost.jobEndTime = null
            binding.tvJobTimingLabel.setGone()
            binding.layoutTime.setGone()
        }
        if (workingDays != null && workingDays.visible) {
            binding.tvDaysLabel.show()
            binding.addCustomWorkingDays.setGone()
            renderIndustryChips(workingDays.options, binding.WorkingDaysChipGroup, jobPost.workingDays)
            binding.etWorkingDays.setOnKeyListener(EnterKeyValidator(this, workingDays, 1))
            binding.etWorkingDays.addTextChangedListener(PostJobTextWatcher(this, workingDays, 1))
            binding.etWorkingDays.setOnClickListener(PostJobPageTwoClickListener(this, 7))
            binding.counterText.setOnClickListener(RepostClickListener(4, this, workingDays))
            // This is cleared after attaching the listener, for the same reason as titleText.
            binding.counterText.isClickable = false
        } else {
            // A hidden working-days row drops any stored value, including the default set above.
            jobPost.workingDays = null
            binding.tvDaysLabel.setGone()
        }

        // Labels are only written for non-null times. Once a time is nulled, its label keeps
        // whatever text it had before.
        jobPost.jobStartTime?.let { startTime ->
            binding.noteNine.text = startTime.formatTime12Hour()
        }
        jobPost.jobEndTime?.let { endTime ->
            binding.detailSeven.text = endTime.formatTime12Hour()
        }
    }


    fun bindRegionalLanguage(field: LanguageField?) {
        if (field != null && field.visible) {
            binding.llRegionalLanguage.show()
            val layoutManager = FlexboxLayoutManager(requireContext())
            binding.rvRegionalLanguage.layoutManager = layoutManager
            binding.rvRegionalLanguage.show()
            field.options?.let { languages ->
                val languageAdapter = MultiChoiceAdapter(requireContext(), languages).apply {
                    // At most two regional languages can be selected.
                    selectionLimit = 2
                    onSelectionChanged = PostJobPageTwoCallback(this@PostJobPageTwo, 11)
                }
                // Stored ids that match no option are dropped. Repeated ids collapse into one
                // entry. A null list gives an empty selection.
                val ids = jobPost.regionalLanguage
                // Restore all selected languages
                val restoredItems = ids?.flatMap { id ->
                    languages.filter { it.id == id }
                }?.toHashSet() ?: hashSetOf()
                // Set selected items in adapter
                languageAdapter.selected = restoredItems
                // Refresh adapter so UI shows correct selection
                languageAdapter.refresh()
                binding.rvRegionalLanguage.adapter = languageAdapter
            }
        } else {
            jobPost.regionalLanguage = null
            binding.llRegionalLanguage.setGone()
        }
    }

    fun bindOtherDetails(field: OtherDetailsField?) {
        if (field != null && field.visible) {
            // The description is shown only when the field is visible and not locked.
            if (!descriptionLocked) {
                binding.tvRequirementLabel.show()
                binding.etJobDescription.show()
            } else {
                binding.tvRequirementLabel.setGone()
                binding.etJobDescription.setGone()
            }
        } else {
            binding.tvRequirementLabel.setGone()
            binding.etJobDescription.setGone()
        }
    }



    fun bindSkills(showSection: Boolean) {
        if (showSection) {
            // The error text is set only when the section is shown, but highlightError runs in
            // both cases.
            binding.tvSkillError.setText(R.string.required_skills)
        }
        highlightError(binding.tvSkillLabel, binding.tvSkillLabel, binding.tvSkillError, null)
    }
}
