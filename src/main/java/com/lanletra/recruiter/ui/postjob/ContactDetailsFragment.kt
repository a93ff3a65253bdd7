/*
 * Collects and checks a recruiter's contact details (name, company or consultancy name, company
 * address, locality, client and interview address) and saves them, either alone or after updating
 * a job post. onCreate reads the job post and edit flag from the navigation arguments and the
 * stored user from preferences. onViewCreated fills the fields from that user and job, picks one
 * of two chip groups based on the "ab_consultant_questions" preference, and attaches the
 * validation listeners. The save button sends a job update first when a job post is present, then
 * always ends with a profile update that closes the screen.
 */
package com.lanletra.recruiter.ui.postjob

import Bb.RecruiterApi
import app.postjob.ui.ContactDetailsArgs
import app.companysearch.CompanyNameAdapter
import app.credits.sheets.HiltBottomSheetFragment
import app.inapp.view.ChipFormBinding
import app.ui.credits.CommonUtils
import androidx.core.content.ContextCompat
import app.ui.text.StyledTypefaceSpan
import app.ui.text.addTextFilterOne
import app.ui.text.addTextFilterTwo
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addScopedTextChangedListener
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.ui.text.getTypefaceSemiBold
import app.ui.text.resetTextStyle
import app.ui.text.clearFieldStyle as setDefaultTextStyle
import app.ui.text.setGone
import app.ui.text.setSuccessTextStyle
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import app.ui.text.trackScreen
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.UserType
import app.database.RecruiterTypeConverters
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.LocationViewModel
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.postjob.ui.HiltContactDetailsFragment as Hilt_ContactDetailsFragment

@AndroidEntryPoint
class ContactDetailsFragment : Hilt_ContactDetailsFragment() {

    @Inject
    lateinit var apiInterface: RecruiterApi

    @Inject
    lateinit var jobPostVM: JobPostVM

    @Inject
    lateinit var metadataVM: MetadataVM

    @Inject
    lateinit var locationVM: LocationViewModel

    @Inject
    lateinit var converters: RecruiterTypeConverters

    @Inject
    lateinit var profileVM: ProfileVM

    /**
     * Inflated in onCreateView and read by every later method, so nothing may touch it before the
     * view exists.
     */
    lateinit var binding: ChipFormBinding
    /**
     * Comes from the navigation arguments. When it is null, saving skips the job update and only
     * updates the profile.
     */
    var jobPost: JobPost? = null
    lateinit var user: User
    /**
     * True when the host activity is PostJobV2Activity. It picks the footer label and is reported
     * as "is_first_job" in analytics.
     */
    var isPostJobV2: Boolean = false
    private var isEdit: Boolean = false
    private val navArgs: ContactDetailsArgs by navArgs()
    /**
     * Sent as-is to createUpdateUser as isPremiumUser; it starts as false.
     */
    var isPremiumUser: Boolean = false
    /**
     * Its id is sent as cityId on save; a null city sends a null id.
     */
    var selectedCity: LocationCity? = null
    /**
     * Filled by the locality lookup in onViewCreated and sent as localityId on save.
     */
    var selectedLocality: Locality? = null

