package app.utils

/** Null, empty, "NA" or "0 km" (any case) count as not applicable; see the credits helper it hands on to. */
fun String?.isBlankOrNotApplicable(): Boolean = app.credits.ui.isBlankOrNotApplicable(this)
