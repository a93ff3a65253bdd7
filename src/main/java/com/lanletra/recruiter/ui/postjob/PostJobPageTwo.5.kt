package com.lanletra.recruiter.ui.postjob

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.base.entitiesv2.MaximumSalaryField
import com.lanletra.recruiter.base.entitiesv2.MinimumSalaryField
import com.lanletra.recruiter.base.entitiesv2.PerPacketField
import com.lanletra.recruiter.base.entitiesv2.SkillsField
import com.lanletra.recruiter.base.entitiesv2.TargetBasedField
import com.lanletra.recruiter.base.entitiesv2.WalkInInterviewField
import com.lanletra.recruiter.data.viewModels.JobPostVM
import app.common2.setOnSafeClickListener
import app.database.RecruiterTypeConverters
import app.inapp.view.FormLayoutBinding
import app.brinodor.FunctionObserver
import app.postjob.ui.JobPostArgs
import postjob.JobPostChipCheckListener
import app.postjob.ui.JobPostToggleListener
import app.postjob.ui.PostJobPageTwoBase
import app.user.prefs.AppPrefs
import viewmodel.LazyViewModelHolder
import app.ui.text.applyForegroundColor
import app.ui.text.scrollToViewInParent
import app.ui.text.setGone
import app.ui.text.shake
import app.ui.text.show

class PostJobPageTwo : PostJobPageTwoBase() {

