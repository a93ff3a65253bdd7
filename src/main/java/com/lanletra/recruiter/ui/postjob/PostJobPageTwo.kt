package com.lanletra.recruiter.ui.postjob

import kotlinx.coroutines.Job as Job2
import com.appsflyer.AppsFlyerLib
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import app.dashboard3.JobPostScreens
import app.inapp.view.FormLayoutBinding
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import extensions.clearTextErrorState
import app.ui.text.hideKeyboard
import app.ui.text.resetTextStyle
import app.ui.text.saveIncompleteJobPost
import app.ui.text.setGone
import helpers.PageHelper
import json.JsonConverter
import app.company.data.MetadataViewModel
import app.util4.AppUtils
import app.brinodor.FunctionObserver
import app.postjob.ui.JobPostArgs
import app.postjob.ui.JobPostSuccessHandler
import app.postjob.ui.PostJobPageTwoBase
import app.postjob.ui.PostJobResultHandler
import postjob.RepostArguments
import app.user.prefs.AppPrefs
import app.jobpost2.PostJobUiState
import storage.saveBoolean
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import org.json.JSONArray
import java.lang.ref.WeakReference
import java.util.Locale

class PostJobPageTwo : PostJobPageTwoBase() {
    lateinit var metadataVM: MetadataVM
    lateinit var profileVM: ProfileVM
    lateinit var jobPost: JobPost
    lateinit var pageHelper: PageHelper
    lateinit var jsonConverter: JsonConverter
    var isInitialized = false
    var selectedId: Int? = null
    var pendingJob: Job2? = null
    var refreshJob: Job2? = null
    var isUpdating = false
    var previousSelection: Int? = null
    var jobPostFields: List<*>? = null
    var jobPostField: JobPostField? = null
    lateinit var user: User
    var isEdited = false
    var isRepost = false
    var allowDuplicate: Boolean? = null
    var isSubmitted = false
    lateinit var binding: FormLayoutBinding
    lateinit var jobPostVM: JobPostVM

    val planType = "free"
    val selectionMap = HashMap<Any?, Any?>()
    val selectionSet = HashSet<Any?>()
    val optionMap = HashMap<Any?, Any?>()
    val optionSet = HashSet<Any?>()
    var selectedValue = ""
    var selectedLabel = ""
    var inputText = ""
    var previousText = ""
    val skillsArray: JSONArray = JSONArray()

    var questionsJson: JSONArray = JSONArray()

    var optionsJson: JSONArray = JSONArray()

    val assetsArray: JSONArray = JSONArray()

    private val dashboardVM: DashboardVM by activityViewModels()
    private val postJobUiState: PostJobUiState by viewModels()
    private val metadataViewModel: MetadataViewModel by activityViewModels()
    private val jobPostArgs: JobPostArgs by navArgs()

    var selectedSkills2 = ArrayList<String>()
    var salaryOptions = arrayListOf<String>()

    var selectableItems: ArrayList<String> = arrayListOf()
    val experienceLiveData = MutableLiveData<String>()

    fun validateAndSubmit() {
        // A repost skips the checks here and goes through postJobAfterConfirm with duplicates
        // disallowed.
        if (isRepost) {
            postJobAfterConfirm("Different Hiring", false)
            return
        }
        binding.etWorkingHours.clearFocus()
        binding.daysPerWeek.clearFocus()
        binding.etJobDescription.clearFocus()
        binding.etMinSalary.clearFocus()
        binding.weeksPerYear.clearFocus()
        binding.etMinExperience.clearFocus()
        binding.etMaxSalary.clearFocus()
        // The buttons are disabled only after validation passes, so a failed check leaves them
        // usable.
        if (validateForm()) {
            binding.btnPlaceJob.isEnabled = false
            binding.btnConfirmPost.isEnabled = false
            postJob(jobPost, false, false)
        }
    }

    companion object {
        /** Asks for confirmation for team members and credit-gated posts, otherwise posts directly. */
        @JvmStatic
        fun submitJobPost(fragment: PostJobPageTwo) {
            with(fragment) {
                // Both buttons are disabled before any confirmation is shown, which blocks a
                // second tap while the dialog is open.
                binding.btnPlaceJob.isEnabled = false
                binding.btnConfirmPost.isEnabled = false
                // A team member must come from preferences and must not be a consultant; a null
                // consultant flag counts as not a consultant.
                val isTeamMember =
                    AppPrefs.preferences.getBoolean("isPartOfTeam", false) &&
                            user.isConsultant != true

                // The credit-gated check applies only when isConsultant is false or null.
                val showConfirmation =
                    isTeamMember || (user.isConsultant in arrayOf(false, null) &&
                            JobPostScreens.isCreditGatedPost(jobPost))
                if (showConfirmation) {
                    showPostConfirmation(
                        { validateAndSubmit() },
                        { hideLayout() }
                    )
                } else {
                    postJob(jobPost, false, false)
                }
            }
        }
    }

