package collectionutils

/** Kotlin's mapOf under the name the compiled code calls. */
object MapBuilder {
    @JvmStatic
    fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
