package hc

import app.auth2.ResendTimerViewModel
import kotlinx.coroutines.flow.StateFlow

/** Whether the OTP mail was sent (the screen's second step), as the compiled-form code reads it. */
val ResendTimerViewModel.d: StateFlow<Boolean> get() = isSuccess

/** Whether the e-mail is verified (the flow is done), as the compiled-form code reads it. */
val ResendTimerViewModel.f: StateFlow<Boolean> get() = isDone
