package progress

/** The app's progress dialog (shown while a request runs, dismissed when it answers). */
typealias ProgressDialogHolder = app.credits.sheets.HiltBottomSheetFragment
