/*
 * Validates the personal details form and, if the phone number changed, verifies it by OTP before
 * running the save callback. Kind 0 hides the keyboard and checks name, email, company and phone
 * in that order. An unchanged phone runs the callback directly, and a changed one opens
 * OtpVerifyFragment when online. Each OTP emission is handed to a new kind 1 instance, which
 * stores the phone in preferences and runs the callback.
 */
package app.profile

import com.lanletra.recruiter.R
import android.os.Bundle
import androidx.lifecycle.Observer
import app.common2.showSnackbarInView
import app.prefs.putString
import app.ui.text.hideKeyboard
import app.ui.text.isValidEmail
import app.user.prefs.AppPrefs
import com.lanletra.base.utils.isValidMobile

class ProfileFormAction(
    private val fragment: PersonalDetailsFragment,
    private val callback: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val f = fragment
                val com = f.binding
                com.etPhoneNo.hideKeyboard()

                com.etUserName.hideKeyboard()
                com.etEmailId.hideKeyboard()
                com.etCompanyName.hideKeyboard()
                com.etRecruiterTitle.hideKeyboard()

                val phone = com.etPhoneNo.text.toString()
                // Branches are tried top to bottom, so only the first failure is reported; an
                // empty name with a bad email shows just the name message.
                when {
                    com.etUserName.text.trim().isEmpty() -> {
                        com.root.showSnackbarInView(f.getString(R.string.enter_name))
                        // A whitespace-only name passes the trim check as empty and is cleared so
                        // the field really is empty.
                        com.etUserName.setText("")
                    }
                    !com.etEmailId.text.toString().isValidEmail() -> {
                        com.root.showSnackbarInView(f.getString(R.string.enter_valid_email))
                    }
                    com.etCompanyName.text.isNullOrEmpty() -> {
                        com.root.showSnackbarInView(f.getString(R.string.enter_company_name))
                    }
                    com.etPhoneNo.text.isNullOrEmpty() -> {
                        com.root.showSnackbarInView(f.getString(R.string.enter_valid_mobile))
                    }
                    !com.etPhoneNo.text.toString().isValidMobile() -> {
                        com.root.showSnackbarInView(f.getString(R.string.invalid_phone))
                    }
                    // A phone equal to the stored user phone skips both OTP and the connectivity
                    // check.
                    f.user?.phone == phone -> callback()
                    f.utils.hasConnectivity() -> {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_DATA", phone)
                        OtpVerifyFragment().apply {
                            hideHint = true
                            arguments = bundle
                            // Observing with the view lifecycle owner stops delivery once the
                            // fragment's view is destroyed.
                            otpLiveData.observe(f.viewLifecycleOwner, Observer {
                                ProfileFormAction(f, callback, 1).invoke(it)
                            })
                        }.show(f.parentFragmentManager, "ModifiedMobileBottomSheet")
                    }
                    else -> {
                        com.root.showSnackbarInView(f.getString(R.string.no_messsage_internet_message))
                    }
                }
            }
            else -> {
                // Kind 1 expects the OTP result to be a String; any other value throws
                // ClassCastException.
                val phone = p as String
                AppPrefs.preferences.putString("phone", phone)
                callback()
            }
        }
    }

}
