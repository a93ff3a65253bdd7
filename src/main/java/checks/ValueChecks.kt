package checks

/** Whether a default value stands for a String preference. */
fun isStringValue(value: Any?): Boolean = value is String
