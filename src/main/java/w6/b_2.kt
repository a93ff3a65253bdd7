package w6

import androidx.compose.runtime.Composer

/**
 * b_2.i is the compositeKeyHash write of the inlined Layout (Updater.set with an Int): it stores
 * the hash and applies it to the node through block.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object b_2 {
    @JvmStatic
    fun i(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}
