package Fb

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * An inlined ConstraintLayout's "helpers changed" callback ([kind] names the call site): flips
 * the remeasure flag and marks the constraint set dirty, so the layout is solved again.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
internal class ConstraintHelpersChanged(
    private val remeasureRequester: MutableState<*>,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val flag = remeasureRequester as MutableState<Any?>
        flag.value = !(flag.value as Boolean)
        constraintSet.knownDirty = true
    }
}
