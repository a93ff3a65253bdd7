package app.strings

/** Null, empty, "NA" or "0 km" in any case count as not applicable (see app.credits.ui). */
fun String?.isBlankOrNotApplicable(): Boolean = app.credits.ui.isBlankOrNotApplicable(this)
