package w6

import androidx.compose.runtime.Composer

/**
 * b_2.i is the compositeKeyHash write of the inlined Layout (Updater.set with an Int): it stores
 * the hash and applies it to the node through block.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object b_2 {
    @JvmStatic
    fun <T> i(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}
