package hc

import app.auth2.ResendTimerViewModel
import kotlinx.coroutines.flow.StateFlow

/** The e-mail OTP screen's view model under its scrambled name. */
typealias g_2 = ResendTimerViewModel

/** Whether the OTP mail was sent (the screen's second step), as the compiled-form code reads it. */
val ResendTimerViewModel.d: StateFlow<Boolean> get() = isSuccess

/** Whether the e-mail is verified (the flow is done), as the compiled-form code reads it. */
val ResendTimerViewModel.f: StateFlow<Boolean> get() = isDone

/** The e-mail OTP sheet's "shown" analytics effect under its scrambled name. */
typealias k_2 = app.auth2.AlternateSheetShownEffect
