package com.lanletra.recruiter.ui.postjob

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.BackgroundTask
import app.common2.setOnSafeClickListener
import app.common2.setTextWithCursor
import app.companysearch.ListDropdownAdapter
import app.credits.ui.isEmptyOrNA
import app.common.observeOnce
import app.database.RecruiterTypeConverters
import app.forms.JobFormState
import app.inapp.view.FormLayoutBinding
import app.brinodor.FunctionObserver
import app.postjob.ui.FresherToggleListener
import app.postjob.ui.InterviewAddressLinkSpan
import app.postjob.ui.JobChipListener
import app.postjob.ui.JobPostToggleListener
import app.postjob.ui.MaxExperienceSelectListener
import app.postjob.ui.MinExperienceSelectedListener
import app.postjob.ui.PopupTouchListener
import app.postjob.ui.PostJobFocusListener
import app.postjob.ui.PostJobPageTwoBase
import app.postjob.ui.PostJobPageTwoCallback
import app.postjob.ui.PostJobPageTwoClickListener
import app.postjob.ui.PostJobTextWatcher
import app.ui.text.StyledTypefaceSpan
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addRegexFilter
import app.ui.text.addScopedTextChangedListener
import app.ui.text.buildDurationOptions
import app.ui.text.buildExtendedDurationOptions
import app.ui.text.getTypefaceSemiBold
import app.ui.text.setGone
import app.ui.text.setInvisible
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import app.user.prefs.AppPrefs
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanletra.base.utils.toHtmlSpan
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.data.entities.Data
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Ref
import navigation.handlers.BackPressHandler
import org.json.JSONArray

/**
 * Second form page. onViewCreated copies jobPost values into the fields first, then wires the
 * listeners, and writes cleaned or defaulted values back into jobPost.
 */
class PostJobPageTwo : PostJobPageTwoBase() {
    private lateinit var binding: FormLayoutBinding
    lateinit var metadataVM: MetadataVM
    private val screenName: String = PostJobPageTwo::class.java.simpleName
    private val jobPostVM by viewModels<JobPostVM>()
    lateinit var jobPostViewModel: JobPostVM
    private lateinit var jobPost: JobPost
    private val selectedSkills = HashSet<Data>()
    private val fieldErrors = HashMap<String, Boolean?>()
    private var lastErrorText: String? = null
    private var descriptionLocked = false
    private var draftDescription: String? = null
    lateinit var user: User
    var autoSaveJob: BackgroundTask? = null
    var chipsJob: BackgroundTask? = null
    private var pendingJobId: Int? = null
    private var items: List<Data>? = null
    private var isEdit = true
    private var countryName: String? = null
    private var categoryName: String? = null
    private var isEditMode = false
    lateinit var converters: RecruiterTypeConverters
    private val dashboardVM by activityViewModels<DashboardVM>()
    var allowDuplicate: Boolean? = null
    private val jobFormState = JobFormState()
    private var jobPostField: JobPostField? = null
    private lateinit var questionsJson: JSONArray
    private val assetsArray = JSONArray()
    private var optionItems: ArrayList<Data>? = null
    private var selectedOptionItems: ArrayList<Data>? = null
    private val experienceLiveData = MutableLiveData<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // New posts follow the enhanced JD flag; edits and reposts only when an enhanced description exists
        descriptionLocked = if (!jobPost.hasJobId() && jobPost.isRepost != true) {
            jobPostField?.enhancedJdField?.visible == true
        } else {
            !jobPost.enhancedJobDescription.isNullOrEmpty()
        }

