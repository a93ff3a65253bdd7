/*
 * Runs one of several personal details screen callbacks, chosen by the branch number fixed at
 * construction, and casts the incoming value to the type that branch expects. Branch 1 validates
 * the form. It then either saves or, when the phone changed, opens an OTP sheet whose result
 * reaches a branch 3 instance that stores the number and then saves.
 */
package app.profile

import android.graphics.Bitmap
import android.os.Bundle
import app.common2.WidgetHelper
import app.brinodor.FunctionObserver
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import util.PreferenceUtils
import app.ui.credits.CommonUtils
import app.ui.text.hideKeyboard
import app.ui.text.isValidEmail
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.lanletra.base.utils.isValidMobile
import com.lanletra.recruiter.R

/**
 * Callbacks of the personal details screen; [branch] selects which callback this instance runs.
 */
class ProfileActionHandler(
    private val fragment: PersonalDetailsFragment2,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 expects the current phone text as a String.
                val s = p1 as String
                val f = fragment
                // The change label shows only for ten or more characters that differ from the
                // stored phone, so "98765" hides it. With no user, the nullable equals gives
                // false, so any input of ten or more characters shows it.
                if (s.length >= 10 && !f.user?.phone.equals(s)) {
                    show(f.binding.tvMobileChange)
                } else {
                    setGone(f.binding.tvMobileChange)
                }
            }

            1 -> {
                val f = fragment
                hideKeyboard(f.binding.etPhoneNo)
                hideKeyboard(f.binding.etUserName)
                hideKeyboard(f.binding.etEmailId)
                hideKeyboard(f.binding.etRecruiterTitle)
                // Holds the number currently typed, which is compared with the stored phone and
                // passed to the OTP sheet.
                val edtOldMobileNo = f.binding.etPhoneNo.text.toString()
                // Checks run name, email, phone: the first failure shows its label and stops, and
                // each check that passes hides its own label. A name of only spaces counts as
                // empty and the field is cleared.
                if (f.binding.etUserName.text.trim().isEmpty()) {
                    show(f.binding.tvErrorName)
                    f.binding.etUserName.setText("")
                } else {
                    setGone(f.binding.tvErrorName)
                    if (!isValidEmail(f.binding.etEmailId.text.toString())) {
                        show(f.binding.tvEmailError)
                    } else {
                        setGone(f.binding.tvEmailError)
                        // Null text counts as empty, since null != false is true.
                        if (f.binding.etPhoneNo.text?.isEmpty() != false) {
                            show(f.binding.tvPhoneNo)
                        } else {
                            if (!isValidMobile(f.binding.etPhoneNo.text.toString())) {
                                show(f.binding.tvPhoneNo)
                            } else {
                                setGone(f.binding.tvPhoneNo)
                                // An unchanged phone saves at once; a changed one needs network
                                // and OTP confirmation first.
                                if (f.user?.phone != edtOldMobileNo) {
                                    if (f.utils.isNetworkAvailable()) {
                                        val customMobileNoBundle = Bundle()
                                        customMobileNoBundle.putString(
                                            "EXTRA_DATA",
                                            edtOldMobileNo
                                        )
                                        // The sheet gets the typed number under "EXTRA_DATA", and
                                        // its otpLiveData, observed for the view lifecycle, feeds
                                        // a branch 3 handler.
                                        OtpVerifyFragment().apply {
                                            hideHint = true
                                            arguments = customMobileNoBundle
                                            otpLiveData
                                                .observe(
                                                    f.viewLifecycleOwner,
                                                    FunctionObserver(ProfileActionHandler(f, 3), 19)
                                                )
                                        }
                                            .show(
                                                f.parentFragmentManager,
                                                "ModifiedMobileBottomSheet"
                                            )
                                    } else {
                                        WidgetHelper.showErrorSnackbarInView(
                                            f.binding.root,
                                            f.getString(R.string.credits_need_internet)
                                        )
                                    }
                                } else {
                                    // Submitting happens here only after every check passes and
                                    // the phone is unchanged.
                                    f.submitPersonalDetails()
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val f = fragment
                // The click is tracked before the network check.
                CommonUtils.trackFragmentEvent(f, AnalyticsEvent.PROFILE_PHOTO_EDIT_CLICKED)
                if (f.utils.isNetworkAvailable()) {
                    // Output is a 1:1 square JPEG, with guidelines shown while touching.
                    val cropImageOptions = CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON_TOUCH,
                        aspectRatioX = 1,
                        aspectRatioY = 1,
                        outputCompressFormat = Bitmap.CompressFormat.JPEG
                    )
                    // No source Uri is passed, so no image is preselected.
                    val cropImageContractOptions =
                        CropImageContractOptions(null, cropImageOptions)
                    f.pickImageLauncher.launch(cropImageContractOptions)
                } else {
                    f.requireContext().showContextSnackbar(f.getString(R.string.error_network_not_available))
                }
            }

            3 -> {
                // The verified phone is stored under "phone" before submitting.
                PreferenceUtils.putString(
                    AppPrefs.preferences,
                    "phone",
                    p1 as String
                )
                fragment.submitPersonalDetails()
            }

            else -> {
                // Other branches expect an ApiResult. Only ErrorResult shows a message, built from
                // errorCode, and nothing shows when the fragment has no context.
                val result = p1 as ApiResult<*>
                if (result is ErrorResult) {
                    fragment.context?.showContextSnackbar(
                        CommonUtils.getErrorMessage(
                            result.errorCode
                        )
                    )
                }
            }
        }
    }
}
