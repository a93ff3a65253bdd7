/*
 * Shows a dialog for editing the signed-in user's name, email, company, title and phone, filled in
 * from the user stored in preferences. onCreate loads that user and the company label, and
 * onViewCreated fills the fields, then attaches change listeners that track whether the email or
 * company differs from the stored values. Those flags drive the re-verify notice in
 * updateVerificationMessage and decide which fields the update request sends. On a successful save
 * the dialog passes the returned user to onSave, re-reads the profile through the activity, and
 * then posts a fragment result.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.ui.credits.trackFragmentEvent
import app.companysearch.CompanyNameAdapter
import app.credits.sheets.HiltBottomSheetFragment
import app.database.RecruiterTypeConverters
import app.dashboard3.DashboardAction
import com.lanletra.recruiter.ui.DashboardActivity
import app.dialog.BaseDialogFragment
import app.dashboard3.EmailChangeListener
import app.databinding.ClientDetailsBinding
import Bb.RecruiterApi
import app.ui.text.trackScreen
import app.ui.text.show
import app.ui.text.setGone as gone
import app.ui.text.setThrottledClickListener
import app.ui.text.Utils
import app.ui.text.addTextFilterOne as makeItCapitalize
import app.ui.text.addRegexFilter
import app.ui.text.addAfterTextChangedListener
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.enums.UserType
import Bb.ApiResult
import com.lanletra.recruiter.data.viewModels.ProfileVM
import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PersonalDetailsFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView, so onViewCreated and updateVerificationMessage rely on the view having
     * been inflated first.
     */
    lateinit var binding: ClientDetailsBinding

    @Inject
    lateinit var profileVM: ProfileVM
    /**
     * Holds "Company" until onCreate replaces it with the stored user's entityType. It fills the
     * info text, the company hint and the lowercased re-verify messages.
     */
    private var companyLabel: String

    @Inject
    lateinit var apiInterface: RecruiterApi

    @Inject
    lateinit var converters: RecruiterTypeConverters

    @Inject
    lateinit var utils: Utils

    var user: User? = null
    /**
     * Mirrors the email flag kept inside onViewCreated, so the submit lambda reads the latest
     * value.
     */
    var emailChanged = false
    var sessionManager: DashboardAction? = null
    var navigationHelper: EmailChangeListener? = null
    /** Set by DashboardActivity.showPersonalDetails: the saved user, and the way to email verification. */
    var onSave: (User) -> Unit = {}
    var onVerifyEmail: () -> Unit = {}

    init {
        companyLabel = "Company"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        trackScreen(this, "Personal Details Screen")
        super.onCreate(savedInstanceState)
        di.Injector.inject(this)
        // With no stored user JSON, user stays null, the fields stay empty and companyLabel keeps
        // its default.
        val userJson = AppPrefs.preferences.getString("user_object", null)
        if (userJson != null) {
            user = converters.jsonToUser(userJson)
            companyLabel = user!!.entityType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in the field as well as returned, because later callbacks reach the views only
        // through the field.
        val binding = ClientDetailsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackFragmentEvent(
            this,
            AnalyticsEvent.PERSONAL_DETAILS_SHOWN
        )

        // The close icon and the cancel chip both go through the back dispatcher. Each ignores a
        // repeat tap within 1000 ms.
        binding.cross.setThrottledClickListener(1000L) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.cancelChip.setThrottledClickListener(1000L) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.etUserName.apply {
            makeItCapitalize()
            // The pattern allows only ASCII letters and spaces.
            addRegexFilter(Regex("^[a-zA-Z ]*"))
        }

        val adapter = CompanyNameAdapter(requireContext(), lifecycleScope, apiInterface)
        binding.etCompanyName.setAdapter(adapter)

        binding.etRecruiterTitle.apply {
            makeItCapitalize()
        }

        // Prefilling happens before the change listeners below are attached, so loading the stored
        // values does not mark anything as changed.
        user?.let { user ->
            binding.etUserName.setText(user.fullName ?: "")
            binding.etEmailId.setText(user.email ?: "")
            binding.etCompanyName.setText(user.company?.companyName)
            binding.etRecruiterTitle.setText(user.designation)
            binding.etPhoneNo.setText(user.phone)
        }

        binding.tvCompanyInfo.text = getString(R.string.please_share_your_personal_details, companyLabel)
        binding.etCompanyName.hint = getString(R.string.company_name_headline, companyLabel)

        // These locals are captured by the listeners and the submit lambda, and are reset each
        // time the view is created.
        var companyChanged = false
        var emailIdChanged = false

        binding.etEmailId.addAfterTextChangedListener{
            emailIdChanged = binding.etEmailId.text.toString().trim() != user?.email
            emailChanged = emailIdChanged
            updateVerificationMessage(emailIdChanged, companyChanged)
        }

        binding.etCompanyName.addAfterTextChangedListener {
            // Both sides are trimmed. If the user has no company, the right side is null, so any
            // text, even empty, counts as a change.
            companyChanged = binding.etCompanyName.text.trim().toString() != user?.company?.companyName?.trim()
            updateVerificationMessage(emailIdChanged, companyChanged)
        }

        binding.etPhoneNo.addAfterTextChangedListener {
        }

        binding.etCompanyName.setOnItemClickListener { _, _, _, _ ->
        }

        // The name and company are trimmed but the email and title are sent as typed. The company
        // is sent only when it has changed, and emailChanged is sent as true or null, never false.
        val submitPersonalDetails = {
            val userName = binding.etUserName.text.toString().trim()
            val company = binding.etCompanyName.text.trim().toString()
            val emailId = binding.etEmailId.text.toString()
            val recruiterTitle = binding.etRecruiterTitle.text.toString()

            trackFragmentEvent(
                this@PersonalDetailsFragment,
                AnalyticsEvent.PERSONAL_DETAILS_UPDATE_CLICKED,
                mapOf<String, String?>(
                    "user_name" to userName,
                    "email_id" to emailId,
                    "company_name" to company,
                    "recruiter_title" to recruiterTitle,
                )
            )
            val descriptionDialog = HiltBottomSheetFragment()
            parentFragmentManager?.let { descriptionDialog.show(it, "ProgressDialogFragment") }
            val dialogReference = WeakReference(descriptionDialog)

            profileVM.createUpdateUser(
                fullName = userName,
                companyName = if(companyChanged) company else null,
                emailChanged = if(emailChanged) true else null,
                email = emailId,
                designation = recruiterTitle,
            ).observe(
                viewLifecycleOwner,
                Observer<Any?> { listResource: Any? ->
                    when (listResource) {
                        is ApiResult.Success -> {
                            try {
                                // The progress sheet is held through a WeakReference, so the
                                // observer does not keep it alive.
                                dialogReference.get()?.dismissAllowingStateLoss()
                                trackFragmentEvent(
                                    this@PersonalDetailsFragment,
                                    AnalyticsEvent.PERSONAL_DETAILS_SUCCESS
                                )
                                // Set on every success, whether or not the email changed.
                                sessionManager?.emailChanged=true
                                (listResource.data as User?)?.let(onSave)
                                // Captured before the activity callback so the result goes to this
                                // fragment's parent manager.
                                val fragmentManager = parentFragmentManager
                                (requireActivity() as DashboardActivity).apply {
                                    // Once the profile read again is stored, the profile screen
                                    // is told to show it.
                                    viewModel.getUserProfile(true).observe(this) {
                                        // Posted on every emission of the re-read profile, with an
                                        // empty bundle.
                                        fragmentManager.setFragmentResult(
                                            "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", Bundle()
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception in the success path is only printed, and the
                                // dialog stays open.
                                e.printStackTrace()
                            }
                        }

                        is ApiResult.ErrorResult -> {
                            // On failure the fields keep what the user typed, so the update can be
                            // retried.
                            dialogReference.get()?.dismissAllowingStateLoss()
                            trackFragmentEvent(
                                this@PersonalDetailsFragment,
                                AnalyticsEvent.PERSONAL_DETAILS_FAIL
                            )
                        }

                        else -> {

                        }
                    }
                }
            )
        }
        // The submit lambda is passed to ProfileFormAction, and taps are throttled at 1000 ms.
        binding.updateChip.setThrottledClickListener(1000L, ProfileFormAction(this, submitPersonalDetails, 0))
        // A missing user type is treated as a recruiter
        if ((UserType.fromString(user?.userType) ?: UserType.RECRUITER) in arrayOf(UserType.RECRUITER)) {
            // Only recruiters can edit the company name; the field is disabled for any other user
            // type.
            binding.etCompanyName.isEnabled = true
        } else {
            binding.etCompanyName.isEnabled = false
        }
    }

    /**
     * Called from both listeners with the current flags. With companyLabel "Agency" and both flags
     * true, the text ends "email id and agency document." With neither flag set, the view is
     * hidden and the text cleared.
     */
    fun updateVerificationMessage(emailChanged: Boolean, companyChanged: Boolean) {
        binding.tvMsg.apply {
            text = when {
                emailChanged && companyChanged -> {
                    show()
                    "Please note: You will need to re-verify the email id and ${companyLabel.lowercase(Locale.getDefault())} document."
                }

                emailChanged -> {
                    show()
                    "Please note: You will need to re-verify the email id."
                }

                companyChanged -> {
                    show()
                    "Please note: You will need to re-verify the ${companyLabel.lowercase(Locale.getDefault())} document."
                }

                else -> {
                    gone()
                    ""
                }
            }
        }
    }

}