    /**
     * Runs before the view exists, so the view callbacks can read jobPost, isEdit, isPostJobV2 and
     * user.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(this, "Recruiter Information Screen")
        jobPost = navArgs.jobPost
        isEdit = navArgs.isEdit

        // Checks the concrete activity type rather than a navigation argument.
        isPostJobV2 = requireActivity() is PostJobV2Activity

        // onViewCreated reads user without a check, so it relies on "user_object" being stored
        // here as JSON.
        val userString = AppPrefs.preferences.getString("user_object", null)
        if (userString != null) {
            user = converters.jsonToUser(userString)
        }
    }

    /**
     * Inflates the form, sets the footer label, input filters and back handling, and styles the
     * address checkbox label before logging the shown event.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  ChipFormBinding.inflate(inflater, container, false)

        // Button label depends on whether the screen runs inside PostJobV2Activity
        if (isPostJobV2) {
            binding.footerTextTwo.text = getString(R.string.contact_details_footer_first_job)
        } else {
            binding.footerTextTwo.text = getString(R.string.contact_details_footer_save)
        }

        // Filters go on at inflation time, so the prefilled text set later in onViewCreated also
        // passes through them.
        binding.etCompanyAddress.addTextFilterOne()
        binding.etFullName.addTextFilterOne()
        binding.etFullName.addTextFilterTwo()
        binding.etInterviewAddress.addTextFilterOne()

        // Registered with viewLifecycleOwner, so the callback goes away with the view. Back always
        // navigates up without saving.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        // Appends a fixed note on a new line to the checkbox's own label. The note is then found
        // again below so only it gets styled.
        val fullText =
            binding.choiceCheckBox.text.toString() +
                    "\n(People will see address only when you invite them for interview)"

        val spannable = SpannableStringBuilder(fullText)

        val infoText =
            "(People will see address only when you invite them for interview)"

        // indexOf returns -1 only when the note is not found.
        val startIndex = fullText.indexOf(infoText)

        // Three spans run from the start of the note to the end of the text: semi-bold, a resource
        // colour and 11 dp (the second AbsoluteSizeSpan argument means dip).
        // SPAN_INCLUSIVE_INCLUSIVE also stretches them over text inserted at either edge.
        if (startIndex > -1) {

            // Semi-bold typeface
            spannable.setSpan(
                StyledTypefaceSpan(requireContext().getTypefaceSemiBold()),
                startIndex,
                fullText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Muted colour
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131099764)),
                startIndex,
                fullText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Smaller text
            spannable.setSpan(
                AbsoluteSizeSpan(11, true),
                startIndex,
                fullText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            binding.choiceCheckBox.setText(spannable)
        } else {
            // Fallback that keeps the full label without any styling.
            binding.choiceCheckBox.setText(fullText)
        }

        // Kotlin's toString on a null receiver gives "null". Without a job post, job_edit and
        // job_id are therefore sent as the text "null".
        CommonUtils.trackFragmentEvent(this,
            AnalyticsEvent.CONTACT_DETAILS_SHOWN,
            mapOf(
                "page" to getFragmentStepName(this),
                "job_edit" to jobPost?.hasJobId().toString(),
                "job_id" to jobPost?.jobId.toString(),
                "screen_name" to getScreenNameForFragment(this),
                "is_first_job" to isPostJobV2.toString()
            )
        )

        return binding.root
    }

    /**
     * Reads only the newer chip group. Checks run in order chipThird, chipSeventh, chipEight, and
     * the first checked one wins. With none checked it returns COMPANY.
     */
    fun getUserType(): UserType {
        return when {
            binding.chipThird.isChecked -> UserType.COMPANY

            binding.chipSeventh.isChecked -> UserType.CONSULTANT

            binding.chipEight.isChecked -> UserType.BOTH

            else -> UserType.COMPANY // fallback
        }
    }

    /**
     * Logged on every pause, not only when the screen is left for good.
     */
    override fun onPause() {
        super.onPause()
        CommonUtils.trackFragmentEvent(this, AnalyticsEvent.CONTACT_DETAILS_PAGE_CLOSED)
    }

    /**
     * Fills six labels, hints and error texts from string templates with one word. For example,
     * "Consultancy" turns the name label into the consultancy form of contact_label_type_name.
     */
    fun applyUserTypeLabels(displayName: String) {

        binding.errorOne.text = getString(R.string.contact_error_type_name, displayName)

        binding.tvCompanyNameLabel.text = getString(R.string.contact_label_type_name, displayName)

        binding.etCompanyName.hint = getString(R.string.contact_hint_type_name, displayName)

        binding.valueTwo.text = getString(R.string.contact_label_type_details, displayName)

        binding.tvCompanyLocalityLabel.text = getString(R.string.contact_label_type_locality, displayName)

        binding.tvCompanyAddressLabel.text = getString(R.string.contact_label_type_address, displayName)
    }

