package collections

/** kotlin.collections list readers as static members (Java callers use them too). */
object ListUtils {

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> firstItemOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}
