package app.common

/** One text (or event) as a one-element list, as the chip and event callers take it. */
object StringUtils {

    @JvmStatic
    fun toChipValue(text: String): List<String> = listOf(text)

    @JvmStatic
    fun toItemList(text: String): List<String> = listOf(text)

    @JvmStatic
    fun <T> toEventList(event: T): List<T> = listOf(event)
}