    /** Posts the job, or for consultants navigates on with the post as an argument. */
    fun postJob(jobPost: JobPost, isRepost: Boolean, forceDuplicate: Boolean) {
        // The draft is saved before the consultant branch, so both paths persist it.
        saveIncompleteJobPost(
            jobPost,
            requireJsonConverter()
        )

        // Example: categoryName "Sales & Marketing" becomes "SALES___MARKETING" and the event name
        // becomes "af_jp_SALES_MARKETING". Runs of underscores are merged only after the "jp_"
        // prefix is added. A null categoryName gives "jp_null".
        val trackedTag = jobPost.categoryName?.replace(Regex("[^a-zA-Z0-9_-]"), "_")?.uppercase(Locale.ROOT)
        val eventTag = ("jp_" + trackedTag).replace(Regex("_+"), "_")
        // Consultants do not post from here. The WhatsApp choice is copied into the post, which is
        // then handed on as a navigation argument.
        if (user.isConsultant == true) {
            jobPost.isWhatsappEnable = binding.whatsappCheckbox.isChecked
            val directions = RepostArguments()
                .setJobPost(jobPost)
                .setIsWhatsAppEnable(jobPost.isWhatsappEnable ?: false)
                .setAllowDuplicate(allowDuplicate ?: false)
                .setIsJobRepost(isRepost)
            AppUtils.navigateToDestination(this, directions)
            return
        }
        // The original id is kept for JobPostSuccessHandler, because a repost clears jobId on the
        // object that is sent.
        val tempJobId = jobPost.jobId
        if (isRepost) {
            jobPost.jobId = null
        }
        val fragmentManager: FragmentManager? = parentFragmentManager
        val loadingFragment: DialogFragment = ProgressDialogFragment()
        if (fragmentManager != null) {
            loadingFragment.show(fragmentManager, "ProgressDialogFragment")
        }
        // The result handlers hold the dialog only weakly, so they do not keep it alive after it
        // is dismissed.
        val progressDialog = WeakReference(loadingFragment)
        // With forceDuplicate set, the preference keeps the value postJobAfterConfirm just wrote,
        // so it is not overwritten with allowDuplicate.
        if (!forceDuplicate) {
            AppPrefs.preferences.saveBoolean("allow_duplicate_job_post", allowDuplicate ?: false)
        }
        AppsFlyerLib.getInstance().logEvent(requireContext(), "af_$eventTag", null)
        val (jobPostData, errorMsg) = requireJobPostVM().postJobV5(jobPost)
        // Both observers are bound to viewLifecycleOwner and are removed when the view is
        // destroyed.
        jobPostData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                JobPostSuccessHandler(this, jobPost, isRepost, tempJobId, progressDialog, 1),
                10
            )
        )
        errorMsg.observe(
            viewLifecycleOwner,
            FunctionObserver(
                PostJobResultHandler(progressDialog, this, 1),
                10
            )
        )
    }

    fun postJobAfterConfirm(remark: String, allowMultiple: Boolean) {
        // The remark is set only when the flag read back from preferences is true.
        AppPrefs.preferences.saveBoolean("allow_duplicate_job_post", allowMultiple)
        if (AppPrefs.preferences.getBoolean("allow_duplicate_job_post", false)) {
            jobPost.crmStatusRemark = remark
        }
        binding.etWorkingHours.clearFocus()
        binding.daysPerWeek.clearFocus()
        binding.etJobDescription.clearFocus()
        binding.etMinSalary.clearFocus()
        binding.weeksPerYear.clearFocus()
        binding.etMinExperience.clearFocus()
        binding.etMaxSalary.clearFocus()
        if (validateForm()) {
            binding.btnPlaceJob.isEnabled = false
            binding.btnConfirmPost.isEnabled = false
            postJob(jobPost, isRepost, allowMultiple)
        }
    }

    fun updateAssetsError() {
        // A non-null marker is passed when assets exist and null when the list is null or empty.
        resetTextStyle(binding.tvAssetsLabel, if (!jobPost.assets.isNullOrEmpty()) "data" else null)
        setGone(binding.tvAssetsError)
    }

    fun clearContactError() {
        binding.emailInputLayout.error = null
        binding.emailInputLayout.isErrorEnabled = false
        clearTextErrorState(binding.etJobContact)
    }

    fun updateDaysError() {
        // The day message is set even while the error is hidden, so the next time it is shown it
        // carries this text.
        binding.tvDaysError.setText(R.string.error_select_day)
        resetTextStyle(binding.tvDaysLabel, jobPost.workingDays)
        setGone(binding.tvDaysError)
    }

    fun updateRequirementError() {
        var data: String? = "data"
        // The requirement counts as filled when suggested descriptions exist or the typed
        // description is non-empty.
        if (jobPost.suggestedJds.isNullOrEmpty()) {
            val text = binding.etJobDescription.text
            if (text.isNullOrEmpty()) {
                data = null
            }
        }
        resetTextStyle(binding.tvRequirementLabel, data)
        clearTextErrorState(binding.etJobDescription)
        setGone(binding.tvRequirementError)
    }

    fun updateExperienceError() {
        resetTextStyle(
            binding.tvRequiredLabel,
            if (jobPost.minExp != null || jobPost.maxExp != null) "data" else null
        )
        setGone(binding.tvExpError)
        // Position 0 counts as no selection and gets the error background.
        binding.spRoleExperience.setBackgroundResource(
            if (binding.spRoleExperience.selectedItemPosition > 0) R.drawable.bg_edit_text else R.drawable.bg_edit_text_error
        )
        binding.availableSlotsSpinner.setBackgroundResource(
            if (binding.availableSlotsSpinner.selectedItemPosition > 0) R.drawable.bg_edit_text else R.drawable.bg_edit_text_error
        )
    }

    fun hideLayout() {
        binding.etWorkingHours.clearFocus()
        binding.daysPerWeek.clearFocus()
        binding.etJobDescription.clearFocus()
        binding.weeksPerYear.clearFocus()
        binding.etMinSalary.clearFocus()
        binding.etMinExperience.clearFocus()
        binding.etMaxSalary.clearFocus()
        hideKeyboard(binding.root)
    }

    fun updateWalkInLabel() {
        resetTextStyle(binding.tvLabelWalkIn, if (jobPost.isWalkin == true) "data" else null)
    }
}
