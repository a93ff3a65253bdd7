package app.auth

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The alternate e-mail OTP sheet's state: [showBottomSheet] is whether the sheet is shown. */
class OtpViewModel : ViewModel() {
    val showBottomSheet = MutableStateFlow(false)
}