    /**
     * Text and focus listeners are attached only after the prefill, so prefilled values do not
     * fire them; each prefill clears its error state by hand instead.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Full Name (User’s name)
        user.fullName?.let { fullName ->
            binding.etFullName.setText(fullName)
            // Resets the field and label style for the prefilled name.
            clearFullNameError()
        }

        // Company Name (Company mode)
        user.company?.let { company ->
            binding.etCompanyName.setText(company.companyName)
            // May be replaced below by the job's own address, which runs later and writes to the
            // same field.
            binding.etCompanyAddress.setText(company.companyAddress)

            clearCompanyNameError()
            clearCompanyAddressError()

        }

        when {
            // The same preference picks which chip group is shown here, which one is preselected
            // next, and whether userType is sent on save.
            AppPrefs.preferences.getBoolean("ab_consultant_questions", false) -> {
                binding.cgConsultant.show()
                binding.cgConsultantOld.setGone()
                binding.headerText.text = ContextCompat.getString(requireContext(), R.string.contact_header_hiring_for)
            }

            else -> {
                binding.cgConsultant.setGone()
                binding.cgConsultantOld.show()
                binding.headerText.text =
                    ContextCompat.getString(requireContext(), R.string.contact_header_consultancy)
            }
        }

        when {
            // The chip listeners are attached further down, so checking a chip here does not
            // trigger them. The layouts and labels are switched directly in each branch.
            AppPrefs.preferences.getBoolean("ab_consultant_questions", false) -> {
                when (user.isConsultant) {
                    true -> {
                        binding.cgConsultant.check(R.id.chipSeventh)
                        binding.layoutConsultant.show()
                        binding.llCompanyInterview.setGone()
                        applyUserTypeLabels("Consultancy")
                    }

                    false -> {
                        binding.cgConsultant.check(R.id.chipThird)
                        binding.llCompanyInterview.show()
                        binding.layoutConsultant.setGone()
                        applyUserTypeLabels("Company")
                    }

                    else -> {
                        // A null isConsultant hides the company block. Picking a chip later shows
                        // it again through the chip group listeners.
                        binding.llCompany.setGone()
                    }
                }
            }

            else -> {
                when (user.isConsultant) {
                    true -> {
                        binding.cgConsultantOld.check(R.id.chipFourth)
                        binding.layoutConsultant.show()
                        binding.llCompanyInterview.setGone()
                        applyUserTypeLabels("Consultancy")
                    }

                    false -> {
                        binding.cgConsultantOld.check(R.id.chipFirst)
                        binding.llCompanyInterview.show()
                        binding.layoutConsultant.setGone()
                        applyUserTypeLabels("Company")
                    }

                    else -> {
                        binding.llCompany.setGone()
                    }
                }
            }
        }

        // Job Address
        jobPost?.let { job ->
            job.jobAddress?.let { job ->

                binding.etCompanyAddress.setText(job)

                // Runs after the company prefill, so a job with its own address overrides the
                // company address.
                clearCompanyAddressError()
            }
        }

        binding.etInterviewAddress.addScopedTextChangedListener(lifecycleScope) {
            // Any edit clears errors on both interview address fields.
            clearInterviewAddressErrors()
        }

        // Checked only when focus leaves. Empty text is accepted, and 1 to 9 trimmed characters
        // are flagged. For example, "Block 4" has 7 characters and shows the error.
        binding.etInterviewAddress.setOnFocusChangeListener { _, hasFocus ->

            if (!hasFocus) {
                val text = binding.etInterviewAddress.text.toString().trim()

                if (text.isNotEmpty() && text.length < 10) {
                    binding.notesLayout.error =
                        getString(R.string.enter_valid_interview_address_valid)
                }
            }

        }

        // Only the empty case is handled on focus loss; it clears the error and resets the style.
        // Non-empty text is not checked here.
        binding.etCompanyInterviewAddress.setOnFocusChangeListener { _, hasFocus ->

            if (!hasFocus) {
                val descriptionText = binding.etCompanyInterviewAddress.text.toString().trim()
                // Empty is allowed: clear any previous error
                if (descriptionText.isEmpty()) {
                    binding.endLayout.error = null
                    binding.etCompanyInterviewAddress.setSuccessTextStyle()

                    binding.tvCompanyInterviewAddress.resetTextStyle(binding.etCompanyInterviewAddress.text.toString())
                }
            }

        }

        // Starts from the prefilled text and then changes only through the listener below.
        var name = binding.etFullName.text.toString()

        // ----------------------------
        // Name validation
        // ----------------------------
        binding.etFullName.addScopedTextChangedListener(lifecycleScope) { value ->
            clearFullNameError()
            // Keeps name in step with the field so the focus check reads the latest text.
            name = value
        }

        binding.etFullName.setOnFocusChangeListener { _, hasFocus ->

            if (!hasFocus) {
                // Empty after trimming shows the mandatory error. One to four characters show the
                // minimum length error; for example, "abcd" has 4 and fails, while "abcde" passes.
                val contactName = name.trim()

                if (contactName.isEmpty()) {
                    binding.locationLayout.error = getString(R.string.enter_name_mandatory)
                }

                // If length < 5, show error message
                else if (contactName.length < 5) {
                    binding.locationLayout.error = getString(R.string.enter_name_minimum_length)
                }
            }
        }

        // Local copy of the field text that the after-text listener updates for the focus check
        // below.
        var companyName = binding.etCompanyName.text.toString()

        // Suggests company names through the API within lifecycleScope. Picking a suggestion
        // clears the error.
        binding.etCompanyName.setAdapter(
            CompanyNameAdapter(
                requireContext(),
                lifecycleScope,
                apiInterface
            )
        )
        binding.etCompanyName.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ -> clearCompanyNameError() }

        binding.etCompanyName.addAfterTextChangedListener {
            clearCompanyNameError()
            companyName = it
        }

        // Uses the untrimmed length, so "ab cd" (5 characters with the space) passes and "abc"
        // fails.
        binding.etCompanyName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && companyName.length < 5) {
                binding.salaryLayout.error = getString(R.string.enter_valid_name_wrong_length)
            }
        }

        var companyAddress = binding.etCompanyAddress.text.toString()

        // Address validation
        binding.etCompanyAddress.addScopedTextChangedListener(lifecycleScope) { value ->
            clearCompanyAddressError()
            // Keeps companyAddress current for the focus check below.
            companyAddress = value
        }
        // Any edit clears the error and resets the style of the company interview address.
        binding.etCompanyInterviewAddress.addAfterTextChangedListener {
            binding.endLayout.error = null
            binding.etCompanyInterviewAddress.setSuccessTextStyle()

            binding.tvCompanyInterviewAddress.resetTextStyle(binding.etCompanyInterviewAddress.text.toString())
        }

        // Untrimmed length under 5 shows the address length error when focus leaves.
        binding.etCompanyAddress.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && companyAddress.length < 5) {
                binding.startLayout.error = getString(R.string.enter_valid_address_wrong_length)
            }
        }

        // Uses its own adapter instance with the same API-backed suggestions as the company name
        // field.
        binding.etClientName.setAdapter(
            CompanyNameAdapter(
                requireContext(),
                lifecycleScope,
                apiInterface
            )
        )
        binding.etClientName.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ -> clearClientNameError() }

        binding.etClientName.addAfterTextChangedListener {
            clearClientNameError()
        }

        // A blank client name (null, empty or spaces only) shows the select-client error on focus
        // loss.
        binding.etClientName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.etClientName.text.isNullOrBlank()) {
                binding.dateLayout.error = getString(R.string.select_client)
            }
        }

        // Editing locality text, including text set from the lookup below, clears its error.
        binding.etCompanyLocality.addTextChangedListener(
            afterTextChanged = {
                clearLocalityError()
            })

        // Only chipSeventh and chipThird change the layout. Other ids, such as chipEight or a
        // cleared selection, leave it as it was.
        binding.cgConsultant.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chipSeventh -> {
                    binding.llCompany.show()
                    binding.layoutConsultant.show()
                    binding.llCompanyInterview.setGone()
                    applyUserTypeLabels("Consultancy")
                }

                R.id.chipThird -> {
                    binding.llCompany.show()
                    binding.llCompanyInterview.show()
                    binding.layoutConsultant.setGone()
                    applyUserTypeLabels("Company")
                }
            }
        }

        // Same switching as the newer group, using chipFourth for consultancy and chipFirst for
        // company.
        binding.cgConsultantOld.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chipFourth -> {
                    binding.llCompany.show()
                    binding.layoutConsultant.show()
                    binding.llCompanyInterview.setGone()
                    applyUserTypeLabels("Consultancy")
                }

                R.id.chipFirst -> {
                    binding.llCompany.show()
                    binding.llCompanyInterview.show()
                    binding.layoutConsultant.setGone()
                    applyUserTypeLabels("Company")
                }
            }
        }

        // The locality field does not take typing on tap. Finger up asks the parent fragment, if
        // it is a LocationUpdateListener, to open the "city" picker.
        binding.etCompanyLocality.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {

                val parent = parentFragment
                if (parent is LocationUpdateListener) {
                    parent.openLocationBottomSheet("city")
                }
                // Consumes the up event even when the parent cannot open the picker.
                true
            } else {
                false
            }
        }

        // Reads the current fields rather than the cached local copies, trimmed. No validation
        // runs here.
        binding.saveNext.setThrottledClickListener(1000L) {
            val fullName = binding.etFullName.text.toString().trim()
            val enteredCompanyName = binding.etCompanyName.text.toString().trim()
            val enteredCompanyAddress = binding.etCompanyAddress.text.toString().trim()
            // With the checkbox unchecked, the company address is reused as the interview address.
            val interviewAddress = if (binding.choiceCheckBox.isChecked) {
                binding.etInterviewAddress.text.toString().trim()
            } else {
                enteredCompanyAddress
            }

            // With a job post, the job is updated first and the profile update runs from its
            // success callback. Without one, only the profile is updated.
            jobPost?.let {
                submitJobUpdate(
                    fullName,
                    enteredCompanyName,
                    enteredCompanyAddress,
                    interviewAddress,
                    it
                )
            } ?: submitProfileUpdate(
                fullName,
                enteredCompanyName,
                enteredCompanyAddress,
                interviewAddress
            )
        }

        // Interview Address

        jobPost?.let { job ->
            job.interviewAddress?.let { address ->
                binding.etInterviewAddress.setText(address)
                // The job's interview address prefills both interview fields.
                binding.etCompanyInterviewAddress.setText(address)

                // Checked when the job's interview and job addresses differ. The checkbox listener
                // is attached below, so the section's visibility is set here by hand.
                binding.choiceCheckBox.isChecked = jobPost?.interviewAddress != jobPost?.jobAddress

                if (binding.choiceCheckBox.isChecked) {
                    binding.llInterview.show()
                } else {
                    binding.llInterview.setGone()
                }

                clearInterviewAddressErrors()

            }
        }

        // Later toggles show or hide the separate interview address section.
        binding.choiceCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.llInterview.show()
            } else {
                binding.llInterview.setGone()
            }
        }

        // Closing chipSixth moves the older group back to chipFirst, which switches to company
        // mode.
        binding.chipSixth.setOnCloseIconClickListener {
            binding.cgConsultantOld.check(R.id.chipFirst)
        }

        // The loaded cities are only logged, as a count or a failure; they are not stored.
        locationVM.loadCities().observe(viewLifecycleOwner) { result ->
            result.onSuccess { cities ->
                Log.d("Cities_metadata", cities.size.toString())

            }

            result.onFailure {
                Log.d("Cities_metadata", "failed")
            }
        }

        user.company?.let {
            // Looks up the user's company locality by id as text. On success it fills
            // selectedLocality, which save sends as localityId.
            locationVM.getLocality(it.localityId.toString()).observe(viewLifecycleOwner) { result ->
                result.onSuccess { locality ->
                    selectedLocality = locality
                    binding.etCompanyLocality.setText(locality.name)
                }
            }
        }

        // Shown for every opening of the screen.
        binding.tvJobDetailsSaved.show()

        // Set at the end of view creation, after the label chosen in onCreateView.
        binding.footerTextTwo.text = getString(R.string.contact_details_footer_post)
    }

    /**
     * Like the other clear helpers, it removes the error, applies the success style and resets the
     * label style based on the field's current text.
     */
    fun clearClientNameError() {
        binding.dateLayout.error = null
        binding.etClientName.setSuccessTextStyle()

        binding.tvClientNameLabel.resetTextStyle(binding.etClientName.text.toString())
    }

