package textutils

/** The text with its first character in upper case: "first" gives "First", "" stays "". */
fun String.capitalizeFirst(): String = replaceFirstChar { it.uppercaseChar() }
