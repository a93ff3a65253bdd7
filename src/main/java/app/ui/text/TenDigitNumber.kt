package app.ui.text

/**
 * The first run of ten digits in text, or "" when there is none; the plain-call form of
 * String.extractTenDigitNumber for callers that pass the text as an argument.
 */
fun extractTenDigitNumber(text: String): String = text.extractTenDigitNumber()
