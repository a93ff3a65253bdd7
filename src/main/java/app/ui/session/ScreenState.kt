package app.ui.session

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * UI state of the phone/OTP login screen (LoginFragmentv2, OtpScreenContent and their handlers):
 * the phone number typed, whether an OTP was sent, the resend countdown, loading and input error.
 */
class ScreenState : ViewModel() {

    val phoneNumber = MutableStateFlow("")

    /** False when the number came in the launch link, so it cannot be edited. */
    val phoneInputEnabled = MutableStateFlow(true)

    val isOtpSent = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)

    /** Seconds left before the OTP may be resent; CountdownTimer counts it down from 30. */
    val resendTimer = MutableStateFlow(0)

    val inputError = MutableStateFlow<String?>(null)

    /** The OTP typed or read from the SMS (MultiEventReceiver kind 5); each value is verified. */
    val uiState = MutableStateFlow<String?>(null)

    /** True once the user asks for the OTP again (ResendOtpClickHandler). */
    val eventState = MutableStateFlow<Boolean?>(null)

    val showState = MutableStateFlow(false)

    val pulseState = MutableStateFlow(false)

    /**
     * The phone/OTP form in place of the sign-up steps. The compiled form of LoginFragmentv2's
     * content (LoginComposeContent kind 0) draws the phone login screen straight away.
     */
    private val loginAlternative = MutableStateFlow(true)

    fun getLoginAlternative(): StateFlow<Boolean> = loginAlternative

    fun updatePhone(phone: String) {
        phoneNumber.value = phone
    }
}
