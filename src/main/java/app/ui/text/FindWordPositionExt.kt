@file:JvmName("FindWordPositionExt")

package app.ui.text

/** [findWordPosition] with the searched text as the receiver, as the search rankers call it. */
fun String.findWordPosition(substring: String): Int = findWordPosition(this, substring)
