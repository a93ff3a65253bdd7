/*
 * Shows the recruiter's profile on a Compose screen by copying fields from the user JSON stored in
 * preferences into the state of ProfileUiViewModel, which ProfileScreen reads. bindUser does that
 * copy. It runs when the view is built, when the profile-update fragment result arrives, after a
 * document sheet completes or is dismissed, and after a join response. Picking a photo goes
 * through an activity-result launcher, which starts a coroutine that copies the file and uploads
 * it while isUploading is true. The same flag also tracks loading of the allowed-documents
 * metadata, which fills allowedDocuments. Injection in onCreate has to come before any of this,
 * because bindUser and the observers use the injected objects.
 */
package com.lanletra.recruiter.ui.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.ui.DashboardViewModel
import Bb.RecruiterApi
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import app.database.RecruiterTypeConverters
import app.doc.upload.UploadDocumentSheet
import app.files.copyFile
import app.files.pickedFile
import app.common.observeResult
import app.ui.credits.CommonUtils.Companion.debugLog as logd
import app.ui.credits.trackFragmentEvent
import androidx.core.net.toFile
import app.premium.CreditSystemDialogFragment
import app.premium.DashboardAction
import app.session.BaseFragment
import app.storage.putString
import app.credits.ui.capitalize
import app.strings.isBlankOrNotApplicable
import app.ui.common.AppColors
import app.ui.text.Utils
import app.ui.text.getDocumentStatusMessage
import app.ui.text.trackScreen
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.CompanyLogoType
import app.util4.AppUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.metadata.Metadata
import Bb.ApiResult
import com.lanletra.recruiter.data.entities.metadata.CertificateData
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.data.viewModels.ShareViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.credits.ProfileCredCardUiState

class ProfileFragment : BaseFragment() {
    @Inject
    lateinit var profileVM: ProfileVM

    @Inject
    lateinit var metadataVM: MetadataVM

    @Inject
    lateinit var utils: Utils

    @Inject
    lateinit var recruiterApi: RecruiterApi

    private lateinit var user: User

    @Inject
    lateinit var converters: RecruiterTypeConverters

    /**
     * Holds the list from the last successful allowed-documents response; each non-null list
     * replaces the earlier contents instead of adding to them.
     */
    val allowedDocuments = ArrayList<Any>()

    private val candidateInviteVm: ProfileUiViewModel by viewModels()
    /**
     * Set on every bind to whether companyNameChangedString is non-blank.
     */
    private val companyNameChanged = mutableStateOf(false)

    private val shareVm: ShareViewModel by activityViewModels()

    private val dashboardVm: DashboardViewModel by viewModels()

    // Photo picker result handler
    private val creditReceiver = registerForActivityResult(GetContentContract()) { uri ->
        lifecycleScope.launch {
            // uploadProfilePhoto suspends, so it needs a coroutine; lifecycleScope cancels it when
            // the fragment is destroyed.
            uploadProfilePhoto(uri)
        }
    }

