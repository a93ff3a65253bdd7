package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Hands Updater.set on for b_2 (Java cannot name the members of the Updater value class). */
object Updaters {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }
}
