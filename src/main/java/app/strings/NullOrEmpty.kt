package app.strings

/** True when [value] is null or has no characters (a profile field the server left out). */
fun isNullOrEmptyValue(value: String?): Boolean = value.isNullOrEmpty()
