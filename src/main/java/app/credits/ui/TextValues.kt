package app.credits.ui

/** True for null, "" and the server's "NA" placeholder (any case). */
fun String?.isEmptyOrNA(): Boolean = isNullOrEmpty() || equals("NA", ignoreCase = true)
