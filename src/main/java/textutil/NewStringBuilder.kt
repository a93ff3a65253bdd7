package textutil

/** A StringBuilder starting with [text], as Room's generated SQL builders begin. */
fun newStringBuilder(text: String): StringBuilder = StringBuilder(text)
