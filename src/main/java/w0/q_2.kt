package w0

/** The compiled-form code's name for FocusRequester. */
typealias q_2 = androidx.compose.ui.focus.FocusRequester
