package app.profile

/**
 * The company form's chip close-icon listener: kind 0 clears the city (and its locality), any
 * other kind only the locality. It is ChipResetClickListener under the name the handlers use.
 */
typealias CloseIconListener = ChipResetClickListener
