package email

/** The e-mail verification sheet's state holder: the sign-in dialog's view model. */
typealias EmailViewModel = app.auth2.ResendTimerViewModel
