package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Hands Updater.set on for b_2 (Java cannot name the members of the Updater value class). */
object Updaters {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }
}
