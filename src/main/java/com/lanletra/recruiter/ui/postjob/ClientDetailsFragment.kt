/*
 * Collects the client name and interview address for a job post and submits the post. onCreate
 * copies the navigation arguments into fields and loads the user from preferences. onCreateView
 * picks the note text and registers back handling and analytics. onViewCreated wires both inputs
 * so each edit is written into jobPost, adds one chip per saved company client, and locks the name
 * on an existing post that is not being edited. postJob sends the post through jobPostVM behind a
 * progress sheet and passes a successful response to JobPostSuccessHandler, while validateInputs
 * checks the name before the address.
 */
package com.lanletra.recruiter.ui.postjob

import app.companysearch.CompanyNameAdapter
import app.ui.credits.CommonUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import Bb.RecruiterApi
import com.appsflyer.AppsFlyerLib
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.verification.Client
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.databinding.FragmentJobPostClientDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.database.RecruiterTypeConverters
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.ui.text.addRegexFilter
import app.ui.text.addAfterTextChangedListener as afterTextChanged
import app.ui.text.applyForegroundColor
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.ui.text.getTypefaceSemiBold
import app.ui.text.resetTextStyle
import app.ui.text.setGone
import app.ui.text.setSuccessTextStyle
import app.ui.text.setThrottledClickListener
import app.ui.text.addTextFilterOne as setupInputField
import app.ui.text.shake
import app.ui.text.show
import app.ui.text.trackScreen
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import util.PreferenceUtils
import app.common.UiUtils
import app.strings.isBlankOrNotApplicable
import app.company.data.MetadataViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.postjob.ui.HiltClientDetailsFragment as Hilt_ClientDetailsFragment
import app.postjob.ui.ClientDetailsFragmentArgs
import app.postjob.ui.ClientDetailsLambda
import app.postjob.ui.JobPostSuccessHandler

@AndroidEntryPoint
class ClientDetailsFragment : Hilt_ClientDetailsFragment() {

    val viewModel: MetadataViewModel by viewModels()

    private val args: ClientDetailsFragmentArgs by navArgs()

    @Inject
    lateinit var  apiInterface:RecruiterApi

    var profileVM: ProfileVM? = null
    var metadataVM: MetadataVM? = null
    @Inject
    lateinit var jobPostVM: JobPostVM
    lateinit var binding: FragmentJobPostClientDetailsBinding
    val planType = "free"
    @Inject
    lateinit var converters:RecruiterTypeConverters;

    /**
     * Set when a client chip is tapped, or in onViewCreated when a saved client's id equals
     * jobPost.clientId.
     */
    var selectedClient: Client? = null

    /**
     * Taken from the navigation arguments; postJob stores it in preferences as false when null,
     * and only for posts that are not edits.
     */
    var allowDuplicatePost: Boolean? = null
    var isFirstJob: Boolean = false
    var jobPost: JobPost? = null
    var isJobEdit: Boolean = false
    private var isDraftSaved: Boolean = false

    /**
     * Assigned in onCreate only when the "user_object" preference holds a value; both view
     * callbacks read it.
     */
    lateinit var user:User;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("Recruiter Information Screen")

