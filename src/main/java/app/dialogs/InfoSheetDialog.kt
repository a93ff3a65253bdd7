package app.dialogs

/**
 * The app's info bottom sheets (e.g. the company suggestion sheet) are closed through this name;
 * they all derive from the app's bottom-sheet base.
 */
typealias InfoSheetDialog = app.dialog.BaseDialogFragment
