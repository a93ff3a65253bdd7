package Ac

import kotlin.jvm.internal.Ref

/**
 * A click that runs the action a screen chose last (kind 15): [ref] holds the chosen () -> Unit,
 * read when the click happens; a null action does nothing.
 */
@Suppress("ClassName")
class LastChosenActionClick(private val ref: Ref.ObjectRef<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> (ref.element as Function0<*>?)?.invoke()
            else -> throw IllegalArgumentException("Ac.LastChosenActionClick: no case $kind")
        }
    }
}