        // A missing preference counts as not beta, so the footer shows. The lambda gives the
        // footer 1 when the call checkbox is checked and 0 when it is not.
        if (!AppPrefs.preferences.getBoolean("isCreditBetaUser", false)) {
            binding.composeFooter.setContent {
                com.lanletra.recruiter.ui.credits.CreditsFooter(this) {
                    if (binding.checkBoxOne.isChecked) 1
                    else 0
                }
            }
        }
        // Suggested templates are fetched only when the description is locked. Otherwise generated
        // JD versions are loaded further down.
        if (descriptionLocked) {
            // A recruiter id that does not parse counts as 0. mod keeps the digit in 0..9 even for
            // negative ids, so "-13" gives 7 and "1234" gives 4.
            val lastDigit = (user.recruiterId.toIntOrNull() ?: 0).mod(10)

            // Buckets the last digit of the recruiter id into template groups 1-3
            val sections = mapOf(
                1 to listOf(0, 1, 2, 3),
                2 to listOf(4, 5, 6),
                3 to listOf(7, 8, 9)
            )
            // Example: digit 4 maps to group 2 and digit 0 maps to group 1. The three lists
            // together cover every digit from 0 to 9.
            val groupNumber = sections.entries.firstOrNull { it.value.contains(lastDigit) }?.key ?: 0
            metadataVM.getSuggestedTemplate(jobPost.categoryId ?: 0, groupNumber)
            metadataVM.suggestedTemplateLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(PostJobPageTwoCallback(this, 4), 10)
            )
        }

        // Keeps the soft keyboard hidden when the page opens, even though several fields could
        // take focus.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // The value goes into pendingJobId and also into experienceLiveData. It is set before the
        // observer is attached, but LiveData hands its current value to a new observer, so the
        // value still arrives.
        val intJobRole = jobPost.avgSalaryCategoryCityPair
        if (intJobRole != null) {
            pendingJobId = intJobRole.toInt()
            experienceLiveData.value = intJobRole.toInt()
        }
        // Each filter allows only the listed characters. Because the pattern is anchored at the
        // start and ends with "*", it matches the whole text or stops at the first character
        // outside the class.
        binding.etOtherJobSkills.addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))
        binding.etInterviewAddress.addRegexFilter(Regex("^[A-Za-z0-9 -]*"))
        binding.etReason.addRegexFilter(Regex("^[A-Za-z0-9, -]*"))
        binding.etWorkingDays.addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))

        binding.invisibleView.setOnSafeClickListener(PostJobPageTwoCallback(this, 0))

        binding.salaryDetailsPerMonth.setOnSafeClickListener(PostJobPageTwoCallback(this, 6))

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 4))
        // When fresher is allowed, both experience bounds are cleared and the experience block is
        // hidden. Otherwise missing bounds fall back to the stored preference indexes, and 0 is
        // used when none is stored.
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
                selectExperience()
            }
        }
        // Saved salary values are capped at 5 characters, so "1234567" becomes "12345". The
        // trimmed value is written back so jobPost matches what the field shows. The same rule
        // applies to maximum salary and incentives below.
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
            // The length check runs on the raw HTML string, but the 30000-character cut runs on
            // the rendered span. In both branches jobPost.jobDescription is then rebuilt from the
            // field text, with tags and stray angle brackets removed, so "<b>Hi</b>" becomes "Hi".
            if (this.length > 30000) {
                val span = this.toHtmlSpan()
                binding.etJobDescription.setText(span.subSequence(0, minOf(span.length, 30000)))
                jobPost.jobDescription = binding.etJobDescription.text?.replace(Regex("<.*?>|<|>"), "")
            } else {
                binding.etJobDescription.setText(this.toHtmlSpan())
                jobPost.jobDescription = binding.etJobDescription.text?.replace(Regex("<.*?>|<|>"), "")
            }
            updateJobDescriptionState()
        }

        binding.etJobDescription.addRegexFilter(Regex("^[A-Za-z0-9.,/ -]*"))

        jobPost.isWalkin?.let {
            binding.checkBoxFour.isChecked = it
            updateWalkInLabel()
        }
        binding.tvRequiredLabel.text = getString(R.string.job_description_template_subtitle,
            jobPost.jobTitle
        )

        if (!descriptionLocked) {
            binding.listSix.layoutManager = LinearLayoutManager(requireContext())
            // This cast assumes the first element of the pair is MutableLiveData. Any other type
            // throws ClassCastException here.
            val jdVersions = currentJobPostVM().generateJd(jobPost.categoryId, jobPost.jobCityId).first as MutableLiveData<*>
            jdVersions.observe(viewLifecycleOwner, FunctionObserver(PostJobPageTwoCallback(this, 8), 10))
        }
        binding.etJobDescription.addTextChangedListener(PostJobTextWatcher(this, 1))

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
        val maxDropdownOptions = Ref.ObjectRef<List<Data>>()
        maxDropdownOptions.element = buildExtendedDurationOptions(getString(R.string.experience))

        val spinnerAdapterMaxRef = Ref.ObjectRef<ListDropdownAdapter>()
        val spinnerAdapterMax = ListDropdownAdapter(requireContext(), maxDropdownOptions.element)
        spinnerAdapterMaxRef.element = spinnerAdapterMax

        binding.spinnerOne.adapter = spinnerAdapterMax

        // Selects the minimum-experience row whose data equals jobPost.minExp. It runs only when
        // minExp is set.
        durationOptions.forEachIndexed { index, data ->
            val minimum = jobPost.minExp
            val default = data.data

            if (minimum != null && minimum == default) {
                binding.spinnerTwo.setSelection(index)
                applyMinExperience(jobPost.minExp)
            }
        }

        // The touch listener and the min-experience selection listener share this flag.
        val spinnerTouched = Ref.BooleanRef()
        binding.spinnerTwo.setOnTouchListener(PopupTouchListener(spinnerTouched, 0))

        binding.spinnerTwo.onItemSelectedListener = MinExperienceSelectedListener(
            this, durationOptions, spinnerTouched, maxDropdownOptions, spinnerAdapterMaxRef
        )

        binding.spinnerOne.onItemSelectedListener = MaxExperienceSelectListener(this, maxDropdownOptions)

        binding.checkBoxTwo.setOnCheckedChangeListener(FresherToggleListener(this, durationOptions))

        binding.noteNine.setOnClickListener(PostJobPageTwoClickListener(this, 3))

        binding.detailSeven.setOnClickListener(PostJobPageTwoClickListener(this, 5))

        dashboardVM.jobLimitCohortData.observe(viewLifecycleOwner, FunctionObserver(PostJobPageTwoCallback(this, 17), 10))

        binding.etIncentive.addTextChangedListener(PostJobTextWatcher(this, 0))
        binding.etMinSalary.addTextChangedListener(PostJobTextWatcher(this, 2))
        binding.etMinSalary.onFocusChangeListener = PostJobFocusListener(this, 6)
        binding.etIncentive.onFocusChangeListener = PostJobFocusListener(this, 7)
        binding.etMaxSalary.addTextChangedListener(PostJobTextWatcher(this, 3))
        binding.etMaxSalary.onFocusChangeListener = PostJobFocusListener(this, 8)
        binding.checkBoxFour.setOnCheckedChangeListener(JobPostToggleListener(this, 4))

        binding.etJobContact.addScopedTextChangedListener(lifecycleScope, PostJobPageTwoCallback(this, 25))

        binding.tvCallEdit.setOnClickListener(PostJobPageTwoClickListener(this, 0))

        binding.etWhatsappContact.onFocusChangeListener = PostJobFocusListener(this, 0)

        binding.etInterviewAddress.onFocusChangeListener = PostJobFocusListener(this, 1)

        binding.etWhatsappContact.addAfterTextChangedListener(PostJobPageTwoCallback(this, 1))

        setErrorText(getString(R.string.add_job_description_step))
        binding.sectionChipGroup.setOnCheckedChangeListener(JobChipListener(this))

        binding.nameEdit.onFocusChangeListener = PostJobFocusListener(this, 2)

        binding.etReason.onFocusChangeListener = PostJobFocusListener(this, 3)

        // Both groups are emptied before single selection is enabled, so no leftover chips stay in
        // them.
        binding.tagChipGroup.removeAllViews()
        binding.tagChipGroup.isSingleSelection = true

        binding.filterChipGroup.removeAllViews()
        binding.filterChipGroup.isSingleSelection = true

        // Each reason list is delivered only once to its callback.
        observeOnce(currentJobPostVM().depositReasons, PostJobPageTwoCallback(this, 18))

        observeOnce(currentJobPostVM().depositTimeReasons, PostJobPageTwoCallback(this, 19))

        binding.submitDepositReason.setOnSafeClickListener(PostJobPageTwoCallback(this, 20))

        binding.tagChipGroup.setOnCheckedStateChangeListener(JobChipListener(this))

        // Edit mode always marks the post as a repost. A post that has a job id but is not in edit
        // mode shows the repost heading when showRepostLabel is true, and the edit heading
        // otherwise.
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

        // The highlight request is reset to -1 in every branch, so the focus jump happens only
        // once per request.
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

        // The 1000 ms throttle drops repeated taps on the submit buttons.
        binding.footerPostJob.setThrottledClickListener(1000L, PostJobPageTwoCallback(this, 2))
        binding.saveNext.setThrottledClickListener(1000L, PostJobPageTwoCallback(this, 3))

        // Any value other than true, including null, leaves calling unchecked and hides the edit
        // link.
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
        setupOptionsList(true)
        bindPhoneNumber()
        // Server-driven sections are rendered only when a field configuration exists.
        jobPostField?.let { field ->
            renderSalaryFields(field.minimum_salary, field.maximum_salary)
            renderCompanyPerks(field.company_perks, field.company_perks_text)
            renderSkills(field.skills)
            renderJobTimings(field.job_timings, field.workingDaysField)
            renderJobShift(field.job_shift)
            renderOtherDetails(field.otherDetailField)
            setupWalkInCheckbox(field.walkInField)
            renderAssets(field.assetsField)
            renderEnglish(field.englishField)
            renderPriorExperienceType(field.priorExperienceTypeField)
            renderAdditionalFee(field.additionalFeeApplicableField, field.amountField, field.reasonField)
            renderPerPacket(field.perPacketField)
            renderTargetBased(field.targetBasedField)
            renderLanguage(field.languageField)
        }

        binding.verifyMobile.setThrottledClickListener(1000L, PostJobPageTwoCallback(this, 5))

        // Only non-consultants get an interview address. The fallback order is: full interview
        // address, then interview address, then the company interview address, then the company
        // address.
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
                val text = interview + read
                // The span marks the first occurrence of the read-more text in the combined
                // string.
                val startIndex = text.indexOf(read)
                val readTail = SpannableStringBuilder(text)
                if (startIndex > -1) {
                    readTail.setSpan(
                        StyledTypefaceSpan(
                            requireContext().getTypefaceSemiBold(),
                            0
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
                // Without LinkMovementMethod the clickable span would not receive taps.
                binding.compatHeading.movementMethod = LinkMovementMethod.getInstance()
                binding.compatHeading.text = readTail
                binding.etInterviewAddress.setText(interview)
                // Whichever fallback was chosen is stored as the post's interview address.
                jobPost.interviewAddress = interview
            } else {
                binding.layoutInterview.setGone()
            }
        }

        binding.etJobContact.onFocusChangeListener = PostJobFocusListener(this, 4)

        // An empty or NA contact falls back to the stored phone, or to an empty string if no phone
        // is stored.
        if (jobPost.jobContact.isEmptyOrNA()) {
            jobPost.jobContact = AppPrefs.preferences.getString("phone", "")
        }

        updateCohortMatch(jobPost)
        finishViewSetup()
    }
}
