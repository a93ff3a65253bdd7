package app.util

/** True for null, blank text and the server's "NA" placeholder (any case). */
fun String?.isNullOrBlankOrNA(): Boolean = isNullOrBlank() || trim().equals("NA", ignoreCase = true)
