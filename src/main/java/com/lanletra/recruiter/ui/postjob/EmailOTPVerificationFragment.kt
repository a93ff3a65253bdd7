/*
 * Runs the e-mail OTP step. onCreate reads whether a mail was already sent and loads the stored
 * user into the ResendTimerViewModel, onCreateView renders the Compose screen over that view
 * model, and onViewCreated collects its resend and verification state. Submitting sends the e-mail
 * through ProfileVM.createUpdateUser behind a progress dialog. The result handlers get this
 * fragment plus a weak reference to the dialog, so they can call the public methods here. A
 * personal address goes through a SignInDialogFragment instead of the resend timer, and both
 * dialogs are dismissed before moving on to the verified screen.
 */
package com.lanletra.recruiter.ui.postjob

import app.brinodor.FunctionObserver
import I0.UiHelpers
import navigation.handlers.BackPressHandler
import app.async.CoroutineLauncher
import T5.PersonalEmailUtils
import app.postjob.ui.EmailOtpResultHandler
import app.postjob.ui.EmailVerifyLifecycleCollector
import app.postjob.ui.EmailVerifyStartedCollector
import app.postjob.ui.FragmentActionListener
import app.postjob.ui.OtpEmailResultHandler
import app.postjob.ui.SuspendFetchCoroutine
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.viewModels.OtpEmailViewModel
import com.lanletra.recruiter.data.viewModels.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import gg.ArrayUtils2
import app.auth2.ComposeDialogFragment
import app.auth2.ResendTimerViewModel
import app.auth2.SignInDialogFragment
import app.util4.AppUtils
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import app.ui.text.CommonUtilsKt
import app.ui.text.Utils
import app.di3.ActionGlobalDocumentVerification
import app.di3.ActionGlobalEmailVerifiedFragment
import app.common.UiUtils

@AndroidEntryPoint
class EmailOTPVerificationFragment : Fragment() {

    @Inject
    lateinit var otpEmailViewModel: OtpEmailViewModel

    @Inject
    lateinit var profileVM: ProfileVM

    @Inject
    lateinit var utils: Utils

    val viewModel: ResendTimerViewModel by viewModels()

    /**
     * The sign-in dialog is kept so navigateToEmailVerified can dismiss it; it stays null until
     * showVerificationDialog runs.
     */
    private var verificationDialog: SignInDialogFragment? = null
    private var composeDialog: ComposeDialogFragment? = null
    /**
     * Taken from the fragment arguments in onCreate, and false when the argument is absent.
     */
    private var isEmailSent = false
    /**
     * The stored user loaded in onCreate; its email seeds the view model and its company document
     * status decides navigateToDocumentVerification.
     */
    private var user: User? = null

    /** The OTP screen's state, under the name the result handlers and the screen content use. */
    val emailViewModel: ResendTimerViewModel
        get() = viewModel

