package jf

import android.view.View
import com.lanletra.recruiter.ui.login.LoginFragment
import pf.AppLogger

/** The old phone screen's field focus: once the user is in the phone field the other sign-in options (group) go. */
class PhoneFocusListener(private val fragment: LoginFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            AppLogger.hideView(fragment.binding.group)
        }
    }
}