    val metadataLazy by navArgs<JobPostArgs>()
    var user : User? = null
    lateinit var jobPost: JobPost
    var jobPostField: JobPostField? = null
    lateinit var binding : FormLayoutBinding
    lateinit var converters: RecruiterTypeConverters
    var isEditMode = false
    var selectedSkills2 = arrayListOf<String?>()
    var salaryOptions = arrayListOf<String>()
    var isDraft = false
    lateinit var jobPostVM: JobPostVM
    val dashboardVMProvider: LazyViewModelHolder
    val metadataVMProvider: LazyViewModelHolder
    val viewmodel: LazyViewModelHolder
    var allowDuplicate : Boolean? = false
    var isDuplicate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jobPost = metadataLazy.jobPost
        jobPostField = metadataLazy.jobPostField
        isEditMode = metadataLazy.isEditMode
        allowDuplicate = metadataLazy.allowDuplicate
        // If no user is stored, user stays null.
        AppPrefs.preferences.getString("user_object", null)?.let {
            user = converters.toUser(it)
        }
        // True only when the host activity is PostJobV2Activity.
        isDraft = (requireActivity() is PostJobV2Activity)
        // Reset on every creation, so a recreated fragment does not keep an earlier value.
        isDuplicate = false
    }

    fun showPerksError(){
        binding.run {
            benefitsChipGroup.scrollToViewInParent(scrollView)
            tvJobPerksError.show()
            tvJobPerksError.shake()
            tvPerkLabel.shake()
            tvPerkLabel.applyForegroundColor()
        }
    }

    fun setupPerPacketCheckbox(perPacketField: PerPacketField?) {
        binding.run {
            if (perPacketField != null && perPacketField.visible){
                cbPerPacket.show()
                // A null isPerPacketBased leaves the checkbox in its layout default state.
                jobPost.isPerPacketBased.let { isPerPacketBased->
                    isPerPacketBased?.let {
                        cbPerPacket.isChecked = it
                    }
                }
                // Attached after the restore above, so setting the saved state does not fire this
                // listener.
                cbPerPacket.setOnCheckedChangeListener(JobPostToggleListener(this@PostJobPageTwo,3))
            } else {
                // A hidden field clears the value, so nothing stale is kept for a checkbox the
                // form does not show.
                jobPost.isPerPacketBased = null
                cbPerPacket.setGone()
            }
        }
    }

    fun showSalaryError(){
        binding.run {
            tvSalaryLabel.scrollToViewInParent(scrollView)
            tvSalaryError.shake()
            tvSalaryError.applyForegroundColor()
            tvSalaryLabel.shake()
            tvSalaryLabel.applyForegroundColor()
            etMinSalary.setBackgroundResource(R.drawable.edt_erro_bg)
            etMaxSalary.setBackgroundResource(R.drawable.edt_erro_bg)
            // Any non-null error puts both inputs into the error state. The visible message comes
            // from tvSalaryError.
            tilMinSal.error = "_"
            tilMaxSal.error =  "_"
        }
    }

    // Hides the salary inputs that the form configuration does not show.
    fun updateSalaryFields(minSalaryField: MinimumSalaryField?, maxSalaryField: MaximumSalaryField?){
        binding.run {
            // Views are only ever hidden here, never shown, so this relies on the layout starting
            // with all salary views visible. Both visible hides nothing, one visible hides the
            // other input and the "to" label, and neither visible also hides the salary label.
            if ((minSalaryField != null && minSalaryField.visible) || (maxSalaryField != null && maxSalaryField.visible)){
                if (minSalaryField != null && minSalaryField.visible){
                    if (maxSalaryField == null || !maxSalaryField.visible){
                        tilMaxSal.setGone()
                        etMaxSalary.setGone()
                        tvLabelTo.setGone()
                    }
                } else {
                    tilMinSal.setGone()
                    etMinSalary.setGone()
                    tvLabelTo.setGone()
                }
            } else {
                tilMaxSal.setGone()
                etMaxSalary.setGone()
                tilMinSal.setGone()
                etMinSalary.setGone()
                tvSalaryLabel.setGone()
                tvLabelTo.setGone()
            }

        }
    }

    // Categories 41 and 2 use their own wording for this error.
    fun showTypeOfSalesError(isDaily : Boolean){
        if (jobPost.categoryId==41){
            binding.tvTypeSalesError.text = "Please select work type"
        }else{
            if (jobPost.categoryId==2) {
                binding.tvTypeSalesError.text = "Please select industry type"

            }else{
                binding.tvTypeSalesError.setText(R.string.select_type_of_sales)
            }
        }
        // Runs after the category branch, so the daily-salary message overrides any category
        // wording.
        if ((isDaily)){
            binding.tvTypeSalesError.setText(R.string.txt_select_salary)
        }
        binding.run {
            skillsChipGroup.scrollToViewInParent(scrollView)
            tvTypeSalesError.show()
            llTypeOfSales.shake()
            tvTypeSalesLabel.applyForegroundColor()
        }
    }

    fun setupSkillsChips(field: SkillsField?) {
        if (field != null && field.visible){
            // Observes with the view lifecycle, so this must be called after the view is created
            // and stops when the view is destroyed.
            jobPostViewModel().localCategory(jobPost.categoryId).observe(viewLifecycleOwner, FunctionObserver(JobPostChipCheckListener(this@PostJobPageTwo, 14), 10))
        } else {
            binding.run {
                tvSkillLabel.setGone()
                otherJobSkillsChipGroup.setGone()
            }
        }
    }

    fun addOtherSkillChip(){
        val binding = this@PostJobPageTwo.binding
        // Inflated with no parent, so the layout params come from the group in addView, not from
        // the chip layout's root.
        val chip = LayoutInflater.from(requireContext()).inflate(R.layout.single_chip_view, null)
        (chip as Chip).run {
            isCheckable = true
            run { isCheckedIconVisible = false;isChipIconVisible = true }
            isChecked = false
            chipIconSize = this.resources.getDimension(R.dimen.dp_17)
            text = getString(R.string.others)
            // The id -1 keeps this "Others" chip apart from the skill chips added by the category
            // observer.
            id = -1
            setOnSafeClickListener(JobPostChipCheckListener(this@PostJobPageTwo, 23))
            binding.otherJobSkillsChipGroup.addView(this)
        }

    }

    fun setupTargetBasedCheckbox(targetBasedField: TargetBasedField?) {
        binding.run {
            if (targetBasedField != null && targetBasedField.visible){
                cbTargetBasedJob.show()
                jobPost.isTargetBased.let { isTargetBased ->
                    isTargetBased?.let {
                        cbTargetBasedJob.isChecked = it

                    }
                }

                // Attached after the restore above, so setting the saved state does not fire this
                // listener.
                cbTargetBasedJob.setOnCheckedChangeListener(JobPostToggleListener(this@PostJobPageTwo, 2))
            } else {
                // A hidden field clears the value, so nothing stale is kept for a checkbox the
                // form does not show.
                jobPost.isTargetBased = null
                cbTargetBasedJob.setGone()
            }
        }
    }

    fun addOtherPerkChip(){
        val binding = this@PostJobPageTwo.binding
        // Inflated with no parent, so the layout params come from the group in addView, not from
        // the chip layout's root.
        val chip = LayoutInflater.from(requireContext()).inflate(R.layout.single_chip_view, null)
        (chip as Chip).run {
            isCheckable = true
            run { isCheckedIconVisible = false;isChipIconVisible = true }
            isChecked = false
            chipIconSize = this.resources.getDimension(R.dimen.dp_17)
            text = getString(R.string.others)
            // The id -1 keeps this "Others" chip apart from the other perk chips.
            id = -1
            setOnSafeClickListener(JobPostChipCheckListener(this@PostJobPageTwo, 22))
            binding.benefitsChipGroup.addView(this)
        }

    }

    fun setupWalkInCheckbox(walkInInterviewField: WalkInInterviewField?) {
        binding.run {
            // Unlike the other toggles, hiding this one leaves the job post unchanged.
            if (walkInInterviewField != null && walkInInterviewField.visible){
                tvLabelWalkIn.show()
                cbWalkIn.show()
            } else {
                tvLabelWalkIn.setGone()
                cbWalkIn.setGone()
            }
        }
    }

}
