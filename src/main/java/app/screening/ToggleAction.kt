/*
 * Flips a Compose boolean state and marks a shared holder dirty each time it is invoked, so it can
 * serve wherever a () -> Unit callback is expected. The caseId chooses a branch, yet all 29
 * numbered branches and else run the same two steps, so every instance behaves the same whatever
 * its caseId. This class only ever sets the dirty flag to true, so once set it stays true until
 * other code changes it.
 */
package app.screening

import app.ui.util.DirtyFlagHolder
import androidx.compose.runtime.MutableState

/**
 * The state and the holder are shared references, so the toggle writes into the very MutableState
 * the caller passed, and any composable reading that state sees the new value.
 */
class ToggleAction(
    val toggleState: MutableState<Boolean>,
    val dirtyHolder: DirtyFlagHolder,
    val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        // Which branch matches has no effect on the result: caseId 0, 17 or 100 all flip the state
        // and set the flag.
        when (caseId) {
            0 -> {
                // Reads the current value and writes its negation, so false becomes true and true
                // becomes false, and two calls in a row restore the original value.
                toggleState.value = !toggleState.value
                // Set unconditionally, so a second call that restores the original value still
                // leaves the holder dirty: false to true to false ends with dirty still true.
                dirtyHolder.dirty = true
            }

            1 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            2 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            3 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            4 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            5 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            6 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            7 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            8 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            9 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            10 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            11 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            12 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            13 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            14 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            15 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            16 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            17 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            18 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            19 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            20 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            21 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            22 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            23 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            24 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            25 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            26 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            27 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            // This is the highest numbered case, so caseId 29 and above skip it and are handled by
            // else.
            28 -> {
                toggleState.value = !toggleState.value
                dirtyHolder.dirty = true
            }

            else -> {
                // any other value toggles the same way
                toggleState.value = !toggleState.value
                // As in every other branch, the flag is written even when it is already true,
                // since no check comes before the write.
                dirtyHolder.dirty = true
            }
        }
    }
}
