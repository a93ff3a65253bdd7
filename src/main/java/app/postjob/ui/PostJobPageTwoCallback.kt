/*
 * Routes many callbacks from the second job-post form page into one handler. Each instance is
 * built with a page and a case index, and invoke casts the incoming value to what that case
 * expects before updating the page's views and its jobPost. Chip groups for deposit reasons,
 * deposit times, skills and perks are built from metadata lists, and later cases find chips again
 * by id, so a chip's id must equal its reason or skill id. The submit cases first turn any typed
 * custom perk, skill, industry or working-days text into chips, then validate and submit.
 * Contact-number cases keep a changed number as a pending, unverified newJobContact, and case 5
 * opens a verification sheet for it.
 */
package app.postjob.ui

import app.ui.credits.trackFragmentEvent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.UiUtils
import app.common2.EditTextUtils
import app.common2.setOnSafeClickListener
import app.dashboard3.JobPostScreens
import app.ui.options.OptionAdapter
import app.ui.text.setGone as gone
import app.ui.text.setSuccessTextStyle
import app.ui.text.setVisible as visible
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import callbacks.PhoneVerifiedCallback
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entities.Skill
import com.lanletra.recruiter.base.entities.JobPostLimitCohortsData
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositReason
import com.lanletra.recruiter.base.entities.metadata.JobPostDepositTime
import com.lanletra.recruiter.base.entitiesv2.LanguageData
import com.lanletra.recruiter.data.entitiesv2.JdMetaData
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import handlers.DepositReasonClickHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import java.lang.ref.WeakReference

/**
 * Implements Function1, so an instance can go wherever a one-argument lambda is expected.
 * caseIndex is fixed at construction and selects a single branch of invoke, so one instance
 * handles exactly one kind of event. The page is kept as a plain reference for as long as the
 * callback lives.
 */