    fun clearCompanyAddressError() {
        binding.startLayout.error = null
        binding.etCompanyAddress.setSuccessTextStyle()

        binding.tvCompanyAddressLabel.resetTextStyle(binding.etCompanyAddress.text.toString())
    }

    /**
     * Hides a separate error view instead of clearing a layout error, and applies the default
     * style rather than the success style.
     */
    private fun clearLocalityError() {

        binding.tvLocalityError.setGone()

        binding.etCompanyLocality.setDefaultTextStyle()

        binding.tvCompanyLocalityLabel.resetTextStyle(binding.etCompanyLocality.text.toString())
    }

    fun clearCompanyNameError() {
        binding.salaryLayout.error = null
        binding.etCompanyName.setSuccessTextStyle()

        binding.tvCompanyNameLabel.resetTextStyle(binding.etCompanyName.text.toString())
    }

    /**
     * Clears both interview address fields together, since each can hold the same address.
     */
    fun clearInterviewAddressErrors() {
        binding.notesLayout.error = null
        binding.etInterviewAddress.setSuccessTextStyle()

        binding.labelInterviewAddress.resetTextStyle(binding.etInterviewAddress.text.toString())

        binding.endLayout.error = null
        binding.etCompanyInterviewAddress.setSuccessTextStyle()

        binding.tvCompanyInterviewAddress.resetTextStyle(binding.etCompanyInterviewAddress.text.toString())
    }

