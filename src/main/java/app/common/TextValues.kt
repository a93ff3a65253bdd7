package app.common

/** True when no value was given: null or "". */
fun String?.isEmptyValue(): Boolean = isNullOrEmpty()
