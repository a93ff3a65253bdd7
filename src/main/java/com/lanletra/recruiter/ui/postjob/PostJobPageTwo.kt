/*
 * Drives the second page of the job-posting form: the JobPost from the navigation arguments fills
 * the views, and every choice is written back onto that same object. onCreate reads the arguments
 * and the stored user, onCreateView inflates the binding, and onViewCreated restores values,
 * attaches listener and handler objects built with the fragment and an integer, then calls one
 * bind or render method per section of the JobPostField, whose visible flags decide what shows and
 * which values on the post are cleared. validateAndSubmit and postJobAfterConfirm disable the post
 * buttons and run validateForm, which stops at the first failing section, before postJob;
 * submitJobPost may first ask for confirmation. postJob logs an event and observes the view
 * model's result, or hands the post to the consultants' next screen. refreshSaveButtonState
 * enables the buttons again whenever the form changes or a confirmation is cancelled.
 */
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
import com.squareup.moshi.Moshi as JsonConverter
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
import app.companysearch.ChoiceAdapter
import app.companysearch.MultiChoiceAdapter
import app.ui.text.StyledTypefaceSpan
import app.ui.text.getTypefaceRegular
import app.ui.text.getTypefaceSemiBold
import app.ui.text.clearFieldStyle
import app.ui.text.data
import app.ui.text.pricingOptions
import app.ui.text.show
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanletra.recruiter.base.entitiesv2.AssetsField
import app.common.isEmptyValue
import app.common2.inputText
import app.common2.setInputText
import app.postjob.ui.ChipActionHandler
import app.postjob.ui.ClearFilterClickListener
import app.postjob.ui.PostJobPageTwoCallback
import app.postjob.ui.PostJobPageTwoClickListener
import app.postjob.ui.PostJobPageTwoKeyListener
import app.postjob.ui.JobDetailsTextWatcher
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addRegexFilter
import app.ui.text.applyForegroundColor
import app.ui.text.scrollToViewInParent
import app.ui.text.setVisible
import app.ui.text.shake
import android.text.Spannable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import android.content.Context
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.base.entitiesv2.AdditionalFeeApplicableField
import com.lanletra.recruiter.base.entitiesv2.AmountField
import com.lanletra.recruiter.base.entitiesv2.CompanyPerksField
import com.lanletra.recruiter.base.entitiesv2.CompanyPerksTextField
import com.lanletra.recruiter.base.entitiesv2.EnglishField
import com.lanletra.recruiter.base.entitiesv2.IdLabelObject
import com.lanletra.recruiter.base.entitiesv2.ReasonField
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dashboard.items.RepostClickListener
import app.postjob.ui.EnterKeyValidator
import app.postjob.ui.JobPostToggleListener
import app.postjob.ui.PostJobTextWatcher
import app.ui.text.formatTime12Hour
import app.util.isNullOrBlankOrNA
import com.lanletra.recruiter.base.entitiesv2.JobShiftField
import com.lanletra.recruiter.base.entitiesv2.JobTimingsField
import com.lanletra.recruiter.base.entitiesv2.LanguageData
import com.lanletra.recruiter.base.entitiesv2.LanguageField
import com.lanletra.recruiter.base.entitiesv2.OtherDetailsField
import com.lanletra.recruiter.base.entitiesv2.PriorExperienceTypeField
import com.lanletra.recruiter.base.entitiesv2.WorkingDaysField
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanletra.recruiter.base.entitiesv2.MaximumSalaryField
import com.lanletra.recruiter.base.entitiesv2.MinimumSalaryField
import com.lanletra.recruiter.base.entitiesv2.PerPacketField
import com.lanletra.recruiter.base.entitiesv2.SkillsField
import com.lanletra.recruiter.base.entitiesv2.TargetBasedField
import com.lanletra.recruiter.base.entitiesv2.WalkInInterviewField
import app.common2.setOnSafeClickListener
import app.database.RecruiterTypeConverters
import app.postjob.ui.PostJobPageTwoCallback as JobPostChipCheckListener
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.setTextWithCursor
import app.companysearch.ListDropdownAdapter
import app.credits.ui.isEmptyOrNA
import app.common.observeOnce
import app.forms.JobFormState
import app.postjob.ui.FresherToggleListener
import app.postjob.ui.InterviewAddressLinkSpan
import app.postjob.ui.JobChipListener
import app.postjob.ui.MaxExperienceSelectListener
import app.postjob.ui.MinExperienceSelectedListener
import app.postjob.ui.PopupTouchListener
import app.postjob.ui.PostJobFocusListener
import app.ui.text.addScopedTextChangedListener
import app.ui.text.buildDurationOptions
import app.ui.text.buildExtendedDurationOptions
import app.ui.text.setInvisible
import app.ui.text.setThrottledClickListener
import com.lanletra.base.utils.toHtmlSpan
import com.lanletra.recruiter.data.entities.Data
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Ref
import navigation.handlers.BackPressHandler
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entities.JobPostLimitCohortsData
import app.common2.EditTextUtils
import app.util.RegexUtils
import app.ui.credits.CommonUtils
import app.ui.text.showContextSnackbar
import app.ui.text.scrollToView
import com.lanletra.base.utils.isValidMobile
import app.company.JobWarningContent
import app.common.UiUtils
import app.dashboard.CallbackHandler
import com.squareup.moshi.Moshi as JsonEngine
import kotlin.Lazy as LazyRef
import app.postjob.ui.PurchaseResultHandler
import app.credits.sheets.HiltBottomSheetFragment
/**
 * Most members are public; the listener and handler objects constructed with this fragment
 * throughout onViewCreated and the bind methods call back into it through them.
 */
class PostJobPageTwo : PostJobPageTwoBase() {
    lateinit var metadataVM: MetadataVM
    lateinit var profileVM: ProfileVM
    /**
     * The post being filled in. It is set from the navigation arguments in onCreate; every bind,
     * render and validate method reads or writes this same object, and postJob sends it.
     */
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
    /**
     * Copied from the navigation arguments in onCreate. postJob writes it to the
     * allow_duplicate_job_post preference (false when null) unless the duplicate was forced, and
     * passes it into the consultants' RepostArguments.
     */
    var allowDuplicate: Boolean? = null
    var isSubmitted = false
    /**
     * Inflated in onCreateView; any method that touches views must run after that, or the lateinit
     * read throws.
     */
    lateinit var binding: FormLayoutBinding
    /**
     * Read through requireJobPostVM, which postJob, setupSkillsChips and onViewCreated use for
     * their requests.
     */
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

    /**
     * Scoped to the activity, so it is shared with the activity's other screens; this page reads
     * jobLimitCohortData and highlightJobPostField from it.
     */
    val dashboardVM: DashboardVM by activityViewModels()
    private val postJobUiState: PostJobUiState by viewModels()
    private val metadataViewModel: MetadataViewModel by activityViewModels()
    private val jobPostArgs: JobPostArgs by navArgs()

    var salaryOptions: MutableList<Int> = arrayListOf()

    var selectableItems: MutableList<Int> = arrayListOf()

    /**
     * Validates and posts a job. A repost goes to postJobAfterConfirm instead, with a fixed remark
     * and no forced duplicate, and that method repeats the same focus clearing and validation
     * itself.
     */
    fun validateAndSubmit() {
        if (isRepost) {
            postJobAfterConfirm("Different Hiring", false)
            return
        }
        // Focus leaves every text input first, so each input's focus-change listener set in
        // onViewCreated has run before validateForm reads the values.
        binding.etWorkingHours.clearFocus()
        binding.daysPerWeek.clearFocus()
        binding.etJobDescription.clearFocus()
        binding.etMinSalary.clearFocus()
        binding.weeksPerYear.clearFocus()
        binding.etMinExperience.clearFocus()
        binding.etMaxSalary.clearFocus()
        if (validateForm()) {
            // Both post buttons are disabled before posting, so a second tap cannot send the post
            // twice; refreshSaveButtonState enables them again when the form changes or a
            // confirmation is cancelled.
            binding.btnPlaceJob.isEnabled = false
            binding.btnConfirmPost.isEnabled = false
            postJob(jobPost, false, false)
        }
    }