        // The argument may be null; the text listeners then create an empty JobPost on the first
        // edit.
        jobPost = args.jobPost
        isDraftSaved = args.isContactDetails
        args.isWhatsAppEnable
        allowDuplicatePost = args.allowDuplicate
        isJobEdit = args.isJobRepost
        // True only when the hosting activity is PostJobV2Activity, which selects the first-job
        // note.
        isFirstJob = requireActivity() is PostJobV2Activity
        AppPrefs.preferences.getString("user_object", null)?.let {
            user = converters.jsonToUser(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobPostClientDetailsBinding.inflate(inflater, container, false)
        // The first-job note takes precedence over the consultant check, and an isConsultant of
        // null gets the plain note.
        if (isFirstJob) {
            binding.tvNote.text = getString(R.string.client_details_note_first_job)
        } else {
            if (user.isConsultant == true) {
                binding.tvNote.text = getString(R.string.client_details_note_consultant)
            } else {
                binding.tvNote.text = getString(R.string.client_details_note)
            }
        }
        binding.etClientName.setupInputField()
        binding.etInterviewAddress.setupInputField()
        // The callback is bound to viewLifecycleOwner, so it is removed with the view; back simply
        // pops this destination.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
        // With no jobPost, hasJobId() is never called and "job_edit" is sent as the string "null".
        CommonUtils.trackFragmentEvent(
            this,
            AnalyticsEvent.CLIENT_DETAILS_SHOWN,
            mapOf(
                Pair("page", getFragmentStepName(this)),
                Pair("screen_name", getScreenNameForFragment(this)),
                Pair("is_first_job", isFirstJob.toString()),
                Pair("job_edit", jobPost?.hasJobId().toString())
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // New or flagged posts read "Continue" for credit-beta users, flagged posts or drafts, and
        // "Finish" otherwise. Saved, unflagged posts read "Save". For example, a post without a
        // job id from a user who is not in the credit beta reads "Finish".
        binding.saveNext.text = if (jobPost?.isFlagged == true || jobPost?.hasJobId() != true) {
            if (AppPrefs.preferences.getBoolean("isCreditBetaUser", false) || jobPost?.isFlagged == true || jobPost?.isDraft == true) "Continue" else "Finish"
        } else "Save"

        binding.tvJobDetailsSaved.show()
        val autoCompleteAdapter =
            CompanyNameAdapter(
                requireContext(),
                lifecycleScope,
                apiInterface
            )
        binding.etClientName.setAdapter(autoCompleteAdapter)
        // Picking a suggestion stores its text as clientName and creates jobPost if it is missing.
        binding.etClientName.setOnItemClickListener { parent, _, position, _ ->
            val selectedSuggestion = parent.getItemAtPosition(position) as String

            if (::binding.isInitialized) {
                binding.tvNote.show()
            }
            if (jobPost == null) {
                jobPost = JobPost()
            }
            jobPost!!.clientName= selectedSuggestion
        }
        // Each change copies the text into jobPost.clientName. jobPost.clientId is left as it was,
        // so typing over a chosen client keeps the old id.
        binding.etClientName.afterTextChanged {
            if (::binding.isInitialized) {
                binding.tvNote.show()
            }
            if (jobPost == null) {
                jobPost = JobPost()
            }
            jobPost!!.clientName= it

        }
        // Gaining focus clears any error. Leaving the field empty shows the empty-name error and
        // shakes the field.
        binding.etClientName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearClientNameError()
            } else {
                if (binding.etClientName.text?.isNotEmpty() == true) {
                    clearClientNameError()
                } else if (binding.etClientName.text?.isEmpty() == true) {
                    binding.tilClientName.error =
                        getString(R.string.error_empty_client_name)
                    binding.etClientName.shake()
                }
            }
        }
        // Mirrors the client name listener, writing the text into jobPost.interviewAddress.
        binding.etInterviewAddress.afterTextChanged {
            if (::binding.isInitialized) {
                binding.tvNote.show()
            }
            if (jobPost == null) {
                jobPost = JobPost()
            }
            jobPost!!.interviewAddress= it
        }
        // Same rule as the name field, except the layout is shaken rather than the text field.
        binding.etInterviewAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearInterviewAddressError()
            } else {
                if (binding.etInterviewAddress.text?.isNotEmpty() == true) {
                    clearInterviewAddressError()
                } else if (binding.etInterviewAddress.text?.isEmpty() == true) {
                    binding.tilInterviewAddress.error =
                        getString(R.string.error_empty_interview_address)
                    binding.tilInterviewAddress.shake()
                }
            }
        }
        // Clearing first keeps a re-created view from doubling the chips.
        binding.cgClients.removeAllViews()
        user.company?.clients?.forEach {
            val client = it
            // A client matching the post's clientId prefills both fields and hides the whole chip
            // group. The post's own full address wins unless it is blank or not applicable.
            val isSelected = client.id == jobPost?.clientId
            val name = client.clientName
            if (isSelected) {
                selectedClient = client
                binding.etClientName.setText(name)
                binding.etInterviewAddress.setText(if (jobPost?.fullInterviewAddress.isBlankOrNotApplicable()) client.clientAddress else jobPost?.fullInterviewAddress)
                binding.cgClients.setGone()
            }
            val chip = Chip(context, null).apply {
                setEnsureMinTouchTargetSize(false)
                setChipBackgroundColorResource(R.color.grey_dark)
                setChipStrokeColorResource(R.color.md_theme_light_outline)
                setChipStrokeWidthResource(R.dimen.chip_stroke_width)
                typeface = getTypefaceSemiBold(requireContext())
                setTextColor(getColor(requireContext(), R.color.grayText))
                text = name
                // Taps within 1000 ms are dropped. Setting the text fires the listeners above, so
                // jobPost.clientName and interviewAddress follow the chip.
                setThrottledClickListener(1000) {
                    selectedClient = client
                    binding.etClientName.setText(name)
                    // Unlike the prefill above, a null address from the post becomes an empty
                    // string here.
                    binding.etInterviewAddress.setText(
                        if (jobPost?.fullInterviewAddress.isBlankOrNotApplicable()) client.clientAddress else jobPost?.fullInterviewAddress ?: ""
                    )
                }
            }
            binding.cgClients.addView(chip)
        }
        // The submit: a post that needs its plan picked (credit-beta) or a team member's goes on to
        // the plan page, any other is posted here.
        binding.saveNext.setThrottledClickListener(1000, ClientDetailsLambda(this, 3))
        // Free-typed values are restored only when no saved client is linked; a linked client was
        // already filled in by the chip loop.
        if (jobPost?.clientId == null) {
            jobPost?.clientName?.let {
                binding.etClientName.setText(it)
            }
            jobPost?.interviewAddress?.let {
                binding.etInterviewAddress.setText(it)
            }
        }
        // Input is limited to letters, digits, space and the characters / . _ , & -.
        binding.etInterviewAddress.addRegexFilter(Regex("^[a-zA-Z0-9/. _,&-]*"))
        binding.etClientName.addRegexFilter(Regex("^[a-zA-Z0-9/. _,&-]*"))
        // A saved post that is neither being edited nor a draft shows a lock icon at the end of
        // the name field and disables it.
        if ((jobPost?.hasJobId() == true && !isJobEdit) && (jobPost?.isDraft != true && jobPost?.isDraft != true)) {
            binding.etClientName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.vector_lock,
                0
            )
            binding.etClientName.isEnabled = false
        }
    }


    /**
     * A null post returns without showing anything.
     */
    fun postJob(jobPost: JobPost?, isDraft: Boolean, isEdit: Boolean) {
        if (jobPost == null) {
            return
        }
        // The id is captured before a draft clears it. The request then carries no id, while the
        // success handler still receives the old one.
        val jobId = jobPost.jobId
        if (isDraft) {
            jobPost.jobId = null
        }
        // The sheet is only weakly referenced afterwards, so the observers below do not keep a
        // dismissed sheet alive.
        val fm = parentFragmentManager
        val prograssDialog = ProgressDialogFragment()
        if (fm != null) prograssDialog.show(fm, "ProgressDialogFragment")
        val weakReference: WeakReference<ProgressDialogFragment> =
            WeakReference<ProgressDialogFragment>(prograssDialog)
        if (!isEdit) PreferenceUtils.set(AppPrefs.preferences, "allow_duplicate_job_post", allowDuplicatePost ?: false)
        // The event name is derived from the category. For example, "Sales & Marketing" becomes
        // "SALES___MARKETING" and then "jp_SALES_MARKETING", and it is logged as
        // "af_jp_SALES_MARKETING". A null category gives "jp_null".
        val category = jobPost.categoryName?.replace(Regex("[^a-zA-Z0-9_-]"), "_")?.uppercase()
        val event = "jp_$category".replace(Regex("_+"), "_")

        // Replaces the company name placeholder in the generated description
        val addressKeyword = "&lsqb;&midast;&midast;company&lowbar;name&lowbar;label&midast;&midast;&rsqb;"
        // The marker is replaced with "at " plus the client name, so a client named "Bluefin"
        // gives "at Bluefin". A null name leaves only "at ".
        if (jobPost.enhancedJobDescription?.contains(addressKeyword) == true) {
            jobPost.enhancedJobDescription = jobPost.enhancedJobDescription!!.replace(addressKeyword, "at " + (jobPost.clientName ?: ""))
        }
        AppsFlyerLib.getInstance().logEvent(requireContext(),"af_"+ event, null)

        val result = jobPostVM.postJobV5(jobPost)
        // A null success flag counts as failure. A saved post ends as page two's does (kind 0), but
        // the dialog is dismissed either way.
        result.first.observe(viewLifecycleOwner) {
            // A value that is not a ResponseData, or one with a null status, counts as failure.
            val success = (it as? com.lanletra.recruiter.base.network.ResponseData<*>)?.status ?: false
            if (success) {
                JobPostSuccessHandler(this, jobPost, isEdit, jobId, weakReference, 0).invoke(it)
            }
            weakReference.get()?.dismiss()
        }

        // Any emission on the second stream dismisses the sheet if it is still referenced.
        UiUtils.observeLiveData(this, result.second) {
            if(weakReference.get() != null) {
                weakReference.get()!!.dismiss()
            }
        }
    }


    /**
     * Removes the error, applies the success style to the field, and resets the label style from
     * the current text.
     */
    fun clearClientNameError() {
        binding.tilClientName.error = null
        binding.etClientName.setSuccessTextStyle()
        binding.tvClientNameLabel.resetTextStyle(binding.etClientName.text.toString())
    }

    fun clearInterviewAddressError() {
        binding.tilInterviewAddress.error = null
        binding.etInterviewAddress.setSuccessTextStyle()
        binding.labelInterviewAddress.resetTextStyle(binding.etInterviewAddress.text.toString())
    }


    /**
     * The name is checked first. When it is empty, the address is not examined, so at most one
     * error appears at a time. An empty address colours its label instead of shaking.
     */
    fun validateInputs(): Boolean {
        return if (binding.etClientName.text.isNullOrEmpty()) {
            binding.tilClientName.error = getString(R.string.error_empty_client_name)
            binding.tilClientName.shake()
            false
        } else {
            clearClientNameError()
            if (binding.etInterviewAddress.text.isNullOrEmpty()) {
                binding.tilInterviewAddress.error = getString(R.string.error_empty_interview_address)
                binding.labelInterviewAddress.applyForegroundColor()
                false
            } else {
                clearInterviewAddressError()
                true
            }
        }
    }
}
