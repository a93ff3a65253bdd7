package app.postjob.ui

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.profile.AppRatingBottomSheet
import app.profile.OtpVerifyFragment
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.ui.DashboardActivity
import layouts.LayoutBinding
import views.EncryptionComponent

// The screens' members under the names ResultHandler reads them by.

/** What opened the rating sheet (its TRIGGER_APP_RATING argument). */
val AppRatingBottomSheet.triggerAppRating: String
    get() = trigger

/** The rating sheet's feedback input. */
val LayoutBinding.etFeedback: EditText
    get() = feedbackInput

/** The latest app-update answer the dashboard keeps. */
var DashboardActivity.latestAppUpdate: AppUpdate?
    get() = appUpdate
    set(value) {
        appUpdate = value
    }

/** The OTP dialog's views. */
fun OtpVerifyFragment.requireBinding(): EncryptionComponent = binding

/** The OTP dialog's root layout. */
val EncryptionComponent.rootLayout: ConstraintLayout
    get() = root

/** The OTP dialog's verify button. */
val EncryptionComponent.btnVerify: TextView
    get() = buttonVerify

/** The number the OTP dialog verified: the phone it was opened for. */
val OtpVerifyFragment.verifiedData: String
    get() = phone

/** Who hears of the verification: the callers observing the dialog's otpLiveData. */
val OtpVerifyFragment.listener: OtpVerifiedListener
    get() = OtpVerifiedListener(this)

/** Hands the verified number to the OTP dialog's otpLiveData. */
class OtpVerifiedListener(private val fragment: OtpVerifyFragment) {
    fun onVerified(data: Any?) {
        fragment.otpLiveData.value = data
    }
}
