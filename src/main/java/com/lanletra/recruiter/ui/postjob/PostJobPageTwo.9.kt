package com.lanletra.recruiter.ui.postjob

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.company.JobWarningContent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import app.common.UiUtils
import app.company.data.MetadataViewModel
import app.dashboard.CallbackHandler
import app.inapp.view.FormLayoutBinding
import app.jobpost2.PostJobUiState
import json.JsonEngine
import lazyref.LazyRef
import app.postjob.ui.PostJobPageTwoBase
import app.postjob.ui.PurchaseResultHandler
import app.user.prefs.AppPrefs
import app.credits.sheets.HiltBottomSheetFragment
import app.ui.text.buildDurationOptions
import app.ui.text.setGone
import app.ui.text.show
import java.lang.ref.WeakReference

class PostJobPageTwo : PostJobPageTwoBase() {
    lateinit var binding: FormLayoutBinding
    lateinit var documentLauncher: LazyRef<PostJobUiState>
    lateinit var jobPost: JobPost
    lateinit var jobPostVM: JobPostVM
    var jobPostField: JobPostField? = null
    lateinit var moshi: JsonEngine
    lateinit var metadataVM: MetadataVM
    lateinit var metadataVMProvider: LazyRef<MetadataViewModel>
    var selectableItems: ArrayList<*>? = null
    var selectedSkills2: ArrayList<*>? = null
    
    /**
     * Always ends in onAllowed, an immediate check, or the purchase flow. onAllowed is never
     * passed to the purchase branch.
     */
    fun runIfJobPostingAllowed(onAllowed: () -> Unit, onLimitChecked: () -> Unit) {
        // Posting from PostJobV2Activity skips the limit check and runs onAllowed at once.
        if (requireActivity() is PostJobV2Activity) {
            onAllowed()
        } else if (AppPrefs.preferences.getInt("monthlyBasicJobsLeft", 0) > 0) {
            val progressDialog: DialogFragment = HiltBottomSheetFragment()
            val fragmentManager: FragmentManager? = parentFragmentManager
            if (fragmentManager != null) {
                progressDialog.show(fragmentManager, "ProgressDialogFragment")
            }
            // The handler holds the progress sheet only weakly, so the sheet is not kept alive by
            // the observer.
            UiUtils.observeLiveData(
                this,
                metadataVM.getJobPostingLimit(),
                CallbackHandler(
                    WeakReference(progressDialog),
                    onAllowed,
                    this,
                    onLimitChecked,
                    10
                )
            )
        } else {
            val progressDialog: DialogFragment = HiltBottomSheetFragment()
            val fragmentManager: FragmentManager? = parentFragmentManager
            if (fragmentManager != null) {
                progressDialog.show(fragmentManager, "ProgressDialogFragment")
            }
            // SKU metadata is looked up by the post's category and city ids, sent as strings.
            UiUtils.observeLiveData(
                this,
                metadataVMProvider.value.observeSkuMetadata(
                    jobPost.categoryId.toString(),
                    jobPost.jobCityId.toString()
                ),
                PurchaseResultHandler(
                    WeakReference(progressDialog),
                    this,
                    onLimitChecked,
                    0
                )
            )
        }
    }
    
    fun showSalaryBreakUpNudge() {
        // A null isIncentives counts as false and hides the nudge.
        if (jobPost.isIncentives == true) {
            binding.salaryBreakUpNudge.setContent {
                val title: String = getString(R.string.salary_break_up_nudge_title)
                JobWarningContent(text = title)
            }
            binding.salaryBreakUpNudge.show()
        } else {
            binding.salaryBreakUpNudge.setGone()
        }
    }
    
    fun setIncentivesVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.ivPlusIncentive.show()
            binding.incentiveView.show()
        } else {
            binding.ivPlusIncentive.setGone()
            binding.incentiveView.setGone()
        }
    }
    
    fun requireJobPostVM(): JobPostVM {
        val viewModel = jobPostVM
        return viewModel
    }
    
    fun requireMoshi(): JsonEngine {
        val moshi = this.moshi
        return moshi
    }
    
    fun getJobPostUiState(): PostJobUiState {
        val postJobState = documentLauncher.value
        return postJobState
    }
    
    fun updateMinExpNudge(minExp: Int?) {
        // A null minExp compares as 0, and a missing median also defaults to 0, so any positive
        // experience shows the nudge when no median is known.
        val exp = minExp ?: 0
        val medianExp = jobPostField?.experienceField?.medianValue ?: 0
        
        if (exp > medianExp) {
            val options = getString(R.string.fresher).buildDurationOptions()
            val matchedExp = options.find { it.data == minExp }?.index
            
            // With no matching option the method returns early and the nudge keeps its previous
            // visibility.
            if (matchedExp == null) return
            
            // The text is the label and suffix joined by a space.
            val expStr = options[matchedExp].run { "$label $suffix" }
            
            binding.minExpNudge.setContent {
                JobWarningContent(text = expStr)
            }
            
            binding.minExpNudge.show()
        } else {
            binding.minExpNudge.setGone()
        }
    }
}