    // Compresses the picked image and uploads it as the profile photo
    private suspend fun uploadProfilePhoto(uri: Uri?) {
        // GetContent gives a null Uri when the picker is closed without a choice, and then nothing
        // is uploaded.
        uri ?: return

        try {
            val context = requireContext()
            val file = pickedFile(context, uri)
            // The upload works on a copy of the picked file made by copyFile, not on the content
            // Uri itself.
            val copied = copyFile(context, file) { }

            // The flag turns on only after the copy succeeds; if pickedFile or copyFile throws,
            // the exception is logged and the flag is never set.
            candidateInviteVm.isUploading.value = true

            // The block given to observeResult sets the uploading flag back to false.
            observeResult(profileVM.uploadFile(CompanyLogoType.PROFILE_PHOTO, copied)) {
                candidateInviteVm.isUploading.value = false
            }
        } catch (e: Exception) {
            logd(e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected fields are lateinit, and bindUser in onCreateView reads converters, so
        // injection must happen here, before the view is created.
        di.Injector.inject(this)
        trackScreen("Profile Screen")

        // The dashboard state is read only to log it.
        val state = dashboardVm.uiState.value

        logd(state.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        trackFragmentEvent(AnalyticsEvent.PROFILE_VIEWED)
        // The Compose content passes the fragment's navigation, payment, document and photo
        // actions into ProfileScreen as lambdas.
        val view = ComposeView(requireContext()).apply {
            setContent {
                ProfileScreen(
                    viewModel = candidateInviteVm,
                    onBackClick = { findNavController().navigateUp() },
                    onPremiumClick = { showPaymentPlan(DashboardAction.PLAN) },
                    onActivePlanClick = { showPaymentPlan(DashboardAction.VIEW_ACTIVE_PLAN) },
                    onEmailClick = {
                        val bundle = Bundle().apply {
                            putBoolean("goToEmail", true) // flag to trigger email view
                        }

                        setFragmentResult("com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", bundleOf())
                        findNavController().navigate(R.id.profilePersonalEditFragment, bundle)
                    },
                    onDocumentClick = {
                        showDocumentEditSheet(false)
                    },
                    onEditPersonalDetails = {
                        setFragmentResult("com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", bundleOf())
                        findNavController().navigate(R.id.profilePersonalEditFragment)
                    },
                    onChangePhotoConfirm = {
                        creditReceiver.launch("image/*")
                    },
                )
            }
        }
        // The first bind fills the view model state after setContent is set up, so the screen
        // starts with the stored user's values.
        bindUser()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The allowed-documents request is observed for the view lifecycle, and its Loading,
        // Success and ErrorResult states drive the shared uploading flag; other result types are
        // ignored.
        metadataVM.getListAllowedDocument(Metadata("list-allowed-documents", 1)).observe(viewLifecycleOwner) { result ->
            when(result) {
                is ApiResult.Loading -> {
                    candidateInviteVm.isUploading.value = true
                }
                is ApiResult.Success -> {
                    candidateInviteVm.isUploading.value = false
                    (result.data as CertificateData?)?.list?.let {
                        allowedDocuments.clear()
                        allowedDocuments.addAll(it)
                    }
                }
                is ApiResult.ErrorResult -> {
                    candidateInviteVm.isUploading.value = false
                }
                else -> {}
            }
        }

        // This listens on parentFragmentManager for the key this fragment sends before opening the
        // edit screen, and the edit screen sends once its save is stored. bindUser runs again and
        // the screen reflects the saved edits.
        parentFragmentManager.setFragmentResultListener(
            "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE", viewLifecycleOwner
        ) { _, _ ->
            bindUser()

            // The dashboard state is logged again after each rebind.
            val source = dashboardVm.uiState.value
            logd(source.toString())
        }

        parentFragmentManager.setFragmentResultListener(
            "com.lanletra.recruiter.OPEN_PERSONAL_DETAILS_BOTTOM_SHEET", viewLifecycleOwner
        ) { _, _ ->
        }

        // This result opens the document sheet in edit mode (true), while a document click on the
        // screen opens it with false.
        AppUtils.listenForFragmentResult(this, "com.lanletra.recruiter.change_document") { _, _ ->
            showDocumentEditSheet(true)
        }
    }

    private fun bindUser() {
        // The user is parsed from the JSON stored under "user_object" on each bind, so a bind after
        // a save shows what was saved.
        AppPrefs.preferences.getString("user_object", null)
            ?.let { user = converters.jsonToUser(it) }
        // The flow gets the newly parsed user, or keeps the previous one when the preference key
        // is missing.
        candidateInviteVm.userFlow.update { user }

        // Each field below is written only when it is non-null, so a null field leaves the value
        // from an earlier bind on screen.
        user.imageUrl?.let { candidateInviteVm.profileImage.value = it }
        user.fullName?.capitalize()?.let { candidateInviteVm.fullName.value = it }
        user.email?.let { candidateInviteVm.email.value = it }
        user.isEmailVerified?.let { candidateInviteVm.emailVerified.value = it }
        user.phone?.let { candidateInviteVm.phone.value = it }
        // A null hiringIn becomes an empty list, and entries are sorted by their toString text.
        candidateInviteVm.hiringIn.value = (user.hiringIn ?: emptyList()).sortedBy { it.toString() }
        val designation = user.designation
        val companyName = user.company?.companyName

        // For example, designation "Manager" and company "Acme" give "Working as Manager at Acme",
        // while a blank designation with "Acme" falls to "Working at Acme".
        candidateInviteVm.subtitle.value = when {
            // Case 1: Both exist
            !designation.isBlankOrNotApplicable() && !companyName.isBlankOrNotApplicable() -> "Working as $designation at $companyName"
            // Case 2: Only designation exists
            !designation.isBlankOrNotApplicable() -> "Working as $designation"
            // Case 3: Only company exists
            else -> "Working at $companyName"

        }
        candidateInviteVm.isConsultant.value = user.isConsultant

        // Credit information
        candidateInviteVm.creditState.update {
                // The card is rebuilt from preferences and keeps only the current expiryMessage; a
                // missing count reads as 0 and a missing expiry date as an empty string.
                ProfileCredCardUiState(
                    isBeta = AppPrefs.isCreditBetaUser(),
                    availableCredits = AppPrefs.getTotalAvailableCredits(),
                    expiringIn = AppPrefs.getSharedPrefs().getInt("creditsGettingExpired", 0),
                    expiryDate = AppPrefs.getSharedPrefs().getString("creditsDateOfExpiry", null) ?: "",
                    expiryMessage = it.expiryMessage
                )
            }
        // Contact details
        user.company?.companyEmail?.let { candidateInviteVm.companyEmail.value = it }
        user.company?.companyWebsite?.let { candidateInviteVm.companyWebsite.value = it }
        user.company?.companyAbout?.let { candidateInviteVm.companyAbout.value = it }
        // companySize is converted with toInt before it is stored in the view model.
        user.company?.companySize?.let { candidateInviteVm.companySize.value = it.toInt() }
        user.company?.companyAddress?.let { candidateInviteVm.companyAddress.value = it }
        user.company?.logoUrl?.let { candidateInviteVm.companyLogo.value = it }

        // Locality and city are added only when non-empty, each after a comma; address "A",
        // locality "B" and an empty city give "A, B". This combined value replaces the
        // companyAddress set above.
        var address = user.company?.companyAddress
        if (!user.company?.locality.isNullOrEmpty()){
            address = "$address, ${user.company?.locality}"
        }
        if (!user.company?.city.isNullOrEmpty()){
            address = "$address, ${user.company?.city}"
        }
        candidateInviteVm.companyAddress.value = address
        // The preference is written only for a non-blank string, and the flag on the next line
        // follows the same test.
        if(!user.companyNameChangedString.isNullOrBlank()){
            putString("company_name_change_string", user.companyNameChangedString)
        }
        companyNameChanged.value = !user.companyNameChangedString.isNullOrBlank()

        // The document block is shown only when the status is something other than "no_document"
        // and a document URL is present; otherwise hasDocument is false.
        if (user.company?.getDocumentStatusOrDefault() != "no_document"
            && !user.company?.documentUrl.isNullOrEmpty()
        ) {
            candidateInviteVm.hasDocument.value = true
            user.company?.filename?.let { candidateInviteVm.documentFileName.value = it.capitalize() }
            user.company?.documentLabel?.let { candidateInviteVm.documentLabel.value = it }
            user.company?.documentNo?.let { candidateInviteVm.documentNo.value = it }

            // Map status to color & text
            when (user.company?.getDocumentStatusOrDefault()) {
                "verified" -> {
                    candidateInviteVm.statusColor.value = AppColors.VERIFIED_COLOR
                    candidateInviteVm.statusBackgroundColor.value = AppColors.VERIFIED_BG_COLOR
                    candidateInviteVm.statusText.value = "Verified"
                }

                "in_progress" -> {
                    candidateInviteVm.statusColor.value = AppColors.IN_PROGRESS_COLOR
                    candidateInviteVm.statusBackgroundColor.value = AppColors.IN_PROGRESS_BG_COLOR
                    candidateInviteVm.statusText.value = "In progress"
                }

                "invalid" -> {
                    candidateInviteVm.statusColor.value = AppColors.IN_PROGRESS_COLOR
                    candidateInviteVm.statusBackgroundColor.value = AppColors.IN_PROGRESS_BG_COLOR
                    candidateInviteVm.statusText.value = "Invalid"
                }

                "under_review" -> {
                    candidateInviteVm.statusColor.value = AppColors.UNDER_REVIEW_COLOR
                    candidateInviteVm.statusBackgroundColor.value = AppColors.UNDER_REVIEW_BG_COLOR
                    candidateInviteVm.statusText.value = "Under Review"
                }

                "rejected" -> {
                    candidateInviteVm.statusColor.value = AppColors.REJECTED_COLOR
                    candidateInviteVm.statusBackgroundColor.value = AppColors.REJECTED_BG_COLOR
                    candidateInviteVm.statusText.value = "Rejected"
                }
            }

            // Only a rejected document gets a status message, built from the company by
            // getDocumentStatusMessage; every other status clears it.
            if (user.company?.getDocumentStatusOrDefault() == "rejected") {
                candidateInviteVm.statusMessage.value = getDocumentStatusMessage(user.company)
            } else {
                candidateInviteVm.statusMessage.value = ""
            }

            lifecycleScope.launch {
            }
        } else {
            candidateInviteVm.hasDocument.value = false
        }
    }

    /** A join request went out from JoinCompanyFragment: [message] is shown and the profile read again. */
    fun onSuccessJoinCompanyResponseReceived(message: String) {
        context?.let { app.ui.text.showToast(it, message) }
        // Each value the refreshUser LiveData emits triggers a rebind from the stored user JSON.
        profileVM.refreshUser().observe(viewLifecycleOwner) {
            bindUser()
        }
    }

    /**
     * showEditFlow is passed to the sheet under the same key that the change_document fragment
     * result uses.
     */
    private fun showDocumentEditSheet(showEditFlow : Boolean = false) {
        trackFragmentEvent(AnalyticsEvent.PROFILE_COMPANY_DOC_EDIT_CLICKED)

        UploadDocumentSheet().apply {
            arguments = bundleOf("com.lanletra.recruiter.change_document" to showEditFlow)
            // On completion the user is fetched again before the rebind. On dismissal only the
            // stored JSON is bound again.
            onCompleteCallback = {
                profileVM.refreshUser().observe(viewLifecycleOwner) {
                    bindUser()
                }
            }
            onDismissCallback = {
                bindUser()
            }
        }.show(
            parentFragmentManager, "EditDocumentBottomSheet"
        )
    }

    /**
     * When the credit dialog is dismissed, refreshUser is called. source tells the dialog whether
     * it was opened for the plan list or for the active plan.
     */
    private fun showPaymentPlan(sourceAction: DashboardAction) {
        val onUpdatePlanCallback: () -> Unit = {
            profileVM.refreshUser()//update plan
        }
        val dialog = CreditSystemDialogFragment().apply {
            onDismissCallback = onUpdatePlanCallback
            this.source = sourceAction
        }
        dialog.show(parentFragmentManager, "PaymentPlanFragment")
    }
}
