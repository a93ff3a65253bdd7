package Ac

import kotlin.jvm.internal.I_2

/**
 * A click that runs the action a screen chose last (kind 15): [ref] holds the chosen () -> Unit,
 * read when the click happens; a null action does nothing.
 */
@Suppress("ClassName")
class j_2(private val ref: I_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> (ref.a as Function0<*>?)?.invoke()
            else -> throw IllegalArgumentException("Ac.j_2: no case $kind")
        }
    }
}
