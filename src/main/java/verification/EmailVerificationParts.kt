package verification

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import Bb.ApiResult
import app.di3.ActionGlobalEmailVerifiedFragment
import app.ui.credits.CommonUtils
import app.ui.text.showToast
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.postjob.EmailVerificationFragment
import java.lang.ref.WeakReference

/**
 * The e-mail verification screen's profile answer (on every resume): the progress dialog goes; a
 * verified e-mail leads on to the verified screen in this screen's place (as the OTP screen's
 * navigateToEmailVerified pops itself first), otherwise the screen names the address the e-mail
 * was sent to.
 */
class ProgressObserver(
    private val dialogRef: WeakReference<out DialogFragment>,
    private val fragment: EmailVerificationFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        dialogRef.get()?.dismiss()
        val user = (value as? ApiResult.Success)?.data as? User ?: return
        if (user.isEmailVerified == true) {
            NavHostFragment.findNavController(fragment).run { popBackStack(); navigate(ActionGlobalEmailVerifiedFragment()) }
        } else {
            fragment.binding.tvEmail.text = fragment.getString(R.string.email_sent_on_s, user.email)
        }
    }
}

/** The post-job "later" answer: with the job loaded, the dashboard opens on its under-review state. */
class LaterObserver(private val fragment: EmailVerificationFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        EmailVerificationFragment.openDashboardUnderReview(fragment.requireActivity())
        return Unit
    }
}

/** The "Resend" link: sends the verification e-mail again and toasts the server's answer. */
class ResendSpan(private val fragment: EmailVerificationFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.profileVM.sendVerificationEmail().observe(fragment.viewLifecycleOwner) { result ->
            val message = when (result) {
                is ApiResult.Success -> result.data as? String
                is ApiResult.ErrorResult -> CommonUtils.getErrorMessage(result.throwable)
                else -> null
            }
            if (!message.isNullOrEmpty()) showToast(fragment.requireContext(), message)
        }
    }
}
