package app.dialog

/**
 * The loader a screen shows while a call runs (HiltBottomSheetFragment or another progress
 * DialogFragment); result handlers keep it weakly and only dismiss it.
 */
typealias LoadingDialog = androidx.fragment.app.DialogFragment
