package email

/**
 * The change-email sheet (tag "ChangeEmailBottomSheet"): it takes the new email and the server's
 * error under EXTRA_NEW_EMAIL and error_string (app.postjob.ui.EmailDialogFragment).
 */
typealias ChangeEmailBottomSheet = app.postjob.ui.EmailDialogFragment
