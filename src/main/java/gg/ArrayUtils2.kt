package gg

/**
 * Kotlin's array helpers (kotlin.collections) under the holder name their callers use; each member
 * hands on to the standard library.
 */
object ArrayUtils2 {

    /** Whether [value] is one of [options]. */
    fun <T> isOneOf(value: T, vararg options: T): Boolean = options.contains(value)

    /** Whether [value] is one of the elements of [options]. */
    @JvmName("isOneOfArray")
    fun <T> isOneOf(value: T, options: Array<out T>): Boolean = options.contains(value)

    fun <T> contains(value: T, array: Array<out T>): Boolean = array.contains(value)

    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    fun <T> toArrayList(array: Array<out T>): ArrayList<T> = array.toCollection(ArrayList(array.size))
}
