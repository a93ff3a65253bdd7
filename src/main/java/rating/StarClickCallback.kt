package rating

/** Called with the chosen rating (1-5) after the stars are redrawn. */
typealias StarClickCallback = (Int) -> Unit
