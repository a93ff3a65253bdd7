package util

/** Collection builders under the names the SDK code calls them by; each hands on to Kotlin's. */
object ArrayUtils {
    @JvmStatic
    fun <T> mutableSetOf(vararg elements: T): MutableSet<T> = kotlin.collections.mutableSetOf(*elements)
}