class PostJobPageTwoCallback(
    val page: PostJobPageTwo,
    val caseIndex: Int
) : Function1<Any?, Unit>{

    // Deposit reason chips; reason id 6 takes a custom text kept on the job post.
    private fun addDepositReasonChips(value: Any?) {
        with(page) {
            (value as List<JobPostDepositReason>?)?.forEach { reason ->
                val chip = LayoutInflater.from(requireContext()).inflate(R.layout.filter_chip, null) as Chip
                chip.isChipIconVisible = false
                chip.isCheckedIconVisible = false
                chip.isCheckable = true
                if (jobPost.depositReasonId == reason.reasonId) {
                    chip.isChecked = true
                }
                chip.setRippleColorResource(R.color.preview_accent_tint)
                // The custom branch runs only when both the saved selection and this reason are id
                // 6. A saved text "Bond" shows "Bond" on the chip and prefills summaryEdit; a
                // blank saved text keeps the label and reveals the custom-reason area for typing.
                if (jobPost.depositReasonId != 6 || reason.reasonId != 6) {
                    chip.text = reason.reasonLabel?.trim()
                } else {
                    chip.isChecked = true
                    val otherReason = jobPost.reason
                    if (!otherReason.isNullOrBlank()) {
                        chip.text = jobPost.reason
                        binding.summaryEdit.setText(jobPost.reason)
                    } else {
                        chip.text = reason.reasonLabel?.trim()
                        binding.clOtherReason.visible()
                    }
                }
                // The chip id equals the reason id, which is how updateDepositReasonSelection
                // finds the chip for a matched label and the id-6 chip for custom text.
                chip.id = reason.reasonId
                // Recomputes the checked state from the saved id, so only the saved reason's chip
                // ends up checked, whatever the branches above set.
                chip.isChecked = jobPost.depositReasonId == reason.reasonId
                chip.setOnSafeClickListener(DepositReasonClickHandler(chip, reason, page, 19))
                binding.cgDepositReasons.addView(chip)
            }
        }
    }

    // Selects the chip whose label matches the typed reason, else updates the custom reason chip.
    private fun updateDepositReasonSelection(value: Any?) {
        // Matching is case-insensitive on the trimmed text. With labels "Security" and "Other",
        // typing " security " checks the chip carrying Security's id, clears the typed text and
        // jobPost.reason, and stores that id as depositReasonId.
        with(page) {
            val reasons = value as List<JobPostDepositReason>?
            val typed = binding.summaryEdit.text.toString().trim()
            // A null list falls through to the custom-text path below.
            if (reasons != null) {
                val labels = reasons.map { it.reasonLabel?.lowercase() }
                if (labels.contains(typed.lowercase())) {
                    val match = reasons.firstOrNull { it.reasonLabel?.lowercase() == typed.lowercase() }
                    val matchId = match?.reasonId
                    if (matchId != null) {
                        val childCount = binding.cgDepositReasons.childCount
                        for (i in 0 until childCount) {
                            val chip = binding.cgDepositReasons[i] as Chip
                            if (chip.id == matchId) {
                                (binding.cgDepositReasons[i] as Chip).isChecked = true
                                binding.clOtherReason.gone()
                                binding.summaryEdit.setText(null)
                                jobPost.reason = null
                                jobPost.depositReasonId = chip.id
                            }
                        }
                    }
                    // Returns once a label matched, even if no chip carries that id, so the
                    // custom-text path never runs for a known label.
                    return
                }
            }
            // No label matched. Only when the saved selection is id 6 does the id-6 chip take the
            // typed text, and the custom-reason area then closes; otherwise nothing changes.
            val childCount = binding.cgDepositReasons.childCount
            for (i in 0 until childCount) {
                if ((binding.cgDepositReasons[i] as Chip).id == 6 && jobPost.depositReasonId == 6) {
                    (binding.cgDepositReasons[i] as Chip).text = binding.summaryEdit.text.toString().trim()
                    binding.clOtherReason.gone()
                }
            }
        }
    }

    /**
     * Success and ErrorResult both pop the back stack to the same destination, keeping that
     * destination on the stack because inclusive is false. Any other ApiResult subtype does
     * nothing, and a null value fails the non-null cast.
     */
    private fun handleLoadingState(value: Any?) {
        val result = value as ApiResult<*>
        if (result is ErrorResult) {
            page.findNavController().popBackStack(2131362212, false)
        } else if (result is Success) {
            page.findNavController().popBackStack(2131362212, false)
        }
    }

    /**
     * The comparison baseline is jobPost.jobContact, or the phone saved in preferences when that
     * is null or empty.
     */
    private fun onContactNumberChanged(value: Any?) {
        with(page) {
            val number = value as String
            var contact = jobPost.jobContact
            if (contact.isNullOrEmpty()) {
                contact = AppPrefs.preferences.getString("phone", "")
            }
            // A 10-character number that differs from the baseline, typed while the contact field
            // is shown, becomes a pending, unverified newJobContact and reveals the verify button.
            // With baseline 9876543210, input 9123456780 takes this path and input 98765 does not.
            // The check is on length, not on digits.
            if (number.length == 10 && number != contact && binding.etJobContact.visibility == View.VISIBLE) {
                jobPost.newJobContact = number
                jobPost.isNewJobContactVerified = false
                binding.verifyMobile.visible()
                updateContactViews()
                return
            }
            // Typing the baseline back marks the contact verified, stores it as jobContact and
            // hides the verify button; any other input only hides the button. updateContactViews
            // runs on every path.
            if (number == contact) {
                jobPost.isNewJobContactVerified = true
                jobPost.jobContact = contact
                binding.verifyMobile.gone()
            } else {
                binding.verifyMobile.gone()
            }
            updateContactViews()
        }
    }

    /**
     * Each branch casts value to the type its case expects, so a value of another type fails at
     * the cast. with(page) lets the branches use the page's binding, jobPost and helpers directly.
     */
    override operator fun invoke(value: Any?) {
        with(page) {
        when (caseIndex) {
            0 -> {
                binding.invisibleView.gone()
                binding.tooltipMultiOptionText.gone()
            }
            1 -> {
                binding.tilWhatsappContact.error = null
                binding.tilWhatsappContact.isErrorEnabled = false
                binding.etWhatsappContact.setSuccessTextStyle()
            }
            2 -> {
                // Text left in the four custom-entry fields is validated and turned into a chip
                // before submission. Because matches needs the whole text to fit, each field may
                // hold only letters, digits, spaces, slashes and hyphens. "Free lunch" passes,
                // while "Lunch & tea" shows that field's error and returns before anything is
                // submitted.
                if (binding.notesEdit.text.trim().isNotEmpty()) {
                    if (!binding.notesEdit.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        showPerksError()
                        return Unit
                    }
                    // The trimmed text, not the raw one, becomes the chip.
                    addPerkChips(listOf(binding.notesEdit.text.trim().toString()), true)
                }
                if (binding.etOtherJobSkills.text.trim().isNotEmpty()) {
                    if (!binding.etOtherJobSkills.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        showOtherSkillsError(true)
                        return Unit
                    }
                    addSkillChips(listOf(binding.etOtherJobSkills.text.trim().toString()), true)
                }
                if (binding.emailEdit.text.trim().isNotEmpty()) {
                    if (!binding.emailEdit.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        showTypeOfSalesError(true)
                        return Unit
                    }
                    // The prior-experience options may be null when jobPostField or its field is
                    // null; the typed text is passed either way.
                    addCustomIndustryChip(true, jobPostField?.priorExperienceTypeField?.options, binding.emailEdit.text.trim().toString())
                }
                if (binding.codeEdit.text.trim().isNotEmpty()) {
                    if (!binding.codeEdit.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        updateDaysLabel(true)
                        return Unit
                    }
                    addCustomWorkingDaysChip(true, jobPostField?.workingDaysField?.options, binding.codeEdit.text.trim().toString())
                }
                // The confirm dialog comes first in two cases. One is when preferences mark the
                // user as part of a team and user.isConsultant is not true. The other is when
                // isConsultant is exactly false and JobPostScreens reports a credit-gated post.
                // With isConsultant null and no team flag, both clauses fail, so submission goes
                // straight to validateAndSubmit.
                val shouldShowDialog = (AppPrefs.preferences.getBoolean("isPartOfTeam", false) && user.isConsultant != true)
                            || (user.isConsultant == false && JobPostScreens.isCreditGatedPost(jobPost))

                if (shouldShowDialog) {
                    // validateAndSubmit runs only from the dialog's first lambda; the second
                    // lambda does nothing.
                    showConfirmDialog({
                        validateAndSubmit()
                    },{})
                }else{
                    validateAndSubmit()
                }
            }
            3 -> {
                // Focus is cleared from every text field before the custom entries are read and
                // validated.
                binding.experienceInput.clearFocus()
                binding.etMaxSalary.clearFocus()
                binding.monitoringEdit.clearFocus()
                binding.notesEdit.clearFocus()
                binding.codeEdit.clearFocus()
                binding.emailEdit.clearFocus()
                binding.etOtherJobSkills.clearFocus()
                binding.etIncentive.clearFocus()
                // Same custom-entry validation as the previous case; a failing field returns
                // before validateForm runs.
                if (binding.notesEdit.text.trim().isNotEmpty()) {
                    if (!binding.notesEdit.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        showPerksError()
                        return Unit
                    }
                    addPerkChips(listOf(binding.notesEdit.text.trim().toString()), true)
                }
                if (binding.etOtherJobSkills.text.trim().isNotEmpty()) {
                    if (!binding.etOtherJobSkills.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        showOtherSkillsError(true)
                        return Unit
                    }
                    addSkillChips(listOf(binding.etOtherJobSkills.text.trim().toString()), true)
                }
                if (binding.emailEdit.text.trim().isNotEmpty()) {
                    if (!binding.emailEdit.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        showTypeOfSalesError(true)
                        return Unit
                    }
                    addCustomIndustryChip(true, jobPostField?.priorExperienceTypeField?.options, binding.emailEdit.text.trim().toString())
                }
                if (binding.codeEdit.text.trim().isNotEmpty()) {
                    if (!binding.codeEdit.text.matches(Regex("^[A-Za-z0-9 /-]*"))) {
                        updateDaysLabel(true)
                        return Unit
                    }
                    addCustomWorkingDaysChip(true, jobPostField?.workingDaysField?.options, binding.codeEdit.text.trim().toString())
                }
                // Inside PostJobV2Activity, a progress dialog is shown and submission is driven by
                // the user-profile LiveData through ProfileObserver. In any other host activity,
                // the job post is submitted directly.
                if (validateForm()) {
                    val activity = activity
                    if (activity is PostJobV2Activity) {
                        val loadingDialog = ProgressDialogFragment()
                        loadingDialog.show(parentFragmentManager, "ProgressDialogFragment")

                        // Start weak reference
                        val dialogWeakRef = WeakReference(loadingDialog)

                        // Only a WeakReference to the dialog goes to the observer, so the observer
                        // alone does not keep the dialog reachable.
                        UiUtils.observeLiveData(
                            page,
                            profileVM.userProfile,
                            ProfileObserver(dialogWeakRef, page, 0)
                        )
                    } else {
                        PostJobPageTwo.submitJobPost(page)
                    }
                }
            }
            4 -> {
                // Only a Success result shows the enhanced description, rendered as Compose
                // content built from that result. Errors and other results leave the view
                // unchanged.
                when (val result = value as ApiResult<*>) {
                    is Success -> {
                        binding.enhancedJD.visible()
                        binding.enhancedJD.setContent {
                            EnhancedJdContent(result, page)
                        }
                    }
                    is ErrorResult -> {
                    }
                    else -> {}
                }
            }
            5 -> {
                binding.etJobContact.gone()
                binding.etJobContact.visible()
                // The pending newJobContact goes to the verification sheet under EXTRA_DATA. The
                // verified and closed callbacks are both built with the sheet and this page.
                val bottomSheet = VerifyMobileBottomSheet()
                val bundle = bundleOf(
                    Pair(
                        "EXTRA_DATA",
                        jobPost.newJobContact
                    )
                )
                bottomSheet.arguments = bundle
                bottomSheet.onVerified = PhoneVerifiedCallback(23, bottomSheet, page)
                bottomSheet.onClosed = PhoneSheetClosedCallback(6, page, bottomSheet)
                bottomSheet.show(parentFragmentManager, "VerifyPhoneBottomSheet")

            }
            6 -> {
                // value is the view the tooltip is anchored to and positioned against.
                val title = value as View
                // Tooltip view
                val context = requireContext()

                val tooltipView = TextView(context).apply {
                    text = "In-hand Salary"
                    setTextColor(Color.WHITE)
                    setPadding(32, 32, 32, 32)
                    id = View.generateViewId()
                }

                // Create background with rounded corners
                val background = GradientDrawable().apply {
                    setColor(Color.DKGRAY) // fixed color
                    cornerRadius = 16f
                }

                // ConstraintLayout container
                val container = ConstraintLayout(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    this.background = background
                }

                // Wrap tooltipView inside container
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

                // Create PopupWindow
                val popupWindow = PopupWindow(
                    container,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    true
                )

                // The popup is created focusable, and tapping anywhere on the tooltip dismisses
                // it.
                container.setOnClickListener {
                    popupWindow.dismiss()
                }

                container.addView(tooltipView, params)

                // Position above the icon
                val location = IntArray(2)
                title.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]

                // The container has no parent yet, so it is measured with unspecified specs to get
                // its natural height for placement.
                container.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val tooltipWidth = container.measuredWidth
                // An anchor at screen y 500 with a tooltip measured 90 px tall places the popup at
                // y 390, aligned with the anchor's left x.
                val adjustedY = y - container.measuredHeight - 20   // 20px above the icon
                popupWindow.showAtLocation(title, Gravity.NO_GRAVITY, x, adjustedY)
            }
            7 -> {
                // Max salary and incentive are added, and each reads as 0 when blank or not an
                // integer, so 15000 and 3000 give 18000. An average of 20000 then shows the
                // above-bracket message. A null average counts as 0 and never shows it, and an
                // empty max-salary field always hides it.
                val averageSalary = value as Int?
                val salaryIn = EditTextUtils.getTextValue(binding.etMaxSalary).toString().toIntOrNull() ?: 0
                val nameIn = EditTextUtils.getTextValue(binding.etIncentive).toString().toIntOrNull() ?: 0
                val maxSalary = salaryIn + nameIn

                if (!EditTextUtils.getTextValue(binding.etMaxSalary).isNullOrEmpty() && (averageSalary ?: 0) > maxSalary) {
                    val creditsMessage = binding.root.context.resources.getString(
                        R.string.this_is_above_the_salary_bracket_for_category_budget_1_000_credits_limit,
                        jobPost.categoryName,
                        averageSalary?.toString()
                    )
                    binding.tvAvgSalary.setContent {
                        AverageSalaryContent(page, averageSalary, creditsMessage)
                    }

                    binding.tvAvgSalary.visible()
                }else{
                    binding.tvAvgSalary.gone()
                }
            }
            8 -> {
                            // An empty list hides the requirement list, though the adapter is
                            // still built and attached below.
                            val list = value as List<JdMetaData>
                            if (list.isEmpty()) binding.rvReq.gone()
                            val optionAdapter = OptionAdapter(
                                requireContext(),
                                list
                            )
                            var selectedJd: JdMetaData? = null
                            // The selection callback only records the item in a local variable.
                            optionAdapter.host = { item: JdMetaData ->
                                selectedJd = item
                            }
                            // When editing, or when suggestions exist, only entries whose id is in
                            // jobPost.suggestedJds start selected; suggestions [3, 7] over list
                            // ids 3 and 5 select only id 3. Editing with no suggestions leaves the
                            // adapter's selection untouched. A new post with no suggestions
                            // selects every entry and saves all their ids.
                            if (jobPost.hasJobId() || jobPost.suggestedJds != null) {
                                val preSelected = HashSet<JdMetaData>()
                                val suggestedJds = jobPost.suggestedJds
                                if (suggestedJds != null) {
                                    for (jdId in suggestedJds) {
                                        for (data in list) {
                                            if (data.id == jdId) {
                                                preSelected.add(data)
                                            }
                                        }
                                    }
                                    optionAdapter.selected = preSelected
                                    optionAdapter.notifyChanges()
                                }
                            } else {
                                optionAdapter.selected = HashSet(list)
                                optionAdapter.notifyChanges()
                                jobPost.suggestedJds = list.map { it.id }
                            }
                            // The requirement error is refreshed before the adapter is attached.
                            updateRequirementError()
                            binding.rvReq.adapter = optionAdapter
                        }
            9 -> {
                // Strips tags with a non-greedy match, then any stray angle bracket, so
                // "<b>Sales</b> > 5" becomes "Sales  5". The cursor is then moved to the end of
                // the new text.
                val sanitized = (value as String).replace("<.*?>|<|>".toRegex(), "")
                binding.monitoringEdit.setText(sanitized)
                binding.monitoringEdit.setSelection(binding.monitoringEdit.length())
            }
            10 -> {
                val sanitized = (value as String).replace("<.*?>|<|>".toRegex(), "")
                // Same stripping, but the text only goes to jobPost and no view is touched.
                jobPost.jobDescription = sanitized
            }
            11 -> {
                // Only non-null language ids are kept, in the set's iteration order, and the
                // resulting list replaces jobPost.regionalLanguage.
                val set: HashSet<LanguageData> = value as HashSet<LanguageData>
                val list = ArrayList<Int>()

                for (langData in set) {
                    if (langData.id != null) {
                        list.add(langData.id ?: 0)
                    }
                }
                jobPost.regionalLanguage = list
            }

            12 -> {
                jobPost.reason = value as String
                binding.tvLabelReasonError.gone()
            }
            13 -> {
                // The picked shift replaces the shift list with a single chip showing it and is
                // saved on jobPost. It is logged with the job id, the shift, whether the post is
                // an edit (has a job id) and the isDraft flag. bindJobShift runs last, with the
                // new value already in place.
                val jobShift = value as String
                hideLayout()
                binding.chipJobShift.visible()
                binding.rvJobShift.gone()
                binding.chipJobShift.text = jobShift
                jobPost.shift_type = jobShift
                trackFragmentEvent(
                    AnalyticsEvent.POST_PAGETWO_JOB_SHIFT_SELECTED,
                    mapOf(
                        "job_id" to jobPost.jobId.toString(),
                        "job_shift" to jobShift.toString(),
                        "job_edit" to jobPost.hasJobId().toString(),
                        "is_first_job" to isDraft.toString()
                    ),
                )
                bindJobShift()
            }
            14 -> {
                // A null category, or one without skills, adds no skill chips and does not show
                // the skill label.
                val category = value as Category?
                items = category?.skills
                if (category != null && category.skills != null) binding.tvSkillLabel.visible()
                binding.addCustomJobSkills.gone()
                val skills: List<Skill>? = category?.skills
                val statusChipGroup = binding.otherJobSkillsChipGroup
                val skillList = jobPost.jobSkills
                // The group is cleared first, so a repeated category does not stack duplicate
                // chips.
                statusChipGroup.removeAllViews()
                if (skills != null) {
                    for (skill in skills) {
                        val chip = LayoutInflater.from(requireContext()).inflate(R.layout.filter_chip, null) as Chip
                        chip.run {
                            isCheckable = true
                            isCheckedIconVisible = false
                            isChipIconVisible = true
                            checkedIcon =
                                context.getDrawable(R.drawable.round_verified_24)
                            chipIconSize =
                                resources.getDimension(R.dimen.chip_icon_size)
                            isChecked = false
                        }
                        // Chips whose skill id is in jobPost.jobSkills start checked, swap to the
                        // checked icon, and record their id-to-label pair in chipsByLabel. A skill
                        // without an id keeps the inflated chip's id.
                        if (skillList?.contains(skill.id) == true) {
                            chip.isChecked = true
                            val skillId = skill.id
                            val skillLabel = skill.label
                            if (skillId != null) {
                                val safeLabel = skillLabel
                                if (safeLabel != null) {
                                    chipsByLabel[skillId] = safeLabel
                                }
                            }
                            chip.isCheckedIconVisible = true
                            chip.isChipIconVisible = false
                        }
                        chip.text = skill.label
                        val skillId = skill.id
                        if (skillId != null) {
                            chip.id = skillId
                        }
                        chip.setOnSafeClickListener(ChipClickHandler(chip, page, 1))
                        statusChipGroup.addView(chip)
                    }
                }
                // Saved free-text skills are added back as chips after the category chips.
                val jobSkillsText = jobPost.jobSkillsText
                if (jobSkillsText != null && jobSkillsText.isNotEmpty()) {
                    val jobSkillsText = jobPost.jobSkillsText
                    if (jobSkillsText != null && jobSkillsText.isNotEmpty()) {
                        addSkillChips(jobSkillsText, false)
                    }
                }
                // The add-your-own skill chip appears only while fewer than five custom skills are
                // selected.
                if (selectedSkills.size < 5) {
                    addOtherSkillChip()
                }

                // Key, text and click listeners for the custom skill field are attached each time
                // this case runs.
                binding.etOtherJobSkills.setOnKeyListener(
                    PostJobPageTwoKeyListener(
                        this,
                        1
                    )
                )

                binding.etOtherJobSkills.addTextChangedListener(JobDetailsTextWatcher(this, 6))
                binding.etOtherJobSkills.setOnClickListener(
                    PostJobPageTwoClickListener(
                        this,
                        10
                    )
                )
                binding.checkBoxOne.setOnClickListener(
                    PostJobPageTwoClickListener(
                        this,
                        11
                    )
                )
                // Must come after setOnClickListener, which makes a view clickable again.
                binding.checkBoxOne.isClickable = false
            }
            15 -> {
                val chip = value as Chip
                // The add-your-own chip is restored before removal when the list is at the cap.
                // With 5 selected the chip was hidden, and after removal 4 remain. The updated
                // list is saved as jobPost.jobSkillsText.
                if (selectedSkills.size == 5) addOtherSkillChip()
                selectedSkills.remove(chip.text.toString())
                jobPost.jobSkillsText = selectedSkills.toList()
                binding.otherJobSkillsChipGroup.removeView(chip)
            }
            16 -> {
                val chip = value as Chip
                // Same cap handling for perks, whose custom texts are kept in errorFields and
                // saved as companyPerksText.
                if (errorFields.size == 5) addOtherPerkChip()
                hideLayout()
                errorFields.remove(chip.text.toString())
                jobPost.companyPerksText = errorFields.toList()
                binding.benefitsChipGroup.removeView(chip)
            }
            17 -> {
                when (val result = value as ApiResult<*>) {
                    is Success -> {
                        // Success data is copied into a new list for selectedSkills2 before
                        // updateCohortMatch reads jobPost. A payload that is not a list leaves
                        // selectedSkills2 null, and other results are ignored.
                        val skills = result.data as? List<JobPostLimitCohortsData>
                        selectedSkills2 = skills?.let { ArrayList(it) }
                        updateCohortMatch(jobPost)
                    }
                    else -> {}
                }
            }
            18 -> {
                addDepositReasonChips(value)
            }
            19 -> {
                (value as List<JobPostDepositTime>?)?.forEach { depositTime ->
                    val chip = LayoutInflater.from(requireContext()).inflate(R.layout.filter_chip, null) as Chip
                    // Deposit-time chips follow the same pattern as reason chips: each id equals
                    // its reasonId, and only the chip matching a non-null jobPost.depositTimeId is
                    // checked. A null list adds nothing.
                    chip.run {
                        isChipIconVisible = false
                        isCheckedIconVisible = false
                        isCheckable = true
                        text = depositTime.reasonLabel?.trim()
                        id = depositTime.reasonId
                        setRippleColorResource(R.color.preview_accent_tint)
                        isChecked = jobPost.depositTimeId != null && jobPost.depositTimeId == depositTime.reasonId
                        setOnSafeClickListener(ChipClickHandler(chip, page, 0))
                    }
                    binding.filterChipGroup.addView(chip)
                }
            }
            20 -> {
                // Re-matching runs only when summaryEdit has non-blank text. It then follows the
                // deposit-reasons LiveData and re-runs the match on each emission.
                val data = binding.summaryEdit.text.toString()
                if (data.isNotBlank()) {
                    UiUtils.observeLiveData(page, getMetadata().depositReasons) { list ->
                        updateDepositReasonSelection(list)
                    }
                }
            }
            21 -> {
                // Same matching, with the reason list passed in directly.
                updateDepositReasonSelection(value)
            }
            22 -> { // perk close
                // Removing a perk rebinds perks, shows the add-custom control and drops the chip.
                // hideLayout runs now and again 300 ms later in lifecycleScope, which cancels the
                // delayed call if the page's lifecycle ends first.
                val chip = value as View
                this.bindPerks()
                binding.addCustomOtherPerks.visible()
                binding.benefitsChipGroup.removeView(chip)
                lifecycleScope.launch {
                    delay(300)
                    hideLayout()
                }
                hideLayout()
            }
            23 -> { // role close
                // Same flow as perk removal, for skill chips.
                val chip = value as View
                this.bindSkills()
                binding.addCustomJobSkills.visible()
                binding.otherJobSkillsChipGroup.removeView(chip)
                lifecycleScope.launch {
                    delay(300)
                    hideLayout()
                }
                hideLayout()
            }
            24 -> handleLoadingState(value)
            25 -> onContactNumberChanged(value)
            26 -> {
                // Any error string is shown under the enhanced description.
                when (val error = value as String) {
                    else -> {
                        binding.tvEnhancedJdError.visible()
                        binding.tvEnhancedJdError.text = error
                    }
                }
            }
            27 -> {
                // Only true hides the error; false leaves it showing.
                if (value as Boolean) {
                    binding.tvEnhancedJdError.gone()
                }
            }
            else -> {//interviewAddress
                // Every caseIndex not listed above, including any above 27 or below 0, is treated
                // as an interview address. An empty string leaves the saved address unchanged.
                val address = value as String
                if (address.isNotEmpty()) {
                    jobPost.interviewAddress = address
                }
            }
        }
        }
        return Unit
    }

}
