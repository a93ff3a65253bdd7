package Wb

import app.ui.session.ScreenState
import kotlinx.coroutines.flow.StateFlow

/** Whether the OTP was sent (the login screen's second step), as the compiled-form code reads it. */
val ScreenState.d: StateFlow<Boolean> get() = isOtpSent

/** Whether a login request is running, as the compiled-form code reads it. */
val ScreenState.e: StateFlow<Boolean> get() = isLoading
