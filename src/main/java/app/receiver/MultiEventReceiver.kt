package app.receiver

import app.ui.credits.CommonUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanletra.recruiter.ui.loginv2.LoginFragmentv2
import app.session.BaseActivity
import app.credit.CreditPlanBottomSheet
import dialog.MessageDialog
import app.postjob.ui.VerifyMobileBottomSheet as OtpDialogFragment
import app.user.prefs.AnalyticsEvent
import app.premium.CreditSystemDialogFragment
import app.premium.PaymentSummaryFragment
import app.support.SupportActionRunner
import database.MoEDatabaseLogMessage
import ui.credit.PaymentSuccessDialogFragment
import app.profile.DeactivateOtpDialogFragment
import app.profile.OtpVerifyFragment

/**
 * Routes one broadcast to one screen: the constructor fixes a kind code and a target, and
 * onReceive uses the kind to choose which cast to apply to the target and which action to take, so
 * the target's type must match the kind passed in.
 */
class MultiEventReceiver : BroadcastReceiver {

    /**
     * Kind 9 has no branch in onReceive, so a receiver built this way ignores every broadcast.
     */
    constructor() : super() {
        kind = 9
        target = null
    }

    /**
     * The caller pairs the target with its kind: kind 5 needs a LoginFragmentv2 and kind 17 needs
     * a PaymentSummaryFragment, for example, or the cast in onReceive throws ClassCastException.
     */
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps the application context rather than the given one, so no activity is held; kind 10
     * likewise has no branch and does nothing.
     */
    constructor(context: Context) : super() {
        kind = 10
        target = context.applicationContext
    }

    /**
     * Kinds without a branch fall through the when with no effect.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            5 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    // The OTP extra must be present, since casting a null result to String throws.
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    val loginFragment = target as LoginFragmentv2
                    // Pushing the code into the view model's UI state lets the login screen show
                    // it, then the auto-pick is logged for analytics.
                    loginFragment.viewModel.uiState.value = stringExtra
                    CommonUtils.trackFragmentEvent(
                        loginFragment,
                        AnalyticsEvent.LOGIN_AUTO_PICK_OTP
                    )
                }
            }

            6 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    val otpDialogFragment = target as OtpDialogFragment
                    otpDialogFragment.binding.pinView.setText(stringExtra)
                    // Clicking verify right after filling the pin submits the code without a user
                    // tap; kind 8 does the same, while kind 7 only fills the pin.
                    otpDialogFragment.binding.buttonVerify.performClick()
                }
            }

            7 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    (target as DeactivateOtpDialogFragment).binding.pinView.setText(stringExtra)
                }
            }

            8 -> {
                if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED".equals(intent.action)) {
                    val stringExtra = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                    val otpVerifyFragment = target as OtpVerifyFragment
                    otpVerifyFragment.binding.otpView.setText(stringExtra)
                    otpVerifyFragment.binding.buttonVerify.performClick()
                }
            }

            15 -> {
                // Only a payment_status of exactly SUCCESS closes the sheet; any other value or a
                // missing extra leaves it open.
                if (intent != null && "SUCCESS" == intent.getStringExtra("payment_status")) {
                    val creditPlanBottomSheet = target as CreditPlanBottomSheet
                    // Dismissing after the state is saved would throw IllegalStateException, so in
                    // that case the sheet simply stays.
                    if (!creditPlanBottomSheet.isStateSaved) {
                        creditPlanBottomSheet.dismiss()
                    }
                }
            }

            16 -> {
                if (intent != null && "SUCCESS" == intent.getStringExtra("payment_status")) {
                    val creditSystemDialogFragment = (target as CreditSystemDialogFragment)
                    // Unlike kind 15, this also requires the dialog to be resumed before
                    // dismissing.
                    if (creditSystemDialogFragment.isResumed() && !creditSystemDialogFragment.isStateSaved) {
                        creditSystemDialogFragment.dismiss()
                    }
                }
            }

            17 -> {
                val paymentSummaryFragment = target as PaymentSummaryFragment
                val applicationContext = paymentSummaryFragment.requireContext().applicationContext
                if (applicationContext != null && intent != null) {
                    // Missing extras default to "0"; for example, credits "50" with no amount
                    // yields title "50" and message "0".
                    val stringExtra = intent.getStringExtra("amount") ?: "0"
                    val stringExtra2 = intent.getStringExtra("credits") ?: "0"
                    if ("SUCCESS" == intent.getStringExtra("payment_status") && paymentSummaryFragment.isResumed()
                        && !paymentSummaryFragment.isStateSaved
                    ) {
                        // The success dialog goes to the parent manager so it can stay shown after
                        // this summary is dismissed below.
                        val supportFragmentManager =
                            paymentSummaryFragment.parentFragmentManager
                        val onViewAllJob = SupportActionRunner(applicationContext, 7)
                        val paymentSuccessDialogFragment = PaymentSuccessDialogFragment()
                        // Defaults first, then the values from the payment broadcast.
                        paymentSuccessDialogFragment.title = "0"
                        paymentSuccessDialogFragment.message = "0"
                        paymentSuccessDialogFragment.onDismiss = MoEDatabaseLogMessage(29)
                        paymentSuccessDialogFragment.title = stringExtra2
                        paymentSuccessDialogFragment.message = stringExtra
                        // The runner replaces the earlier callback and runs when the success
                        // dialog is dismissed.
                        paymentSuccessDialogFragment.onDismiss = onViewAllJob
                        paymentSuccessDialogFragment.show(
                            supportFragmentManager,
                            "PaymentSuccessUiBottomSheet"
                        )
                        paymentSummaryFragment.dismiss()
                    }
                }
            }

        }
    }

    /**
     * Set once by a constructor and never changed, so a receiver keeps one behaviour for its whole
     * life.
     */
    val kind: Int
    var target: Any?

    companion object {

        // Starts null; nothing in this class assigns it.
        var instance: MultiEventReceiver? = null
    }
}
