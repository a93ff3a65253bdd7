package com.lanletra.recruiter.ui.postjob

import app.postjob.ui.PostJobPageTwoBase
import app.common2.EditTextUtils
import app.inapp.view.FormLayoutBinding
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.shake
import app.ui.text.showContextSnackbar
import app.ui.text.scrollToView
import com.lanletra.base.utils.isValidMobile
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import android.view.View
import com.google.android.material.chip.Chip
import java.util.HashMap
import java.util.HashSet
import org.json.JSONArray

class PostJobPageTwo : PostJobPageTwoBase() {

    lateinit var jobPost: JobPost
    var jobPostField: JobPostField? = null
    lateinit var user: User
    lateinit var binding: FormLayoutBinding
    val fieldErrors = HashMap<String, String>()
    val errorFields = HashSet<View>()
    val chipsByLabel = hashMapOf<String, Chip>()
    var descriptionLocked = false
    var benefitsArray: JSONArray? = null
    var questionsJson: JSONArray? = null


    /**
     * This stops at the first failing rule, so the order of the sections decides which error the
     * user sees. Each passing section clears its own error display before moving on.
     */
    fun validateForm(): Boolean {

        // Experience Validation
        if (!binding.cbFresher.isChecked) {
            // Position 0 is treated as no year selected.
            if (binding.spinnerExperienceYears.selectedItemPosition == 0) {
                showExperienceError()
                binding.tvExperienceError.setText(getString(R.string.validation_select_experience_years))
                return false
            } else {
                updateExperienceError()

                // Months are required only for positions 1 to 7. Position 8 and anything above
                // skip the months check, so only the year spinner is needed there.
                if ((binding.spinnerExperienceYears.selectedItemPosition < 9)
                    && binding.spinnerExperienceYears.selectedItemPosition.takeIf { it != 8 } != null)
                {
                    if (binding.spinnerExperienceMonths.selectedItemPosition == 0) {

                        showExperienceError()
                        binding.tvExperienceError.setText(getString(R.string.validation_select_experience_months))

                        return false

                    } else {

                        updateExperienceError()

                        jobPost.maxExp?.let {
                            // A missing minimum is treated as 0, so any maximum passes against it.
                            // A missing maximum skips this comparison.
                            if (it < (jobPost.minExp ?: 0)) {
                                showExperienceError()
                                binding.tvExperienceError.setText(getString(R.string.error_experience_max))
                                return false
                            }
                        }
                        updateExperienceError()
                    }
                }
            }
        }

        // Salary rules apply only when both the minimum and maximum fields are visible.
        if (jobPostField?.minimum_salary?.visible == true && jobPostField?.maximum_salary?.visible == true) {

            val minSalaryText = EditTextUtils.getTextOrNull(binding.etMinSalary) ?: ""
            val maxSalaryText = EditTextUtils.getTextOrNull(binding.etMaxSalary) ?: ""
            val incentivesText = EditTextUtils.getTextOrNull(binding.etIncentive) ?: ""

            // Minimum salary validation
            if (minSalaryText.isBlank()) {
                bindSalary()
                binding.etMinSalary.requestFocus()
                binding.tvSalaryError.text = getString(R.string.validation_enter_experience)
                return false
            }

            // Anything under 999 is rejected. For example, 998 fails and 999 passes.
            if (minSalaryText.toInt() < 999) {
                bindSalary()
                binding.tvSalaryError.text = getString(R.string.validation_between_1_999)
                binding.etMinSalary.requestFocus()
                return false
            }

            // Maximum salary validation
            if (maxSalaryText.isBlank()) {
                binding.tvSalaryError.text = getString(R.string.validation_enter_expected_salary)
                bindSalary()
                binding.etMaxSalary.requestFocus()
                return false
            }

            // The values are compared as integers, not as text. For example, a max of 15000 with a
            // min of 20000 fails.
            if (maxSalaryText.toInt() < minSalaryText.toInt()) {
                binding.tvSalaryError.text = getString(R.string.validation_salary_greater_than_experience)
                bindSalary()
                binding.etMinSalary.requestFocus()
                return false
            }

            // Incentives Validation
            if (jobPost.isIncentives == true) {
                // An empty or non-numeric incentive counts as 0 and fails. The smallest amount
                // accepted is 100.
                val incentives = incentivesText.toIntOrNull() ?: 0
                if (incentives <= 99) {
                    binding.tvSalaryError.text = getString(R.string.validation_enter_valid_incentives)
                    bindSalary()
                    binding.etIncentive.requestFocus()
                    return false
                }
            }

            // Combined Salary Check
            if (jobPost.isIncentives == true) {
                // The combined check reads jobPost.maxSal, not the max salary box. A missing or
                // non-numeric value counts as 0. For example, 95000 + 5000 = 100000 exceeds 99999
                // and fails.
                val salary = jobPost.maxSal?.toIntOrNull() ?: 0
                val incentives = incentivesText.toIntOrNull() ?: 0

                if ((salary + incentives) > 99999) {
                    binding.tvSalaryError.text = getString(R.string.validation_total_salary_lte_incentives)
                    bindSalary()
                    binding.etMaxSalary.requestFocus()
                    return false
                }
            }
            updateSalaryError()
        }

        // Required Skills
        if (jobPostField?.skills?.visible == true && user.areSkillsOptional != true) {
            if (jobPost.jobSkills.isNullOrEmpty() && jobPost.jobSkillsText.isNullOrEmpty()) {
                showSkillsError(false)
                return false
            } else bindSkills()
        }

        if (jobPostField?.priorExperienceTypeField?.visible == true) {
            // An empty sales type is an error only when priorityOrder is false. bindSalesType runs
            // on every other path, including when the field is hidden.
            if (
                jobPostField?.priorExperienceTypeField?.priorityOrder == false &&
                jobPost.priorExperienceType.isNullOrEmpty() &&
                jobPost.priorExperienceText.isNullOrEmpty()
            ) {
                showTypeOfSalesError(false)
                return false
            } else bindSalesType()
        } else bindSalesType()

        // Validate Suggested JD
        if (jobPostField?.suggestedJd?.visible == true && !descriptionLocked) {

            // When a suggested JD exists, the description may stay empty. When the description is
            // locked, this block is skipped and the enhanced-length check at the end applies
            // instead.
            if (jobPost.suggestedJds.isNullOrEmpty()) {

                if (jobPost.jobDescription.isNullOrEmpty()) {
                    highlightError(
                        binding.tvRequirementLabel,
                        binding.tvRequirementLabel,
                        binding.tvRequirementError,
                        binding.monitoringEdit
                    )
                    return false
                }
            }
            updateRequirementError()
        }
        // Job Timings Validation (not for work from home)
        if (jobPostField?.job_type?.visible == true &&
            !jobPost.jobType.isNullOrEmpty()
        ) {
            // Start and end times are required for every job type except "Work from home". The
            // start time is checked first, so its message wins when both are missing.
            if (jobPost.jobType != "Work from home" && jobPostField?.job_timings?.visible == true) {

                when {
                    jobPost.jobStartTime.isNullOrEmpty() -> {
                        binding.layoutTime.shake()
                        context?.showContextSnackbar(
                            getString(R.string.error_select_start_time)
                        )
                        return false
                    }

                    jobPost.jobEndTime.isNullOrEmpty() -> {
                        binding.layoutTime.shake()
                        context?.showContextSnackbar(
                            getString(R.string.error_select_end_time)
                        )
                        return false
                    }
                }
            }
        }

        // Working Days
        if (jobPostField?.workingDaysField?.visible == true ) {
            if (jobPost.workingDays.isNullOrEmpty()) {
                updateDaysLabel(false)
                return false
            } else updateDaysError()
        }

        if (jobPostField?.job_shift?.visible == true) {
            if (jobPost.shift_type.isNullOrEmpty()) {
                highlightError(
                    binding.rvJobShift,
                    binding.tvJobShiftLabel,
                    binding.tvJobShiftError,
                    null
                )
                return false
            } else bindJobShift()
        }

        // Contact Details
        if (binding.tilJobContact.visibility == View.VISIBLE && EditTextUtils.isEmptyText(binding.etJobContact)) {
            binding.tilJobContact.shake()
            binding.tilJobContact.error = "Please enter a valid contact number"
            return false
        } else {
            binding.tilJobContact.error = null
            binding.tilJobContact.isErrorEnabled = false
            val phoneM = binding.etJobContact.text.toString()
            // A contact of exactly 10 characters passes only if isNewJobContactVerified is not
            // false. A null flag is accepted because only an explicit false is rejected.
            if (binding.tilJobContact.visibility == View.VISIBLE && phoneM.isNotEmpty() && phoneM.length == 10) {
                if(jobPost.isNewJobContactVerified == false) {
                    binding.tilJobContact.shake()
                    binding.tilJobContact.error = "Please enter a valid contact number"
                    return false
                } else {
                    binding.tilJobContact.error = null
                    binding.tilJobContact.isErrorEnabled = false
                }
            } else if (binding.tilJobContact.visibility == View.VISIBLE && phoneM.isNotEmpty() && phoneM.length != 10) {
                binding.tilJobContact.shake()
                binding.tilJobContact.error = getString(R.string.validation_phone_not_valid)
                return false
            } else {
                binding.tilJobContact.error = null
                binding.tilJobContact.isErrorEnabled = false
            }
        }
        // The WhatsApp number is optional. An empty value passes, and only a non-empty value that
        // fails isValidMobile is rejected.
        if (binding.tilWhatsappContact.visibility == View.VISIBLE && (!binding.detailsInput.text.isNullOrEmpty() && !(binding.detailsInput.text.toString().isValidMobile()))) {
            binding.tilWhatsappContact.shake()
            binding.tilWhatsappContact.error = getString(R.string.validation_whatsapp_not_valid)
            return false
        } else {
            binding.tilWhatsappContact.error = null
        }
        if (binding.tilInterviewAddress.visibility == View.VISIBLE && EditTextUtils.isEmptyText(binding.etInterviewAddress)) {
            binding.tilInterviewAddress.shake()
            binding.tilInterviewAddress.error = getString(R.string.validation_name_not_valid)
            return false
        } else {
            binding.tilInterviewAddress.error = null
        }

        if (jobPostField?.additionalFeeApplicableField?.visible == true) {
            // A checkedChipId of -1 means no chip in the group is selected.
            if (binding.cgFee.checkedChipId == -1) {
                binding.tvCgError.show()
                binding.tvCgError.shake()
                binding.cgFee.shake()
                return false
            } else {
                binding.tvCgError.setGone()
            }
        }
        if (binding.llFee.visibility == View.VISIBLE) {
            if (jobPostField?.amountField?.visible == true) {
                // The amount must be a number of at least 1. An empty field fails before any parse
                // happens.
                if (EditTextUtils.getTextOrNull(binding.etAmount).isNullOrEmpty() || ((EditTextUtils.getTextOrNull(binding.etAmount)?.toInt() ?: 0) < 1)) {
                    binding.etAmount.shake()
                    binding.tvLabelAmountError.show()
                    return false
                } else {
                    binding.tvLabelAmountError.setGone()
                }
            }
            if (binding.cgFee.checkedChipId == R.id.incentive_chip) {
                if (binding.tagChipGroup.checkedChipId != -1) {
                    binding.tvLabelDepositReasonError.setGone()
                    // The free-text reason is demanded only when the checked tag chip has id 6 and
                    // the reason field is visible.
                    if (binding.tagChipGroup.checkedChipId != -1 && binding.tagChipGroup.checkedChipId == 6){
                        if (jobPostField?.reasonField?.visible == true) {
                            if (EditTextUtils.isEmptyText(binding.etReason)) {
                                binding.etReason.shake()
                                binding.tvLabelReasonError.show()
                                binding.tvLabelReasonError.scrollToView(binding.scrollView)
                                return false
                            } else {
                                binding.tvLabelReasonError.setGone()
                            }
                        }
                    }
                } else {
                    binding.tvLabelDepositReasonError.show()
                    binding.tvLabelDepositReasonError.shake()
                    binding.tagChipGroup.scrollToView(binding.scrollView)
                    return false
                }
                // A deposit time is required only when the incentive chip is the checked fee
                // option.
                if (binding.filterChipGroup.checkedChipId == -1) {
                    binding.tvLabelDepositTimeError.show()
                    binding.tvLabelDepositTimeError.shake()
                    binding.filterChipGroup.scrollToView(binding.scrollView)
                    return false
                } else {
                    binding.tvLabelDepositTimeError.setGone()
                }
            }
        }

        // Minimum length check for the enhanced Job Description
        if (descriptionLocked) {
            val jobDescription = jobPost.enhancedJobDescription
            // A null enhanced description counts as length 0. Anything under 30 characters is
            // rejected.
            if ((jobDescription?.length ?: 0) < 30) {
                binding.tvEnhancedJdError.show()
                binding.tvEnhancedJdError.text = "Job Description must be between 30 to 30000 characters."
                return false
            }
        }

        return true
    }

}
