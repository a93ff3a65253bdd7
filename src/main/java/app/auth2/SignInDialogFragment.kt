/*
 * Shows a frameless full-screen dialog whose content is a Compose screen built by OtpScreenContent
 * with this fragment and the argument 1. onCreate sets up Firebase auth and, when the arguments
 * say an email was sent, starts the view model's resend timer. onViewCreated then wires three
 * observers: non-empty errors become toasts, isDone runs onDismissCallback and closes the dialog,
 * and otpEmailViewModel updates clear the email. Google sign-in results arrive in onActivityResult
 * under request code 9001 and become a Firebase credential. submitUpdate sends the entered email
 * to profileVM behind a progress dialog, so utils, otpEmailViewModel and profileVM must be set
 * before the view is created.
 */
package app.auth2

import app.database.RecruiterTypeConverters
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.common.observeLiveData
import app.postjob.ui.FragmentActionListener
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.ui.text.Utils
import app.ui.text.showContextSnackbar
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.OtpEmailViewModel
import com.lanletra.recruiter.data.viewModels.ProfileVM
import java.lang.ref.WeakReference

class SignInDialogFragment : OtpEmailFragmentBase() {

    companion object {
        val TAG: String = SignInDialogFragment::class.java.simpleName
    }

    lateinit var auth: FirebaseAuth
    lateinit var signInClient: FragmentActionListener

    lateinit var config: RecruiterTypeConverters
    // Set by the injector (OtpEmailFragmentBase); this dialog never reads it.
    lateinit var resultHandler: Any

    /**
     * Scoped to this fragment and created lazily, first touched in onCreate.
     */
    val signInViewModel by viewModels<ResendTimerViewModel>()
    lateinit var utils: Utils

    lateinit var otpEmailViewModel: OtpEmailViewModel
    lateinit var profileVM: ProfileVM

    /**
     * No-op by default; runs just before dismiss when isDone turns true.
     */
    var onDismissCallback: () -> Unit = {}

    /** The Google sign-in client whose sign-in intent ActionLambda 1 starts (request code 9001). */
    val googleSignInClient: GoogleSignInClient
        get() = GoogleSignIn.getClient(
            requireActivity(),
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )

    /** The host's action that ActionLambda 3 runs before dismissing: the sign-in callback, once set. */
    val onAction: (() -> Unit)?
        get() = if (::signInClient.isInitialized) signInClient else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, or the style is not applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog)
        auth = FirebaseAuth.getInstance()
        // Firebase user-facing messages then follow the app's locale.
        auth.useAppLanguage()

        arguments?.let {
            // A missing key reads as false, so the timer only starts when the caller set the flag.
            if (it.getBoolean("com.lanletra.recruiter.EXTRA_IS_EMAIL_SEND")) {
                signInViewModel.isLoading.value = true
                signInViewModel.isSending.value = true
                signInViewModel.startResendTimer()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val tag = TAG
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google sign-in intent
        if (requestCode == 9001) {
            val googleAccount = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // Throws ApiException when sign-in failed or was cancelled, which the catch below
                // logs.
                val account = googleAccount.getResult(ApiException::class.java)
                Log.d(tag, "firebaseAuthWithGoogle:" + account.id)
                // Only the Google id token goes into the credential; the access token argument is
                // null.
                val credential = GoogleAuthProvider.getCredential("${account.idToken}", null)
                // The listener has no success branch; a failed task is only logged.
                auth.signInWithCredential(credential)
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Log.w(TAG, "signInWithCredential:failure", task.exception)
                        }
                    }

            } catch (e: ApiException) {
                Log.w(tag, "Google sign in failed", e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Calls the composable returned by OtpScreenContent directly with the current
                // composer.
                OtpScreenContent(this@SignInDialogFragment, 1).invoke(currentComposer, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData(signInViewModel.errorMessage.asLiveData()) { msg ->
            if (msg.isNotEmpty()) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        }

        observeLiveData(signInViewModel.isDone.asLiveData()) {
            if (it) {
                // The callback runs before dismiss, while the fragment is still attached.
                onDismissCallback.invoke()
                dismiss()
            }
        }

        observeLiveData(otpEmailViewModel.onUpdateUI) {
            // Any emission clears the email, whatever its payload.
            signInViewModel.email.value = ""
        }
    }

    fun submitUpdate() {
        // Offline, nothing is sent and only the snackbar below appears.
        if (utils.isNetworkAvailable()) {
            // The cast needs the email value to be a non-null String.
            val email = signInViewModel.email.value as String
            signInViewModel.isSubmitting.value = false

            // With an empty email nothing is shown or sent, though isSubmitting was already set to
            // false.
            if (!email.isEmpty()) {

                val progressDialogFragment: DialogFragment = ProgressDialogFragment()
                parentFragmentManager?.let {
                    progressDialogFragment.show(it, "ProgressDialogFragment")
                }
                // The observer reaches the progress dialog only through this weak reference, so it
                // does not keep the dialog alive.
                val progressDialogRef = WeakReference(progressDialogFragment)

                // Only the email is sent; every other field keeps its default
                profileVM.createUpdateUser(email = email).observe(viewLifecycleOwner) {
                    // Runs on each emission while the view lifecycle is active; the first one
                    // closes the progress dialog.
                    progressDialogRef.get()?.dismiss()
                }
            }
        } else {
            // Safe call: when the fragment has no context, no snackbar is shown.
            context?.showContextSnackbar(getString(R.string.network_error_message))
        }
    }

}