    companion object {
        /** Asks for confirmation for team members and credit-gated posts, otherwise posts directly. */
        @JvmStatic
        fun submitJobPost(fragment: PostJobPageTwo) {
            // The buttons are disabled up front; if the confirmation is then cancelled or
            // dismissed, showPostConfirmation enables them again.
            with(fragment) {
                binding.btnPlaceJob.isEnabled = false
                binding.btnConfirmPost.isEnabled = false
                // A team member has the isPartOfTeam preference and is not a consultant; a null
                // isConsultant counts as not a consultant.
                val isTeamMember =
                    AppPrefs.preferences.getBoolean("isPartOfTeam", false) &&
                            user.isConsultant != true

                // The question is asked for team members and for non-consultants whose post
                // JobPostScreens.isCreditGatedPost flags. Example: isConsultant true with the team
                // flag set makes both parts false, so the post goes straight to postJob. On
                // confirm, validateAndSubmit validates before posting; on cancel, hideLayout drops
                // focus and the keyboard.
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
        // Every call, consultant or not, first hands the post and the JSON parser to
        // saveIncompleteJobPost, before any branching.
        jobPost.saveIncompleteJobPost(
            requireMoshi()
        )

        // Builds the analytics name from the category. Example: "Sales & Marketing" turns each
        // character outside letters, digits, underscore and hyphen into an underscore and becomes
        // SALES___MARKETING; runs of underscores then collapse to give jp_SALES_MARKETING, and the
        // logged event is af_jp_SALES_MARKETING. A null category gives jp_null.
        val trackedTag = jobPost.categoryName?.replace(Regex("[^a-zA-Z0-9_-]"), "_")?.uppercase(Locale.ROOT)
        val eventTag = ("jp_" + trackedTag).replace(Regex("_+"), "_")
        // Consultants do not post from here. The WhatsApp choice is copied onto the post and the
        // post travels on as a navigation argument, with no progress sheet, no analytics event and
        // no request.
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
        // A repost is sent without its job id. The original id is kept in tempJobId and handed to
        // JobPostSuccessHandler together with the repost flag.
        val tempJobId = jobPost.jobId
        if (isRepost) {
            jobPost.jobId = null
        }
        val fragmentManager: FragmentManager? = parentFragmentManager
        // A progress sheet is shown while the request runs. The handlers receive it through a
        // WeakReference, so they do not keep the dialog object alive.
        val loadingFragment: DialogFragment = ProgressDialogFragment()
        if (fragmentManager != null) {
            loadingFragment.show(fragmentManager, "ProgressDialogFragment")
        }
        val progressDialog = WeakReference(loadingFragment)
        // When the duplicate was forced, postJobAfterConfirm has already written its own answer to
        // this preference, so the preference is left alone here.
        if (!forceDuplicate) {
            AppPrefs.preferences.saveBoolean("allow_duplicate_job_post", allowDuplicate ?: false)
        }
        AppsFlyerLib.getInstance().logEvent(requireContext(), "af_$eventTag", null)
        // postJobV5 returns a pair of LiveData, one for the result and one for the error. Both are
        // observed with the view's lifecycle owner, so the observers are removed when the view is
        // destroyed.
        val (jobPostData, errorMsg) = requireJobPostVM().postJobV5(jobPost)
        jobPostData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                JobPostSuccessHandler(1, this, jobPost, isRepost, tempJobId, progressDialog),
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

    /**
     * Posts after the duplicate question was answered. The answer is stored in the
     * allow_duplicate_job_post preference and read straight back, so the remark is set on the post
     * only when allowMultiple is true.
     */
    fun postJobAfterConfirm(remark: String, allowMultiple: Boolean) {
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
        // Same validation as validateAndSubmit. The fragment's isRepost flag is passed on, and
        // allowMultiple doubles as forceDuplicate, which keeps postJob from overwriting the
        // preference just written.
        if (validateForm()) {
            binding.btnPlaceJob.isEnabled = false
            binding.btnConfirmPost.isEnabled = false
            postJob(jobPost, isRepost, allowMultiple)
        }
    }

    fun updateAssetsError() {
        // The label gets the non-null marker when assets are chosen and null otherwise, the same
        // convention as the .data assignments in the bind methods; the error line is hidden in
        // both cases.
        resetTextStyle(binding.tvAssetsLabel, if (!jobPost.assets.isNullOrEmpty()) "data" else null)
        setGone(binding.tvAssetsError)
    }

    fun clearContactError() {
        // Clears the error state of both the email layout and the contact input.
        binding.emailInputLayout.error = null
        binding.emailInputLayout.isErrorEnabled = false
        clearTextErrorState(binding.etJobContact)
    }

    fun updateDaysError() {
        // The error text is put back to the default select-day message before the line is hidden,
        // so a later highlight without new text shows that message. The label is styled from
        // workingDays itself.
        binding.tvDaysError.setText(R.string.error_select_day)
        resetTextStyle(binding.tvDaysLabel, jobPost.workingDays)
        setGone(binding.tvDaysError)
    }

    fun updateRequirementError() {
        // The marker stays unless there are no suggested descriptions and the description input is
        // empty as well; only then does the label get null.
        var data: String? = "data"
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
        // The label gets its marker when either experience bound is set. Each spinner gets the
        // normal background once an item past position 0 is selected, and the error background
        // while it sits at 0.
        resetTextStyle(
            binding.tvRequiredLabel,
            if (jobPost.minExp != null || jobPost.maxExp != null) "data" else null
        )
        setGone(binding.tvExpError)
        binding.spRoleExperience.setBackgroundResource(
            if (binding.spRoleExperience.selectedItemPosition > 0) R.drawable.bg_edit_text else R.drawable.bg_edit_text_error
        )
        binding.availableSlotsSpinner.setBackgroundResource(
            if (binding.availableSlotsSpinner.selectedItemPosition > 0) R.drawable.bg_edit_text else R.drawable.bg_edit_text_error
        )
    }

    fun hideLayout() {
        // Drops focus from the text inputs and hides the keyboard; changeState calls this before
        // every chip tap is handled.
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



    /**
     * From the navigation arguments. In onViewCreated it marks the post as a repost and shows the
     * repost footer with its heading.
     */
    var isEditMode = false


    val fieldErrors = HashMap<Int, String?>()
    /**
     * Holds the trimmed custom perk texts added by addPerkChips. Because it is a set, the same
     * text is stored only once, and jobPerksText is rebuilt from it after each change.
     */
    val errorFields = HashSet<String>()
    val fieldValues = HashMap<String, Any?>()
    val editedFields = HashSet<String>()

    var importantNote: String? = null
    var draftDescription: String = ""

    var categoryName: String = ""
    var pendingValue: String? = null

    /**
     * When set, addCustomIndustryChip stores it as the only priorExperienceType entry for a custom
     * industry, and clears that list again when the chip is unchecked.
     */
    var jobPostId: Int? = null
    /**
     * True when PostJobV2Activity hosts the page (set in onCreate). updateCohortMatch then returns
     * at once, runIfJobPostingAllowed skips the limit check, and the value is sent as is_first_job
     * in tracked events.
     */
    var isDraft = false

    /** The text of the warning card (shown for the additional-fee answer). */
    fun setLabel(text: String) {
        binding.tvWarning.text = text
    }

    fun bindSalary() {
        // The label gets its marker only when both bounds are set. Example: minSal "12000" with
        // maxSal null leaves the label without data. The four input layouts' errors and the salary
        // error line are cleared either way.
        val salaryError = jobPost.minSal.isNullOrEmpty() || jobPost.maxSal.isNullOrEmpty()
        binding.inputLayoutThree.error = null
        binding.inputLayoutFour.error = null
        binding.tilMinSal.error = null
        binding.tilMaxSal.error = null
        binding.tvSalaryLabel.data = if (salaryError) null else "data"
        binding.tvSalaryError.setGone()
        binding.etMinSalary.clearFieldStyle()
        binding.etMaxSalary.clearFieldStyle()
    }

    fun bindSkills() {
        // Restores the default hint text on the error line, then hides it. takeIf turns an empty
        // skills list into null, so an empty list styles the label as having no data.
        binding.tvSkillError.setText(R.string.hint_tag_skills)
        binding.tvSkillLabel.data = jobPost.jobSkills?.takeIf { it.isNotEmpty() }?.let { "data" }
        binding.tvSkillError.setGone()
    }

    fun bindPerks() {
        // The elvis operator binds tighter than &&, so a missing perks list counts as empty. The
        // label has no data only when both perks and jobPerks are null or empty. Example: perks
        // null and jobPerks [3] gives false, so the label gets its marker.
        val perksError = jobPost.perks?.isNullOrEmpty() ?: true && jobPost.jobPerks.isNullOrEmpty()
        binding.tvPerkLabel.data = if (perksError) null else "data"
    }

    fun bindJobShift() {
        // The label's data is the shift value itself, so a null shift styles the label as empty.
        binding.tvJobShiftLabel.data = jobPost.jobShift
        binding.tvJobShiftError.setGone()
    }

    fun bindSalesType() {
        // The label always gets its marker here, and the error line gets the default hint text
        // back before it is hidden. validateForm calls this whenever the type-of-sales check
        // passes or does not apply.
        binding.tvTypeSalesLabel.data = "data"
        binding.tvTypeSalesError.text = getString(R.string.hint_companies)
        binding.tvTypeSalesError.setGone()
    }

    fun bindContact(updateFlow: Boolean = true) {
        // With calling turned off, the contact input and the verify action are hidden, and the
        // detail line shows the institute-contact hint instead.
        if (!binding.checkBoxOne.isChecked) {
            binding.tilJobContact.setGone()
            binding.verifyMobile.setGone()
            binding.detailTwo.text = getString(R.string.hint_institute_contact)
        }
        // Fall back to the phone number saved in preferences
        var phone = jobPost.jobContact
        // When neither the post nor the preference holds a number, phone is empty and the message
        // carries only the +91 prefix.
        if (phone.isNullOrEmpty()) {
            phone = AppPrefs.preferences.getString("phone", "")
        }
        val callMessage = if (updateFlow) {
            getString(R.string.message_apply_using_phone, "+91$phone")
        } else {
            getString(R.string.message_apply_without_phone)
        }
        val destination = "+91$phone"
        // The regular typeface covers the message from the first occurrence of the +91 number to
        // its end, and is applied only when the number occurs in it. The colour span always covers
        // the whole message: black when calling is on, gray when it is off.
        val start = callMessage.indexOf(destination)
        val styledSpannable = SpannableStringBuilder(callMessage).apply {
            if (start > -1) {
                binding.checkBoxOne.isChecked
                setSpan(StyledTypefaceSpan(requireContext().getTypefaceRegular()), start, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), if (binding.checkBoxOne.isChecked) R.color.black else R.color.gray)), 0, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.detailOne.movementMethod = LinkMovementMethod.getInstance()
        binding.detailOne.text = styledSpannable
    }

    /**
     * Styles only the "Important:" marker. Example: in "Note. Important: bring ID" the marker
     * starts at index 6, and the span covers its 10 characters up to index 16. When the marker is
     * absent, compatFooter keeps its previous text.
     */
    fun highlightImportantText(text: String) {
        val textHighlight = "Important:"
        val start = text.indexOf(textHighlight)
        val styledSpannable = SpannableStringBuilder(text)
        if (start > -1) {
            styledSpannable.setSpan(StyledTypefaceSpan(requireContext().getTypefaceRegular()), start, start + textHighlight.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.compatFooter.text = styledSpannable
        }
    }

    fun setupOptionsList() {
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext())
        binding.mainList.layoutManager = flexBoxLayoutManager

        // Only the first two pricing options become chips. Each entry pairs a label with a flag,
        // and tapping a label shows the incentive inputs when some entry with that label has the
        // flag set to true.
        val items = pricingOptions.take(2).map { it.first }

        val adapter = ChoiceAdapter(requireContext(), items)

        binding.mainList.adapter = adapter

        adapter.onChipClick = { item ->
            setIncentivesVisible(pricingOptions.any { it.first == item && it.second == true })
        }

        // Set default incentives state based on existing job post data
        adapter.selectedValue = if (jobPost.isIncentives == true) pricingOptions[1].first else pricingOptions[0].first
        setIncentivesVisible(jobPost.isIncentives == true)

    }

    fun bindPhoneNumber() {
        val whatsappLabel = getString(R.string.label_whatsapp)
        // The label and the suffix are joined by one space, and the ImageSpan replaces exactly
        // that space with the WhatsApp icon. Example: a label of 8 characters puts the icon on
        // index 8 to 9.
        val whatsappSpannable = SpannableStringBuilder(whatsappLabel.plus(" ").plus(getString(R.string.utils_timeline_suffix))).apply {
            setSpan(ImageSpan(requireContext(), R.drawable.ic_whatsapp_icon), whatsappLabel.length, whatsappLabel.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.checkBoxSeven.text = whatsappSpannable

        // The user's WhatsApp number fills the input. Without one, the stored phone is used only
        // for the displayed number, and the input is left as it was.
        var contact = user.whatsappContact
        if (!contact.isNullOrEmpty()) {
            binding.detailsInput.setText(contact)
        } else {
            contact = AppPrefs.preferences.getString("phone", "")
        }
        clearContactError()
        val callMessage = "+91$contact"
        // The number is shown in semibold: black when the WhatsApp checkbox is checked, gray when
        // it is not.
        val styledSpannable = SpannableStringBuilder(callMessage).apply {
            binding.checkBoxSeven.isChecked
            setSpan(StyledTypefaceSpan(requireContext().getTypefaceSemiBold()), 0, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), if (binding.checkBoxSeven.isChecked) R.color.black else R.color.gray)), 0, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.tvWhatsappNumber.movementMethod = LinkMovementMethod.getInstance()
        binding.tvWhatsappNumber.text = styledSpannable
    }

    fun bindAssets(assetsField: AssetsField?) {
        // A missing or hidden field clears any chosen assets on the post and hides both the assets
        // section and the documents section.
        if (assetsField == null || !assetsField.visible) {
            jobPost.assets = null
            binding.tvAssetsLabel.setGone()
            binding.rvAssets.setGone()
            binding.tvDocLabel.setGone()
            binding.rvDoc.setGone()
            return
        }

        // Separate options by type
        val optionsByType = assetsField.options
            ?.groupBy { it.assetType }
            ?: emptyMap()

        // Assets
        val assetsList = optionsByType["Asset"] ?: emptyList()

        // Documents
        val documentsList = optionsByType["Document"] ?: emptyList()

        // Show/hide Assets section
        if (assetsList.isNotEmpty()) {
            // Each section is shown only when it has options. Options whose assetType is neither
            // Asset nor Document are grouped but never shown.
            binding.tvAssetsLabel.show()
            binding.rvAssets.show()
        } else {
            binding.tvAssetsLabel.setGone()
            binding.rvAssets.setGone()
        }

        // Show/hide Documents section
        if (documentsList.isNotEmpty()) {
            binding.tvDocLabel.show()
            binding.rvDoc.show()
        } else {
            binding.tvDocLabel.setGone()
            binding.rvDoc.setGone()
        }

        // ------------------ ASSETS LIST ------------------
        val assetAdapter = MultiChoiceAdapter(requireContext(), assetsList)

        // Each change replaces that type's ids in jobPost.assets with the ids of its selected items.
        // Items without an id are skipped, and an empty result stores null.
        assetAdapter.onSelectionChanged = { _ ->
            val type = "Asset"
            val items = assetAdapter.selected
            // Map selected items to IDs and assign to jobPost, keeping the other section's ids
            if (type == "Asset") jobPost.assets = (jobPost.assets.orEmpty().filter { id -> assetsList.none { it.id == id } } +
                assetsList.filter { it in items }.mapNotNull { it.id }).toMutableList().takeIf { it.isNotEmpty() }
            else if (type == "Document") jobPost.assets = documentsList.filter { it in items }
                .mapNotNull { it.id }.toMutableList().takeIf { it.isNotEmpty() }
            jobPost.updatedField = "assets"
            jobPost.updatedValue = jobPost.assets
            updateAssetsError()
        }

        // Both adapters share jobPost.assets, so each section starts with the options whose id is
        // in that list. Example: assets [3, 7], with 3 an Asset and 7 a Document, selects 3 here
        // and 7 in the documents list. Then picking Asset 4 gives [7, 3, 4], because only this
        // section's ids are replaced.
        assetAdapter.selected =
            assetsList.filter { it.id in (jobPost.assets ?: emptyList()) }.toHashSet()
        updateAssetsError()

        binding.rvAssets.adapter = assetAdapter

        // ------------------ DOCUMENT LIST ------------------
        val documentAdapter = MultiChoiceAdapter(requireContext(), documentsList)

        // The documents listener mirrors the assets listener: only the documents' ids are
        // replaced, and the change is recorded as updatedField assets with the new list as
        // updatedValue.
        documentAdapter.onSelectionChanged = { _ ->
            val type = "Document"
            val items = documentAdapter.selected
            // Map selected items to IDs and assign to jobPost, keeping the other section's ids
            if (type == "Asset") jobPost.assets = assetsList.filter { it in items }
                .mapNotNull { it.id }.toMutableList().takeIf { it.isNotEmpty() }
            else if (type == "Document") jobPost.assets = (jobPost.assets.orEmpty().filter { id -> documentsList.none { it.id == id } } +
                documentsList.filter { it in items }.mapNotNull { it.id }).toMutableList().takeIf { it.isNotEmpty() }
            jobPost.updatedField = "assets"
            jobPost.updatedValue = jobPost.assets
            updateAssetsError()
        }

        documentAdapter.selected =
            documentsList.filter { it.id in (jobPost.assets ?: emptyList()) }.toHashSet()
        updateAssetsError()

        binding.rvDoc.adapter = documentAdapter
    }


    // Renders the other-perks, fee, English, experience and
    // error-highlight sections of the post-job form.


    var autoSaveJob: Job? = null

    /**
     * The same kind of handle, for the chips built by renderChips.
     */
    var chipsJob: Job? = null


    /**
     * Set in onViewCreated from avgSalaryCategoryCityPair parsed as an Int.
     */
    var pendingJobId: Int? = null


    var benefitsArray: JSONArray? = null


    fun renderOtherPerks(
        companyPerks: CompanyPerksField?,
        perksText: CompanyPerksTextField?,
    ) {

        // There are three cases. If neither field is visible, the perk label and the custom-perk
        // button are hidden. If the company perks are visible, the chip group stays. If only the
        // text field is visible, the chip group is hidden. The custom-perk button is hidden
        // whenever the company perks are visible.
        val isVisible =
            (companyPerks?.visible == true || perksText?.visible == true)

        if (isVisible) {

            if (companyPerks?.visible == true) {

                if (perksText?.visible != true) {
                    binding.addCustomOtherPerks.setGone()
                }

            } else {

                binding.OtherPerksChipGroup.setGone()
            }

        } else {

            binding.tvPerkLabel.setGone()
            binding.addCustomOtherPerks.setGone()

        }

        if (companyPerks?.visible == true) {

            binding.addCustomOtherPerks.setGone()

            binding.etOtherPerks1.setOnKeyListener(
                PostJobPageTwoKeyListener(this, 0)
            )

            binding.etOtherPerks1.addTextChangedListener(
                JobDetailsTextWatcher(this, 4)
            )

            binding.etOtherPerks1.setOnClickListener(
                PostJobPageTwoClickListener(this, 8)
            )

            binding.descriptionText.setOnClickListener(
                PostJobPageTwoClickListener(this, 9)
            )

            binding.descriptionText.isClickable = false

            val chips = companyPerks.options
            val selected = jobPost.jobPerks

            // The group is emptied at once, while the chips are added inside a coroutine on
            // lifecycleScope after the previous build is cancelled. A chip is checked when
            // jobPerks contains its option id.
            binding.OtherPerksChipGroup.removeAllViews()

            autoSaveJob?.cancel()

            autoSaveJob =
                lifecycleScope.launch {

                    chips?.forEach { perk ->

                        val newChip =
                            Chip(requireContext())

                        newChip.text =
                            perk.label

                        newChip.isCheckable =
                            true

                        newChip.isChecked =
                            selected?.contains(perk.id) == true

                        binding.OtherPerksChipGroup.addView(newChip)
                    }
                }

            // Typed perks are limited to letters, digits, spaces, commas, slashes and hyphens.
            binding.etOtherPerks1
                .addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))
        }
    }

    fun renderFeeFields(
        feeApplicable: AdditionalFeeApplicableField?,
        amount: AmountField?,
        reason: ReasonField?,
    ) {

        if (feeApplicable?.visible == true) {

            binding.line.setVisible()

            with(binding.tvLabelFee) {

                // The label ends with " * ", and only the asterisk is coloured. Example: label
                // "Fee" gives "Fee * "; the star is at index 4, and the span covers index 4 to 5.
                val original = "${feeApplicable.label} * "
                val spannable =
                    SpannableStringBuilder(original)
                val starIndex = original.indexOf('*')
                if (starIndex > -1) {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary
                            )
                        ),
                        starIndex,
                        starIndex + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                text = spannable
                setVisible()
            }

            with(binding.cgFee) {

                setVisible()

                // true checks chip_two and false checks chip_one. A null answer leaves the group
                // unchecked, which validateForm later rejects while the field is visible.
                when (jobPost.is_additional_fee_applicable) {
                    true ->
                        check(R.id.chip_two)

                    false ->
                        check(R.id.chip_one)

                    else -> {}
                }
            }

        } else {

            binding.line.setGone()
            binding.tvLabelFee.setGone()
            binding.cgFee.setGone()

        }

        if (amount?.visible == true) {

            // A stored amount is cut to its first five characters, written to the input, then
            // parsed back and stored. Example: 123456 becomes "12345", and the post's amount
            // becomes 12345. With no stored amount the input stays empty.
            jobPost.amount
                ?.let {

                    val asteriskStr =
                        it
                            .toString()
                            .let { asteriskStr ->

                                if (
                                    asteriskStr.length >
                                    5
                                ) {

                                    asteriskStr
                                        .subSequence(
                                            0,
                                            5
                                        )
                                        .toString()

                                } else {
                                    asteriskStr
                                }
                            }

                    binding.etAmount.setInputText(asteriskStr)

                    binding.etAmount.text
                        ?.inputText()
                        ?.toInt()
                        .also { modifiedAmount ->
                            jobPost.amount = modifiedAmount
                        }

                }

            // The watcher is attached after the restored value is written, so the restore does not
            // pass through the watcher.
            binding.etAmount.addTextChangedListener(
                JobDetailsTextWatcher(this, 5)
            )

        } else {

            binding.etAmount.setGone()

        }

        // The stored reason is written before its listener is attached, in the same way as the
        // amount.
        if (reason?.visible == true) {

            jobPost.reason
                ?.let {
                    binding.etReason.setText(it)
                }

            binding.etReason.addAfterTextChangedListener(
                PostJobPageTwoCallback(this, 12)
            )

        } else {

            binding.etReason.setGone()

        }
    }

    fun renderEnglish(english: EnglishField?) {

        // A visible English field marks English as required on the post, whether or not a fluency
        // is chosen. A hidden field clears both the fluency and the requirement flag.
        if (english?.visible == true) {

            jobPost.isEnglishRequired =
                true

            binding.tvEnglishLabel.setVisible()

            binding.rvEnglish.setVisible()

            english.options?.let { options ->

                val adapter =
                    ChoiceAdapter(
                        requireContext(),
                        options
                            .map { it.label }
                    )

                binding.chipEnglish.setOnCloseIconClickListener(
                    ClearFilterClickListener(this, adapter, 1)
                )

                adapter.onChipClick =
                    ChipActionHandler(this, options, 2)

                // The fluency is stored as an option id held in a string. Example: "3" selects the
                // option with id 3, shows its label on the closable chip and hides the option
                // list. A non-numeric value leaves nothing selected.
                if (
                    !jobPost.englishFluency
                        .isEmptyValue()
                ) {

                    val fluency = jobPost.englishFluency

                    if (fluency != null && fluency.toIntOrNull() != null) {

                        val filterId =
                            jobPost.englishFluency?.toInt()

                        val filterVal =
                            options.find {
                                it.id == filterId
                            }

                        adapter.setSelectedValue(
                            filterVal?.label
                        )

                        with(binding.chipEnglish) {

                            setVisible()

                            binding.rvEnglish.setGone()

                            text =
                                filterVal?.label
                        }
                    }
                }

                binding.rvEnglish.adapter =
                    adapter
            }

        } else {

            jobPost.englishFluency = null
            jobPost.isEnglishRequired = null

            binding.tvEnglishLabel.setGone()
            binding.rvEnglish.setGone()

        }
    }

    fun highlightError(
        containerInfo: View?,
        labelInfo: TextView?,
        valueInfo: TextView?,
        edit: EditText?
    ) {

        // Scrolls the container into view, shakes each given view, and colours the label and the
        // value. The input, when one is given, gets the dashed error background.
        containerInfo.scrollToViewInParent(binding.scrollView)

        shake(containerInfo)

        shake(labelInfo)

        labelInfo?.applyForegroundColor()

        shake(valueInfo)

        valueInfo?.applyForegroundColor()

        if (edit != null) {

            shake(edit)

            edit.setBackgroundResource(R.drawable.bg_edit_stroke_dashed)

        }
    }

    fun showExperienceError() {

        binding.tvRequiredLabel
            .scrollToViewInParent(binding.scrollView)

        shake(binding.layoutExp)

        shake(binding.tvRequiredLabel)

        binding.tvRequiredLabel.applyForegroundColor()

        shake(binding.tvExpError)

        binding.tvExpError.applyForegroundColor()

        binding.spinnerTwo
            .setBackgroundResource(R.drawable.bg_field_error)

        binding.spinnerOne
            .setBackgroundResource(R.drawable.bg_field_error)
    }

    fun renderChips(list: List<*>?, chips: ChipGroup, isIdentity: Int?) {

        // Only IdLabelObject items become chips, and a chip is checked when its id equals
        // isIdentity. Example: priorExperienceType [2, 5] passes 5, so only the chip for id 5 is
        // checked.
        chips.removeAllViews()

        chipsJob?.cancel()

        chipsJob =
            lifecycleScope.launch {

                list
                    ?.filterIsInstance<IdLabelObject>()
                    ?.forEach { item ->

                        val newChip =
                            Chip(requireContext())

                        newChip.text =
                            item.label

                        newChip.isCheckable =
                            true

                        newChip.isChecked =
                            item.id == isIdentity

                        chips.addView(newChip)
                    }
            }
    }




    var isDuplicate = false
    /**
     * Decided in onViewCreated. While it is true, the description input and its label stay hidden,
     * suggested templates are requested, no description versions are generated, and validateForm
     * checks the enhanced description's length instead of the suggested ones.
     */
    var descriptionLocked = false


    var listItems: List<*>? = null



    fun bindPriorExperienceType(field: PriorExperienceTypeField?) {
        // The section is shown only when it is visible and priorityOrder is false; a null
        // priorityOrder hides it just as true does. The section's layout appears only when there
        // are options.
        if (field != null && field.visible && field.priorityOrder == false) {
            binding.noteTwelve.text = field.typeLabel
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
            binding.titleText.isClickable = false
            // The last stored prior-experience id decides which chip starts checked.
            renderChips(
                field.options, binding.IndustryChipGroup,
                jobPost.priorExperienceType?.lastOrNull()
            )
            binding.etIndustry.addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))
            // The checkbox is restored before its listener is attached, so restoring it does not
            // fire the listener.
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
                // A missing, blank or NA shift defaults to Day. The stored shift is then shown as
                // the closable chip in place of the option list.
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
        if (showTimingsTabLogic) {
            if (jobPost.jobStartTime.isNullOrEmpty()) {
                jobPost.jobStartTime = "09:00"
            }
            if (jobPost.jobEndTime.isNullOrEmpty()) {
                jobPost.jobEndTime = "18:00"
            }
            // A custom entry chosen by the user (workingDayUser true) is kept even when
            // workingDays is empty. Example: with nothing stored, a new post gets 09:00 to 18:00
            // and 6 days working.
            if (jobPost.workingDays.isNullOrEmpty() && jobPost.workingDayUser != true) {
                jobPost.workingDays = "6 days working"
                updateDaysError()
            }
        } else {
            // When either section is hidden, the change-timing layout is shown and no defaults are
            // filled in.
            binding.layoutChangeTiming.show()
        }
        // Keep child row visibility as per visibility flags
        if (timings != null && timings.visible) {
            binding.tvJobTimingLabel.show()
            binding.layoutTime.show()
        } else {
            // Hidden timings clear both times on the post, so a hidden section sends no times.
            jobPost.jobStartTime = null
            jobPost.jobEndTime = null
            binding.tvJobTimingLabel.setGone()
            binding.layoutTime.setGone()
        }
        if (workingDays != null && workingDays.visible) {
            binding.tvDaysLabel.show()
            binding.addCustomWorkingDays.setGone()
            // The working-day chips are rebuilt with the stored workingDays preselected;
            // renderIndustryChips turns a stored Others value back into its custom chip.
            renderIndustryChips(workingDays.options, binding.WorkingDaysChipGroup, jobPost.workingDays)
            binding.etWorkingDays.setOnKeyListener(EnterKeyValidator(this, workingDays, 1))
            binding.etWorkingDays.addTextChangedListener(PostJobTextWatcher(this, workingDays, 1))
            binding.etWorkingDays.setOnClickListener(PostJobPageTwoClickListener(this, 7))
            binding.counterText.setOnClickListener(RepostClickListener(4, this, workingDays))
            binding.counterText.isClickable = false
        } else {
            jobPost.workingDays = null
            binding.tvDaysLabel.setGone()
        }

        // The times shown are the stored ones, defaults included, converted by formatTime12Hour.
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
                    // At most two languages can be chosen.
                    selectionLimit = 2
                    onSelectionChanged = PostJobPageTwoCallback(this@PostJobPageTwo, 11)
                }
                // Each stored id is matched against the options, and ids with no matching option
                // are dropped. Example: [4, 99] with no option 99 restores only the language with
                // id 4.
                val ids = jobPost.regionalLanguage
                // Restore all selected languages
                val restoredItems = ids?.flatMap { id ->
                    languages.filter { it.id == id }
                }?.toHashSet() ?: hashSetOf()
                // Set selected items in adapter
                languageAdapter.selected = HashSet<Any?>(restoredItems)
                // Refresh adapter so UI shows correct selection
                languageAdapter.notifyDataSetChanged()
                binding.rvRegionalLanguage.adapter = languageAdapter
            }
        } else {
            jobPost.regionalLanguage = null
            binding.llRegionalLanguage.setGone()
        }
    }

    fun bindOtherDetails(field: OtherDetailsField?) {
        if (field != null && field.visible) {
            // The free-text description shows only when the field is visible and the description
            // is not locked to the enhanced one.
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
        // validateForm calls this with false, which leaves the error text as it was (the hint that
        // bindSkills restores). true sets the required-skills text first.
        if (showSection) {
            binding.tvSkillError.setText(R.string.required_skills)
        }
        highlightError(binding.tvSkillLabel, binding.tvSkillLabel, binding.tvSkillError, null)
    }


    val metadataLazy by navArgs<JobPostArgs>()
    /**
     * Used in onCreate to turn the stored user JSON into a User.
     */
    lateinit var converters: RecruiterTypeConverters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation arguments are read before any view exists, so jobPost, jobPostField and
        // the flags are ready for onViewCreated.
        jobPost = metadataLazy.jobPost
        jobPostField = metadataLazy.jobPostField
        isEditMode = metadataLazy.isEditMode
        allowDuplicate = metadataLazy.allowDuplicate
        // The user is parsed with converters from the JSON stored under user_object; nothing is
        // assigned when that preference is absent.
        AppPrefs.preferences.getString("user_object", null)?.let {
            user = converters.jsonToUser(it)
        }
        isDraft = (requireActivity() is PostJobV2Activity)
        isDuplicate = false
    }

    fun showPerksError(){
        // Scrolls to the benefits chips, then shows and shakes the perks error and shakes and
        // colours the perk label.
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
            // A visible field restores a stored choice and attaches the listener after it. A
            // hidden field clears the value on the post.
            if (perPacketField != null && perPacketField.visible){
                cbPerPacket.show()
                jobPost.isPerPacketBased.let { isPerPacketBased->
                    isPerPacketBased?.let {
                        cbPerPacket.isChecked = it
                    }
                }
                cbPerPacket.setOnCheckedChangeListener(JobPostToggleListener(this@PostJobPageTwo,3))
            } else {
                jobPost.isPerPacketBased = null
                cbPerPacket.setGone()
            }
        }
    }

    fun showSalaryError(){
        binding.run {
            tvSalaryLabel.scrollToViewInParent(scrollView)
            tvSalaryError.show()
            tvSalaryError.shake()
            tvSalaryError.applyForegroundColor()
            tvSalaryLabel.shake()
            tvSalaryLabel.applyForegroundColor()
            etMinSalary.setBackgroundResource(R.drawable.edt_erro_bg)
            etMaxSalary.setBackgroundResource(R.drawable.edt_erro_bg)
            // A one-character error puts each input layout into its error state, while the message
            // itself appears on the salary error line; bindSalary clears both.
            tilMinSal.error = "_"
            tilMaxSal.error =  "_"
        }
    }

    // Hides the salary inputs that the form configuration does not show.
    fun updateSalaryFields(minSalaryField: MinimumSalaryField?, maxSalaryField: MaximumSalaryField?){
        binding.run {
            // Example: minimum visible and maximum hidden hides the maximum input and the "to"
            // label. Neither visible hides both inputs and the salary label as well.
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
        // The salary text is set after the category texts, so isDaily true overrides the text for
        // any category.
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
            // Once localCategory delivers the data for the post's category, it goes to a handler
            // built with this fragment; the observer follows the view's lifecycle.
            requireJobPostVM().localCategory(jobPost.categoryId).observe(viewLifecycleOwner, FunctionObserver(JobPostChipCheckListener(this@PostJobPageTwo, 14), 10))
        } else {
            binding.run {
                tvSkillLabel.setGone()
                otherJobSkillsChipGroup.setGone()
            }
        }
    }

    fun addOtherSkillChip(){
        val binding = this@PostJobPageTwo.binding
        // The chip is inflated without a parent and added to the group afterwards. Its id of -1
        // marks the Others chip, which starts unchecked and shows its icon instead of a check
        // mark.
        val chip = LayoutInflater.from(requireContext()).inflate(R.layout.single_chip_view, null)
        (chip as Chip).run {
            isCheckable = true
            run { isCheckedIconVisible = false;isChipIconVisible = true }
            isChecked = false
            chipIconSize = this.resources.getDimension(R.dimen.dp_17)
            text = getString(R.string.others)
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

                cbTargetBasedJob.setOnCheckedChangeListener(JobPostToggleListener(this@PostJobPageTwo, 2))
            } else {
                jobPost.isTargetBased = null
                cbTargetBasedJob.setGone()
            }
        }
    }

    fun addOtherPerkChip(){
        val binding = this@PostJobPageTwo.binding
        // Works like addOtherSkillChip, but for the benefits group and with its own handler.
        val chip = LayoutInflater.from(requireContext()).inflate(R.layout.single_chip_view, null)
        (chip as Chip).run {
            isCheckable = true
            run { isCheckedIconVisible = false;isChipIconVisible = true }
            isChecked = false
            chipIconSize = this.resources.getDimension(R.dimen.dp_17)
            text = getString(R.string.others)
            id = -1
            setOnSafeClickListener(JobPostChipCheckListener(this@PostJobPageTwo, 22))
            binding.benefitsChipGroup.addView(this)
        }

    }

    fun setupWalkInCheckbox(walkInInterviewField: WalkInInterviewField?) {
        binding.run {
            // Only toggles visibility; the walk-in choice itself is restored and listened to in
            // onViewCreated.
            if (walkInInterviewField != null && walkInInterviewField.visible){
                tvLabelWalkIn.show()
                cbWalkIn.show()
            } else {
                tvLabelWalkIn.setGone()
                cbWalkIn.setGone()
            }
        }
    }


    private val screenName: String = PostJobPageTwo::class.java.simpleName
    lateinit var jobPostViewModel: JobPostVM
    private var lastErrorText: String? = null
    var items: List<com.lanletra.recruiter.base.entities.Skill>? = null
    var isEdit = true
    var countryName: String? = null
    private val jobFormState = JobFormState()
    private var optionItems: ArrayList<Data>? = null
    private var selectedOptionItems: ArrayList<Data>? = null
    /**
     * Holds the experience value taken from avgSalaryCategoryCityPair. Being LiveData, it keeps a
     * value set before its observer is attached later in onViewCreated, and that observer still
     * receives it.
     */
    val experienceLiveData = MutableLiveData<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false; the fragment manager adds the returned root view itself.
        binding = FormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // New posts follow the enhanced JD flag; edits and reposts only when an enhanced description exists
        descriptionLocked = if (!jobPost.hasJobId() && jobPost.isRepost != true) {
            jobPostField?.enhancedJdField?.visible == true
        } else {
            !jobPost.enhancedJobDescription.isNullOrEmpty()
        }

        // The credits footer is composed only for users without the credit beta flag. Its lambda
        // reports 1 while calling is on and 0 while it is off.
        if (!AppPrefs.preferences.getBoolean("isCreditBetaUser", false)) {
            binding.composeFooter.setContent {
                com.lanletra.recruiter.ui.credits.CreditsFooter(this) {
                    if (binding.checkBoxOne.isChecked) 1
                    else 0
                }
            }
        }
        if (descriptionLocked) {
            // Example: recruiter id "10457" has last digit 7 and falls in group 3; a non-numeric
            // id counts as 0 and falls in group 1. mod keeps the result between 0 and 9, so one of
            // the three groups always matches and the 0 fallback is never reached.
            val lastDigit = (user.recruiterId.toIntOrNull() ?: 0).mod(10)

            // Buckets the last digit of the recruiter id into template groups 1-3
            val sections = mapOf(
                1 to listOf(0, 1, 2, 3),
                2 to listOf(4, 5, 6),
                3 to listOf(7, 8, 9)
            )
            val groupNumber = sections.entries.firstOrNull { it.value.contains(lastDigit) }?.key ?: 0
            // The request goes out before the observer is attached; the LiveData still passes its
            // latest value to the observer.
            metadataVM.getSuggestedTemplate(jobPost.categoryId ?: 0, groupNumber)
            metadataVM.suggestedTemplateLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(PostJobPageTwoCallback(this, 4), 10)
            )
        }

        // The keyboard stays hidden when the page opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val intJobRole = jobPost.avgSalaryCategoryCityPair
        if (intJobRole != null) {
            pendingJobId = intJobRole.toInt()
            experienceLiveData.value = intJobRole.toInt()
        }
        // Input filters: skills and working days allow letters, digits, spaces, commas, slashes
        // and hyphens; the interview address allows letters, digits, spaces and hyphens; the
        // reason allows letters, digits, commas, spaces and hyphens.
        binding.etOtherJobSkills.addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))
        binding.etInterviewAddress.addRegexFilter(Regex("^[A-Za-z0-9 -]*"))
        binding.etReason.addRegexFilter(Regex("^[A-Za-z0-9, -]*"))
        binding.etWorkingDays.addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))

        binding.invisibleView.setOnSafeClickListener(PostJobPageTwoCallback(this, 0))

        binding.salaryDetailsPerMonth.setOnSafeClickListener(PostJobPageTwoCallback(this, 6))

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 4))
        // A stored fresher choice sets the checkbox before its listener is attached. Fresher
        // clears both experience bounds and hides the section. Not fresher shows the section and
        // fills a missing maximum, and the minimum spinner, from the stored indices, using 0 when
        // they are unset.
        jobPost.isFresherAllowed?.let {
            binding.checkBoxTwo.isChecked = it
            if (it) {
                jobPost.minExp = null
                jobPost.maxExp = null
                binding.layoutExp.setGone()
                binding.tvRequiredLabel.setGone()
            } else {
                binding.layoutExp.show()
                binding.tvRequiredLabel.show()

                if (jobPost.maxExp == null) {
                    jobPost.maxExp = AppPrefs.preferences.getInt("max_experience_index", 0)
                }

                if (jobPost.minExp == null) {
                    binding.spinnerTwo.setSelection(AppPrefs.preferences.getInt("min_experience_index", 0))
                }
                updateExperienceError()
            }
        }
        // Each stored salary value is cut to five characters before display. Example: "125000"
        // becomes "12500" on screen and on the post. Then the post buttons are enabled and the
        // salary label is re-checked.
        jobPost.minSal?.run {
            var data = this
            if (this.length > 5) {
                data = this.substring(0, 5)
            }
            binding.etMinSalary.setTextWithCursor(data)
            jobPost.minSal = data
            refreshSaveButtonState()
            checkForErrors()
        }
        jobPost.maxSal?.run {
            var data = this
            if (this.length > 5) {
                data = this.substring(0, 5)
            }
            binding.etMaxSalary.setTextWithCursor(data)
            jobPost.maxSal = data
            refreshSaveButtonState()
            checkForErrors()
        }
        jobPost.incentives?.run {
            var data = this
            if (this.length > 5) {
                data = this.substring(0, 5)
            }
            binding.etIncentive.setTextWithCursor(data)
            jobPost.incentives = data
            refreshSaveButtonState()
            checkForErrors()
        }

        experienceLiveData.observe(viewLifecycleOwner, FunctionObserver(PostJobPageTwoCallback(this, 7), 10))
        binding.etJobDescription.setOnClickListener(PostJobPageTwoClickListener(this, 2))

        jobPost.jobDescription?.run {
            // Descriptions over 30000 characters are converted to a span and cut at 30000. In both
            // branches, the input's text is stored back with anything between angle brackets, and
            // any stray bracket, removed. Example: "a <b> b" becomes "a  b".
            if (this.length > 30000) {
                val span = this.toHtmlSpan()
                binding.etJobDescription.setText(span.subSequence(0, minOf(span.length, 30000)))
                jobPost.jobDescription = binding.etJobDescription.text?.replace(Regex("<.*?>|<|>"), "")
            } else {
                binding.etJobDescription.setText(this.toHtmlSpan())
                jobPost.jobDescription = binding.etJobDescription.text?.replace(Regex("<.*?>|<|>"), "")
            }
            updateRequirementError()
        }

        // The description filter allows letters, digits, periods, commas, slashes, spaces and
        // hyphens.
        binding.etJobDescription.addRegexFilter(Regex("^[A-Za-z0-9.,/ -]*"))

        jobPost.isWalkin?.let {
            binding.checkBoxFour.isChecked = it
            updateWalkInLabel()
        }
        binding.tvRequiredLabel.text = getString(R.string.job_description_template_subtitle,
            jobPost.jobTitle
        )

        // Description versions are requested only when the description is not locked.
        if (!descriptionLocked) {
            binding.listSix.layoutManager = LinearLayoutManager(requireContext())
            val jdVersions = requireJobPostVM().generateJd(jobPost.categoryId, jobPost.jobCityId).first as MutableLiveData<*>
            jdVersions.observe(viewLifecycleOwner, FunctionObserver(PostJobPageTwoCallback(this, 8), 10))
        }
        binding.etJobDescription.addTextChangedListener(JobDetailsTextWatcher(this, 1))

        binding.etJobDescription.setOnPaste(PostJobPageTwoCallback(this, 9))

        binding.etJobDescription.addScopedTextChangedListener(lifecycleScope, PostJobPageTwoCallback(this, 10))

        binding.etJobDescription.onFocusChangeListener = PostJobFocusListener(this, 5)

        val flexboxLayoutManager3 = FlexboxLayoutManager(requireContext())
        binding.listFour.setLayoutManager(flexboxLayoutManager3)

        val flexboxLayoutManager1 = FlexboxLayoutManager(requireContext())
        binding.listOne.setLayoutManager(flexboxLayoutManager1)

        val flexboxLayoutManager2 = FlexboxLayoutManager(requireContext())
        binding.listTwo.setLayoutManager(flexboxLayoutManager2)

        val flexboxLayoutManager4 = FlexboxLayoutManager(requireContext())
        binding.listThree.setLayoutManager(flexboxLayoutManager4)

        val durationOptions = buildDurationOptions(getString(R.string.month))

        binding.spinnerTwo.adapter = ListDropdownAdapter(requireContext(), durationOptions)

        // Held in refs so the experience listeners share the current maximum options and adapter
        val maxDropdownOptions = Ref.ObjectRef<ArrayList<Data>>()
        maxDropdownOptions.element = buildExtendedDurationOptions(getString(R.string.experience))

        val spinnerAdapterMaxRef = Ref.ObjectRef<ListDropdownAdapter>()
        val spinnerAdapterMax = ListDropdownAdapter(requireContext(), maxDropdownOptions.element)
        spinnerAdapterMaxRef.element = spinnerAdapterMax

        binding.spinnerOne.adapter = spinnerAdapterMax

        // The minimum spinner is preset to the option whose data equals the stored minExp, and the
        // nudge is checked for that value. With no stored value, the spinner keeps its first item.
        durationOptions.forEachIndexed { index, data ->
            val minimum = jobPost.minExp
            val default = data.data

            if (minimum != null && minimum == default) {
                binding.spinnerTwo.setSelection(index)
                updateMinExpNudge(jobPost.minExp)
            }
        }

        // One flag shared by the touch listener and the minimum spinner's selection listener.
        val spinnerTouched = Ref.BooleanRef()
        binding.spinnerTwo.setOnTouchListener(PopupTouchListener(spinnerTouched, 0))

        binding.spinnerTwo.onItemSelectedListener = MinExperienceSelectedListener(
            this, durationOptions, spinnerTouched, maxDropdownOptions, spinnerAdapterMaxRef
        )

        binding.spinnerOne.onItemSelectedListener = MaxExperienceSelectListener(this, maxDropdownOptions)

        // The fresher checkbox listener gets the same month options.
        binding.checkBoxTwo.setOnCheckedChangeListener(FresherToggleListener(this, durationOptions))

        binding.noteNine.setOnClickListener(PostJobPageTwoClickListener(this, 3))

        binding.detailSeven.setOnClickListener(PostJobPageTwoClickListener(this, 5))

        dashboardVM.jobLimitCohortData.observe(viewLifecycleOwner, FunctionObserver(PostJobPageTwoCallback(this, 17), 10))

        binding.etIncentive.addTextChangedListener(JobDetailsTextWatcher(this, 0))
        binding.etMinSalary.addTextChangedListener(JobDetailsTextWatcher(this, 2))
        binding.etMinSalary.onFocusChangeListener = PostJobFocusListener(this, 6)
        binding.etIncentive.onFocusChangeListener = PostJobFocusListener(this, 7)
        binding.etMaxSalary.addTextChangedListener(JobDetailsTextWatcher(this, 3))
        binding.etMaxSalary.onFocusChangeListener = PostJobFocusListener(this, 8)
        binding.checkBoxFour.setOnCheckedChangeListener(JobPostToggleListener(this, 4))

        binding.etJobContact.addScopedTextChangedListener(lifecycleScope, PostJobPageTwoCallback(this, 25))

        binding.tvCallEdit.setOnClickListener(PostJobPageTwoClickListener(this, 0))

        binding.etWhatsappContact.onFocusChangeListener = PostJobFocusListener(this, 0)

        binding.etInterviewAddress.onFocusChangeListener = PostJobFocusListener(this, 1)

        binding.etInterviewAddress.addAfterTextChangedListener(PostJobPageTwoCallback(this, 28))

        binding.etWhatsappContact.addAfterTextChangedListener(PostJobPageTwoCallback(this, 1))

        setErrorText(getString(R.string.add_job_description_step))
        binding.sectionChipGroup.setOnCheckedChangeListener(JobChipListener(this))

        binding.nameEdit.onFocusChangeListener = PostJobFocusListener(this, 2)

        binding.etReason.onFocusChangeListener = PostJobFocusListener(this, 3)

        binding.tagChipGroup.removeAllViews()
        binding.tagChipGroup.isSingleSelection = true

        binding.filterChipGroup.removeAllViews()
        binding.filterChipGroup.isSingleSelection = true

        observeOnce(requireJobPostVM().getDepositReasons(), PostJobPageTwoCallback(this, 18))

        observeOnce(requireJobPostVM().getDepositTimeReasons(), PostJobPageTwoCallback(this, 19))

        binding.submitDepositReason.setOnSafeClickListener(PostJobPageTwoCallback(this, 20))

        binding.tagChipGroup.setOnCheckedStateChangeListener(JobChipListener(this))

        // Edit mode marks the post as a repost and shows the repost footer. An existing job
        // outside edit mode gets the repost heading when showRepostLabel is true and the edit
        // heading otherwise. A new post hides the footer.
        if (isEditMode) {
            binding.saveNext.setInvisible()
            binding.footerJobRepost.show()
            jobPost.isRepost = true
            binding.footerPostJob.text = getString(R.string.repost_job_heading)
        } else if (jobPost.hasJobId() && !isEditMode) {
            binding.saveNext.setInvisible()
            binding.footerJobRepost.show()
            val draftResId = if (user.isConsultant == true) R.string.consultant_draft_text else R.string.draft_text
            val headingResId = when {
                jobPost.showRepostLabel == true -> R.string.repost_job_heading
                jobPost.hasJobId() -> R.string.edit_job_heading
                else -> draftResId
            }
            binding.footerPostJob.text = getString(headingResId)
        } else binding.footerJobRepost.setGone()

        // Ordinal 0 focuses the minimum salary, and 1 focuses the experience section. The
        // highlight is reset to -1 in every case, so it applies only once.
        when (dashboardVM.highlightJobPostField.ordinal) {
            0 -> {
                binding.etMinSalary.requestFocus()
                dashboardVM.setHighlightJobPostField(-1)
            }

            1 -> {
                binding.layoutExp.requestFocus()
                dashboardVM.setHighlightJobPostField(-1)
            }

            else -> dashboardVM.setHighlightJobPostField(-1)
        }

        // Both buttons ignore further taps for 1000 ms after one is handled.
        binding.footerPostJob.setThrottledClickListener(1000L, PostJobPageTwoCallback(this, 2))
        binding.saveNext.setThrottledClickListener(1000L, PostJobPageTwoCallback(this, 3))

        // The call checkbox and its edit action follow isCallEnabled, with null counting as off;
        // the listener is attached afterwards.
        if (jobPost.isCallEnabled == true) {
            binding.checkBoxOne.isChecked = true
            binding.tvCallEdit.show()
        } else {
            binding.checkBoxOne.isChecked = false
            binding.tvCallEdit.setGone()
        }

        binding.checkBoxOne.setOnCheckedChangeListener(JobPostToggleListener(this, 0))

        // Set the state of the checkbox based on the user's WhatsApp setting
        binding.checkBoxSeven.isChecked = user.isWhatsappEnabled ?: true
        if (jobPost.isWhatsappEnable != null) {
            // Set the state of the checkbox based on the job post's WhatsApp setting
            binding.checkBoxSeven.isChecked = jobPost.isWhatsappEnable == true
        }

        binding.checkBoxSeven.setOnClickListener(PostJobPageTwoClickListener(this, 1))
        // Binds the options list and the WhatsApp number, then each configured section in turn.
        // Without a field configuration, none of these sections is bound.
        setupOptionsList()
        bindPhoneNumber()
        jobPostField?.let { field ->
            updateSalaryFields(field.minimum_salary, field.maximum_salary)
            renderOtherPerks(field.company_perks, field.company_perks_text)
            setupSkillsChips(field.skills)
            bindJobTimings(field.job_timings, field.workingDaysField)
            bindJobShift(field.job_shift)
            bindOtherDetails(field.otherDetailField)
            setupWalkInCheckbox(field.walkInField)
            bindAssets(field.assetsField)
            renderEnglish(field.englishField)
            bindPriorExperienceType(field.priorExperienceTypeField)
            renderFeeFields(field.additionalFeeApplicableField, field.amountField, field.reasonField)
            setupPerPacketCheckbox(field.perPacketField)
            setupTargetBasedCheckbox(field.targetBasedField)
            bindRegionalLanguage(field.languageField)
        }

        binding.verifyMobile.setThrottledClickListener(1000L, PostJobPageTwoCallback(this, 5))

        // Runs only for isConsultant false; null skips it. The address is the first non-empty,
        // non-NA value among the post's full address, the post's interview address and the
        // company's interview address; failing those, it is the company address.
        if (user.isConsultant == false) {
            val interview = if (!jobPost.fullInterviewAddress.isEmptyOrNA()) {
                jobPost.fullInterviewAddress
            } else if (!jobPost.interviewAddress.isEmptyOrNA()) {
                jobPost.interviewAddress
            } else {
                if (!user.company?.interviewAddress.isEmptyOrNA()) {
                    user.company?.interviewAddress
                } else {
                    user.company?.companyAddress
                }
            }
            if (!interview.isEmptyOrNA()) {
                binding.layoutInterview.show()
                val read = getString(R.string.read_more)
                // "Read more" is appended and styled as a clickable semibold tail, and the chosen
                // address is written back to the post's interviewAddress.
                val text = interview + read
                val startIndex = text.indexOf(read)
                val readTail = SpannableStringBuilder(text)
                if (startIndex > -1) {
                    readTail.setSpan(
                        StyledTypefaceSpan(
                            requireContext().getTypefaceSemiBold()
                        ),
                        startIndex,
                        startIndex + read.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    readTail.setSpan(
                        InterviewAddressLinkSpan(this),
                        startIndex,
                        startIndex + read.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                binding.compatHeading.movementMethod = LinkMovementMethod.getInstance()
                binding.compatHeading.text = readTail
                binding.etInterviewAddress.setText(interview)
                jobPost.interviewAddress = interview
            } else {
                binding.layoutInterview.setGone()
            }
        }

        binding.etJobContact.onFocusChangeListener = PostJobFocusListener(this, 4)

        // An empty or NA contact falls back to the stored phone.
        if (jobPost.jobContact.isEmptyOrNA()) {
            jobPost.jobContact = AppPrefs.preferences.getString("phone", "")
        }

        // Runs after the views are built; finishViewSetup then refreshes the salary, skills and
        // perks labels.
        updateCohortMatch(jobPost)
        finishViewSetup()
    }


    /**
     * The cohorts that updateCohortMatch checks. It starts empty, so no cohort matches until it is
     * filled.
     */
    var selectedSkills2: ArrayList<JobPostLimitCohortsData>? = ArrayList()



    val chipsByLabel = HashMap<Int, String>()

    /** The working-days input's text as last seen, to tell a deletion from an insertion. */
    var workingDaysText = ""

    /** The other-perks input's text as last seen, to tell a deletion from an insertion. */
    var previousPerksText = ""

    /** Typing in the working-days input clears its error, as a chosen day does. */
    fun bindWorkingDays() {
        updateDaysError()
    }

    /** Shows the working-days error ([show]) or clears it. */
    fun showWorkingDaysError(show: Boolean) {
        if (show) updateDaysLabel(false) else updateDaysError()
    }

    /** Shows the skills error ([show]) or clears it (bindSkills). */
    fun showSkillsError(show: Boolean) {
        if (show) bindSkills(true) else bindSkills()
    }

    /** The contact number or its verification changed: the contact line is shown again. */
    fun updateContactViews() {
        bindContact()
    }

    /** A typed other skill is refused: the skills error is shown ([show]) or cleared. */
    fun showOtherSkillsError(show: Boolean) {
        showSkillsError(show)
    }

    /** Asks the team member to confirm the post: [onConfirm] posts, [onCancel] closes the ask. */
    fun showConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        showPostConfirmation(onConfirm, onCancel)
    }

    /** The metadata view model, where the stored deposit reasons are read. */
    fun getMetadata(): MetadataVM = metadataVM

    /** A form value changed: the post may be sent again. */
    fun onJobPostUpdated() {
        refreshSaveButtonState()
    }

    fun updateDaysLabel(isEdit : Boolean) {
        // true sets the working-days hint as the error text. false keeps the current text,
        // normally the select-day message that updateDaysError restores.
        if (isEdit) {
            binding.tvDaysError.setText(R.string.working_days_hint)
        }
        highlightError(
            binding.tvDaysLabel, binding.tvDaysLabel,
            binding.tvDaysError,
            null
        )
    }



    /**
     * The trimmed custom skill texts; jobSkillsText is rebuilt from this set after every change.
     */
    val selectedSkills = HashSet<String>()

    fun addSkillChips(filteredList: List<String>, track: Boolean) {
        // Clears the input and the skills error, then adds one checked chip per text. Because the
        // store is a set, a repeated text adds a chip but not a second entry.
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

            selectedSkills += text.trim()
            jobPost.jobSkillsText = selectedSkills.map { it }

            // An added text is tracked only when track is true.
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

            // A tap first drops focus and the keyboard, then adds or removes the text according to
            // the chip's new state. The add button comes back while fewer than five skills are
            // chosen.
            chip.setOnSafeClickListener{

                changeState()

                if (chip.isChecked) selectedSkills += text.trim() else selectedSkills -= text.trim()
                jobPost.jobSkillsText = selectedSkills.map { it }

                if (selectedSkills.size < 5){
                    setVisible(binding.addCustomJobSkills)
                }
            }
            binding.statusChipGroup.addView(chip)
        }
        // Five or more custom skills hide the add button. Example: four chosen plus one new makes
        // five, so the button is hidden.
        if (selectedSkills.size >= 5) {
            setGone(binding.addCustomJobSkills)
        }
    }

    fun addPerkChips(filteredList: List<String>, track: Boolean) {
        // Works like addSkillChips, but for perks, with errorFields as the set; the typed custom
        // perk text on the post is cleared first.
        EditTextUtils.clearAndFocus(binding.etOtherPerks1)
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

                if (chip.isChecked) errorFields += text.trim() else errorFields -= text.trim()
                jobPost.jobPerksText = errorFields.map { it }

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

        // A custom working-days entry hides the add button and clears the input error. It sets
        // workingDays to Others and workingDayUser to true, and stores the text as the custom
        // text.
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
            // Unchecking clears the input, the custom flag and workingDays, and shows the add
            // button again. Checking looks for each option whose text followed by " %" occurs in
            // the chip's text and calls displayChipIndicator with that option's index, or with -1
            // when none matches; on this group that only unchecks the other chips.
            when (chip.isChecked) {
                false -> {
                    EditTextUtils.clear(binding.etWorkingDays)
                    jobPost.workingDayUser = false
                    jobPost.workingDays = null
                    setVisible(binding.addCustomWorkingDays)
                    updateDaysError()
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

    fun addCustomIndustryChip(track: Boolean, filteredList: List<Any?>?, addText: String) {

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
            // Unchecking clears the text, and the type list too when jobPostId is set, and shows
            // the add button. Checking runs the same " %" search as the working-days chip, on the
            // skills group.
            when (chip.isChecked) {
                false -> {
                    EditTextUtils.clear(binding.etIndustry)
                    jobPost.priorExperienceText = null
                    if (jobPostId != null) jobPost.priorExperienceType = null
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

    /**
     * Rebuilds the group from plain texts. Each chip is trimmed and unchecked unless its text
     * equals indList2, and the Others chip shows its icon. Tapping any chip in the group sets
     * workingDays to null when the chip becomes unchecked, or passes its index to
     * displayChipIndicator when it becomes checked.
     */
    fun renderIndustryChips(filteredList: List<String>?, iconEndGroup: ChipGroup, indList2: String?) {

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
                    if (text.trim() == "Others")
                        chip.isChipIconVisible = true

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

        // A stored Others value means a custom entry, and the last chip is removed. Then an empty
        // custom text shows the add button and clears workingDays; text the pattern accepts is
        // rebuilt as a custom chip without tracking; any other text goes back into the input with
        // the error shown.
        if (jobPost.workingDays == "Others"){
            val customText = jobPost.workingDaysCustomText
            iconEndGroup.removeViewAt(iconEndGroup.childCount - 1)
            if (customText.isNullOrEmpty()){
                setVisible(binding.addCustomWorkingDays)
                jobPost.workingDays = null
            } else {
                if (RegexUtils.matches("^[A-Za-z0-9 /-]*", customText)){
                    addCustomWorkingDaysChip(false, filteredList, customText)
                } else {
                    countryName = customText
                    binding.etWorkingDays.setText(countryName)
                    setVisible(binding.addCustomWorkingDays)
                    jobPost.workingDays = null
                    updateDaysLabel(true)
                }
            }
        }
    }

    fun updateCohortMatch(jobPost: JobPost) {

        // Drafts skip the check and leave the flag as it was.
        if (isDraft) return
        // Validate cohort criteria; a match with any cohort sets the result.
        var matchesCohort = false
        // A null city, category or locality on a cohort matches any post, and the category is
        // compared as a string. Example: a cohort with city 5, category "12" and locality null
        // matches a post in city 5 with category 12, whatever its locality.
        selectedSkills2?.forEach { cohort ->
            val matchesCity = cohort.cityId == null || jobPost.jobCityId == cohort.cityId
            val matchesCategory = cohort.categoryId == null || jobPost.categoryId?.toString() == cohort.categoryId
            val matchesLocality = cohort.localityId == null || jobPost.jobLocalityId == cohort.localityId
            matchesCohort = matchesCohort || (matchesCity && matchesCategory && matchesLocality)
        }

        // The result goes to the fragment's PostJobUiState: true when any cohort matched, false
        // otherwise.
        if (matchesCohort) {
            getJobPostUiState().showCohortMatchError.value = true
        } else {
            getJobPostUiState().showCohortMatchError.value = false
        }
    }




    /**
     * Checks the sections in a fixed order and returns false at the first failure, after showing
     * its error, usually with a scroll or a shake. A section that passes has its error cleared, so
     * only one error shows at a time.
     */
    fun validateForm(): Boolean {

        // Experience Validation
        if (!binding.cbFresher.isChecked) {
            // Unless the fresher box is checked, years position 0 counts as no choice.
            if (binding.spinnerExperienceYears.selectedItemPosition == 0) {
                showExperienceError()
                binding.tvExperienceError.setText(getString(R.string.validation_select_experience_years))
                return false
            } else {
                updateExperienceError()

                // Positions 1 to 7 also need months; at position 8 or above, the months check and
                // the max-versus-min check are skipped. Example: position 3 with months at 0 fails
                // with the months message.
                if ((binding.spinnerExperienceYears.selectedItemPosition < 9)
                    && binding.spinnerExperienceYears.selectedItemPosition.takeIf { it != 8 } != null)
                {
                    if (binding.spinnerExperienceMonths.selectedItemPosition == 0) {

                        showExperienceError()
                        binding.tvExperienceError.setText(getString(R.string.validation_select_experience_months))

                        return false

                    } else {

                        updateExperienceError()

                        // Example: minExp 5 with maxExp 3 fails. A null maxExp skips the check,
                        // and a null minExp counts as 0.
                        jobPost.maxExp?.let {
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

        // Salary is checked only when both salary fields are visible; the inputs are read as text,
        // and toInt is applied to that text.
        if (jobPostField?.minimum_salary?.visible == true && jobPostField?.maximum_salary?.visible == true) {

            val minSalaryText = EditTextUtils.getTextOrNull(binding.etMinSalary) ?: ""
            val maxSalaryText = EditTextUtils.getTextOrNull(binding.etMaxSalary) ?: ""
            val incentivesText = EditTextUtils.getTextOrNull(binding.etIncentive) ?: ""

            // Minimum salary validation
            if (minSalaryText.isBlank()) {
                showSalaryError()
                binding.etMinSalary.requestFocus()
                binding.tvSalaryError.text = getString(R.string.validation_enter_experience)
                return false
            }

            // Example: "998" fails and "999" passes.
            if (minSalaryText.toInt() < 999) {
                showSalaryError()
                binding.tvSalaryError.text = getString(R.string.validation_between_1_999)
                binding.etMinSalary.requestFocus()
                return false
            }

            // Maximum salary validation
            if (maxSalaryText.isBlank()) {
                binding.tvSalaryError.text = getString(R.string.validation_enter_expected_salary)
                showSalaryError()
                binding.etMaxSalary.requestFocus()
                return false
            }

            // Example: a minimum of 15000 and a maximum of 12000 fails.
            if (maxSalaryText.toInt() < minSalaryText.toInt()) {
                binding.tvSalaryError.text = getString(R.string.validation_salary_greater_than_experience)
                showSalaryError()
                binding.etMinSalary.requestFocus()
                return false
            }

            // Incentives Validation
            if (jobPost.isIncentives == true) {
                // With incentives on, an empty or non-numeric incentive counts as 0, and any value
                // of 99 or less fails. Example: 100 passes.
                val incentives = incentivesText.toIntOrNull() ?: 0
                if (incentives <= 99) {
                    binding.tvSalaryError.text = getString(R.string.validation_enter_valid_incentives)
                    showSalaryError()
                    binding.etIncentive.requestFocus()
                    return false
                }
            }

            // Combined Salary Check
            if (jobPost.isIncentives == true) {
                // The total uses the post's maxSal rather than the input's text, and a total above
                // 99999 fails. Example: 95000 plus 5000 gives 100000, which fails.
                val salary = jobPost.maxSal?.toIntOrNull() ?: 0
                val incentives = incentivesText.toIntOrNull() ?: 0

                if ((salary + incentives) > 99999) {
                    binding.tvSalaryError.text = getString(R.string.validation_total_salary_lte_incentives)
                    showSalaryError()
                    binding.etMaxSalary.requestFocus()
                    return false
                }
            }
            bindSalary()
        }

        // Required Skills
        if (jobPostField?.skills?.visible == true && user.areSkillsOptional != true) {
            if (jobPost.jobSkills.isNullOrEmpty() && jobPost.jobSkillsText.isNullOrEmpty()) {
                bindSkills(false)
                return false
            } else bindSkills()
        }

        if (jobPostField?.priorExperienceTypeField?.visible == true) {
            // Fails only when priorityOrder is false and neither an industry id nor a custom text
            // is set.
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
            // Times are needed when job_type is visible, a job type is set, that type is not Work
            // from home, and timings are visible. The start time is checked before the end time,
            // and each failure shows a snackbar.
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
            // An empty workingDays fails and the current error text, normally the select-day
            // message, is kept.
            if (jobPost.workingDays.isNullOrEmpty()) {
                updateDaysLabel(false)
                return false
            } else updateDaysError()
        }

        if (jobPostField?.job_shift?.visible == true) {
            // An empty shift fails; on success, bindJobShift with no arguments clears the error.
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
        // The WhatsApp number is checked only while its field is visible and non-empty; an empty
        // field passes.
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

        // A checkedChipId of -1 means no fee chip is checked.
        if (jobPostField?.additionalFeeApplicableField?.visible == true) {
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
                // The amount must parse to at least 1; an empty amount fails too.
                if (EditTextUtils.getTextOrNull(binding.etAmount).isNullOrEmpty() || ((EditTextUtils.getTextOrNull(binding.etAmount)?.toInt() ?: 0) < 1)) {
                    binding.etAmount.shake()
                    binding.tvLabelAmountError.show()
                    return false
                } else {
                    binding.tvLabelAmountError.setGone()
                }
            }
            // With incentive_chip checked, a deposit reason chip is required, and the chip with id
            // 6 also needs a typed reason while that field is visible. A deposit time chip is
            // required as well.
            if (binding.cgFee.checkedChipId == R.id.incentive_chip) {
                if (binding.tagChipGroup.checkedChipId != -1) {
                    binding.tvLabelDepositReasonError.setGone()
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
            if ((jobDescription?.length ?: 0) < 30) {
                binding.tvEnhancedJdError.show()
                binding.tvEnhancedJdError.text = "Job Description must be between 30 to 30000 characters."
                return false
            }
        }

        return true
    }


    /**
     * PostJobUiState scoped to the fragment, read through getJobPostUiState. This delegate and
     * postJobUiState ask the fragment's store for the same class under the default key, so they
     * resolve to one instance.
     */
    val documentLauncher: LazyRef<PostJobUiState> = viewModels()
    // The same parser as jsonConverter, which the page's Hilt base injects.
    val moshi: JsonEngine get() = jsonConverter
    /**
     * MetadataViewModel scoped to the activity, used for the SKU metadata request.
     */
    val metadataVMProvider: LazyRef<MetadataViewModel> = activityViewModels()
    
    /**
     * Draft pages run onAllowed at once. Otherwise a progress sheet is shown. While
     * monthlyBasicJobsLeft is above 0, the posting limit is fetched and CallbackHandler gets both
     * callbacks. With none left, the SKU metadata for the category and city is fetched and
     * PurchaseResultHandler gets only onLimitChecked; a null id is sent as "null".
     */
    fun runIfJobPostingAllowed(onAllowed: () -> Unit, onLimitChecked: () -> Unit) {
        if (requireActivity() is PostJobV2Activity) {
            onAllowed()
        } else if (AppPrefs.preferences.getInt("monthlyBasicJobsLeft", 0) > 0) {
            val progressDialog: DialogFragment = HiltBottomSheetFragment()
            val fragmentManager: FragmentManager? = parentFragmentManager
            if (fragmentManager != null) {
                progressDialog.show(fragmentManager, "ProgressDialogFragment")
            }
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
        // The nudge shows only while incentives are on.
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
    
    /**
     * Returns the lateinit view model; Kotlin throws UninitializedPropertyAccessException if it
     * has not been assigned yet.
     */
    fun requireJobPostVM(): JobPostVM {
        val viewModel = jobPostVM
        return viewModel
    }
    
    fun requireMoshi(): JsonEngine {
        val moshi = this.moshi
        return moshi
    }
    
    fun getJobPostUiState(): PostJobUiState {
        // Reading value creates the ViewModel on first use and returns the stored one after that.
        val postJobState = documentLauncher.value
        return postJobState
    }
    
    fun updateMinExpNudge(minExp: Int?) {
        // A null minExp counts as 0, as does a missing median. Example: median 2 and minExp 5
        // looks up the option whose data is 5 and shows its label and suffix; minExp 1 hides the
        // nudge. If no option matches, the method returns without changing the nudge.
        val exp = minExp ?: 0
        val medianExp = jobPostField?.experienceField?.medianValue ?: 0
        
        if (exp > medianExp) {
            val options = buildDurationOptions(getString(R.string.fresher))
            val matchedExp = options.find { it.data == minExp }?.index
            
            if (matchedExp == null) return
            
            val expStr = options[matchedExp].run { "$label $suffix" }
            
            binding.minExpNudge.setContent {
                JobWarningContent(text = expStr)
            }
            
            binding.minExpNudge.show()
        } else {
            binding.minExpNudge.setGone()
        }
    }

    /**
     * The form changed, so the post may be sent again: the post buttons that submitJobPost
     * disables are enabled.
     */
    fun refreshSaveButtonState() {
        binding.btnPlaceJob.isEnabled = true
        binding.btnConfirmPost.isEnabled = true
    }

    /**
     * Re-reads the salary section after a restored value: once both bounds are set, the salary
     * label takes its data and the salary error is cleared (bindSalary).
     */
    fun checkForErrors() {
        if (!jobPost.minSal.isNullOrEmpty() && !jobPost.maxSal.isNullOrEmpty()) {
            bindSalary()
        }
    }

    /** The job description's prompt text, shown on the description error line until it is met. */
    fun setErrorText(text: String) {
        binding.tvEnhancedJdError.text = text
    }

    /** A chip was tapped: typing stops (focus and keyboard go) before the chip is handled. */
    fun changeState() {
        hideLayout()
    }

    /**
     * A chip of a single-choice group was checked: every other chip of the group is unchecked and
     * the checked one shows its check icon. For the working-days group the choice (the option at
     * index; -1 for a custom text) is stored on the post and the days error is refreshed.
     */
    fun displayChipIndicator(context: Context, chip: Chip, group: ChipGroup, index: Int, options: List<*>) {
        // Compares by identity, so the tapped chip keeps its state; children that are not chips
        // are skipped.
        for (i in 0 until group.childCount) {
            val other = group.getChildAt(i) as? Chip ?: continue
            if (other !== chip) {
                other.isChecked = false
                other.isCheckedIconVisible = false
            }
        }
        chip.isCheckedIconVisible = true
        if (group === binding.WorkingDaysChipGroup) {
            // Only the working-days group stores a choice, and -1 leaves workingDays as the custom
            // chip set it. Example: options ["5 days working", "6 days working"] with index 1
            // stores "6 days working".
            if (index >= 0) {
                jobPost.workingDays = options[index]?.toString()?.trim()
                jobPost.workingDayUser = true
            }
            updateDaysError()
        }
    }

    /** The end of onViewCreated: the salary, skills and perks labels follow the post's values. */
    fun finishViewSetup() {
        bindSalary()
        bindSkills()
        bindPerks()
    }

    /**
     * Asks a team member (or the poster of a credit-gated post) to confirm: confirming runs
     * onConfirm, cancelling runs onCancel and enables the post buttons again.
     */
    fun showPostConfirmation(onConfirm: () -> Unit, onCancel: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.confirm_job_post_message)
            .setPositiveButton(R.string.post_job_confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel) { _, _ ->
                refreshSaveButtonState()
                onCancel()
            }
            .setOnCancelListener {
                refreshSaveButtonState()
                onCancel()
            }
            .show()
    }

    /** Working-days chips from IdLabelObject options (their labels), as renderIndustryChips. */
    fun renderWorkingDaysChips(options: List<IdLabelObject>, group: ChipGroup, selected: String?) {
        renderIndustryChips(options.mapNotNull { it.label }, group, selected)
    }

    /** renderIndustryChips for IdLabelObject options: their labels become the chips. */
    @JvmName("renderIndustryLabelChips")
    fun renderIndustryChips(options: List<IdLabelObject>, group: ChipGroup, selected: String?) {
        renderIndustryChips(options.mapNotNull { it.label }, group, selected)
    }
}
