package R0

/** The compiled-form code's name for FocusManager (read from LocalFocusManager, u0_2.p). */
typealias d1_2 = androidx.compose.ui.focus.FocusManager
