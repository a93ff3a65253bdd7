package ec

/** The splash screen's view model (the launcher activity's session state) under its scrambled name. */
typealias e_2 = viewmodels.SessionViewModel
