package app.util

/** kotlin.collections map builders as static members (Java callers use them too). */
object MapUtils {

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)

    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)

    @JvmStatic
    fun <K, V> empty(): HashMap<K, V> = hashMapOf()

    @JvmStatic
    fun <K, V> copyOf(map: Map<K, V>): HashMap<K, V> = HashMap(map)
}
