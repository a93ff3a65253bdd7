package app.common

import email.EmailViewModel
import kotlinx.coroutines.flow.StateFlow

/** True once the verification OTP has been sent (the view model's isSending flag). */
val EmailViewModel.otpSent: StateFlow<Boolean>
    get() = isSending

/** True once the e-mail has been verified (the view model's isSuccess flag). */
val EmailViewModel.emailVerified: StateFlow<Boolean>
    get() = isSuccess