    /** The personal-e-mail confirmation dialog while it shows (dismissed before navigating on). */
    var progressDialog: ComposeDialogFragment?
        get() = composeDialog
        set(value) {
            composeDialog = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 3))

        // Observe UI states
        val canResend = viewModel.canResend
        // Both collectors run in the view lifecycle scope, so they stop with the view and start
        // again with a new one.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            EmailVerifyLifecycleCollector(this, canResend, null, this),
            3
        )

        val isVerificationSuccessful = viewModel.isVerificationSuccessful
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            EmailVerifyStartedCollector(this, isVerificationSuccessful, null, this),
            3
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isEmailSent = arguments?.getBoolean("com.lanletra.recruiter.EXTRA_IS_EMAIL_SEND", false) ?: false
        // Blocks until the suspend fetch returns; a null user or a null email skips the view-model
        // setup below.
        user = CoroutineLauncher.runBlocking(EmptyCoroutineContext, SuspendFetchCoroutine(2, null)) as User?
        user?.email?.let { email ->
            viewModel.isSending.value = PersonalEmailUtils.isPersonal(email)
            viewModel.email.value = email
        }
        // Only when a mail was already sent: a personal address opens the confirmation dialog, any
        // other shows loading and starts the resend countdown.
        if (isEmailSent) {
            if (viewModel.isSending.value) {
                showVerificationDialog(true)
            } else {
                viewModel.isLoading.value = true
                viewModel.startResendTimer()
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EmailOTPVerificationScreen(
                    viewModel,
                    onEmailSubmitClicked = {
                        this@EmailOTPVerificationFragment.submitOtp()
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new progress dialog is shown on every resume, and the handler holds it only weakly so
        // it does not keep a dismissed dialog alive.
        val progressDialog = ProgressDialogFragment()
        progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
        val progressDialogRef = WeakReference<ProgressDialogFragment?>(progressDialog)
        profileVM.userProfile.observe(
            viewLifecycleOwner,
            FunctionObserver(EmailOtpResultHandler(this, progressDialogRef), 7)
        )
    }

    fun submitOtp() {
        if (utils.isNetworkConnected()) {
            val email = viewModel.email.value
            // The flag is cleared before the empty check, so an empty email still resets it and
            // then does nothing more, with no message.
            viewModel.isSubmitting.value = false
            if (email.isNotEmpty()) {
                val progressDialog = ProgressDialogFragment()
                progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                val progressDialogRef = WeakReference(progressDialog)
                // Each submit starts a new request with its own observer, and the handler is given
                // the email that was sent.
                profileVM.createUpdateUser(email = email)
                    .observe(
                        viewLifecycleOwner,
                        FunctionObserver(OtpEmailResultHandler(progressDialogRef, this, email), 7)
                    )
            }
        } else {
            // When offline, only a toast is shown and the submitting flag is left as it was.
            CommonUtilsKt.showToast(requireContext(), getString(R.string.error_no_internet))
        }
    }

    fun navigateToEmailVerified(isPersonalEmail: Boolean) {
        verificationDialog?.dismiss()
        composeDialog?.dismiss()
        // The REFRESH_DASHBOARD fragment result is posted before this screen is left.
        AppUtils.notifyFragmentResult(this, "REFRESH_DASHBOARD")
        UiHelpers.navController(this).u()
        // setIsPersonalEmail passes the flag on as a navigation argument.
        val action = ActionGlobalEmailVerifiedFragment().setIsPersonalEmail(isPersonalEmail)
        AppUtils.navigate(this, action)
    }

    /** The code was verified: go on to the verified screen ([isPersonalEmail] as it was sent). */
    fun sendVerificationResult(isPersonalEmail: Boolean) {
        navigateToEmailVerified(isPersonalEmail)
    }

    fun navigateToDocumentVerification() {
        UiHelpers.navController(this).u()
        // Document verification is only needed while the company documents are missing or rejected
        val pendingStatuses = arrayOf("no_document", "rejected")
        val status = user?.company?.documentStatus
        // Any other status skips navigation, though the nav controller call above has already run
        // either way.
        if (ArrayUtils2.contains(status, pendingStatuses)) {
            AppUtils.navigate(this, ActionGlobalDocumentVerification())
        }
    }


    fun showVerificationDialog(isEmailSent: Boolean) {
        val dialog = SignInDialogFragment()
        verificationDialog = dialog
        // The dialog gets the same EXTRA_IS_EMAIL_SEND key that this fragment reads from its own
        // arguments.
        dialog.arguments = UiUtils.bundleOf(Pair("com.lanletra.recruiter.EXTRA_IS_EMAIL_SEND", isEmailSent))
        // Both callbacks route back into this fragment through FragmentActionListener and are told
        // apart only by its second argument.
        verificationDialog?.onDismissCallback = FragmentActionListener(this, 0)
        verificationDialog?.signInClient = FragmentActionListener(this, 1)
        // Shown with an empty tag; each call builds a new dialog and replaces the stored
        // reference.
        verificationDialog?.show(parentFragmentManager, "")
    }


}