    fun clearFullNameError() {
        binding.locationLayout.error = null
        binding.etFullName.setSuccessTextStyle()

        binding.tvFullNameLabel.resetTextStyle(binding.etFullName.text.toString())
    }

    /**
     * Shows a progress sheet, sends the profile and navigates up on the first emitted result of
     * any kind. isConsultant is true if chipSeventh, chipEight or chipFourth is checked, across
     * both groups.
     */
    fun submitProfileUpdate(
        fullName: String,
        companyName: String,
        companyAddress: String,
        interviewAddress: String
    ) {

        val progressDialogFragment = HiltBottomSheetFragment()
        progressDialogFragment.show(parentFragmentManager, "ProgressDialogFragment")

        // The sheet is held weakly so the observer does not keep it alive; if it was collected,
        // dismiss is skipped.
        val weakReferenceForProgressDialogFragment = WeakReference(progressDialogFragment)

        profileVM.createUpdateUser(
            jobPost?.jobId,
            name = fullName,
            cityId = selectedCity?.id,
            localityId = selectedLocality?.id,
            companyName = companyName,
            isPremiumUser = isPremiumUser,
            companyAddress = companyAddress,
            interviewAddress = interviewAddress,
            isConsultant = binding.chipSeventh.isChecked || binding.chipEight.isChecked || binding.chipFourth.isChecked,
            isOnboarded = true,
            userType = if (AppPrefs.preferences.getBoolean("ab_consultant_questions", false)) getUserType()
                .name else null
        ).observe(
            viewLifecycleOwner,
        ) {
            // The callback ignores the emitted value, so the screen closes whatever the result.
            weakReferenceForProgressDialogFragment.get()?.dismiss()

            findNavController().navigateUp()
        }

    }

    /**
     * Updates the job first and only then runs the profile update, which shows its own progress
     * sheet and closes the screen.
     */
    fun submitJobUpdate(
        fullName: String,
        companyName: String,
        companyAddress: String,
        interviewAddress: String,
        job: JobPost
    ){

        val progressDialogFragment = HiltBottomSheetFragment()
        progressDialogFragment.show(parentFragmentManager, "ProgressDialogFragment")

        val weakReferenceForProgressDialogFragment = WeakReference(progressDialogFragment)

        // first: success stream, second: failure stream
        val jobUpdate = jobPostVM.postJobUpdate(job)

        // Dismisses this call's sheet before submitProfileUpdate opens a new one.
        jobUpdate.first.observe(viewLifecycleOwner) {
            weakReferenceForProgressDialogFragment.get()?.dismiss()

            submitProfileUpdate(fullName, companyName, companyAddress, interviewAddress)
        }

        // On failure the sheet closes and the user stays on the form; the profile is not updated.
        jobUpdate.second.observe(viewLifecycleOwner) {
            weakReferenceForProgressDialogFragment.get()?.dismiss()

        }
    }
}
