/*
 * Supplies reusable constraint lambdas for ConstraintLayout children. Kind 0 centers a child on
 * all four parent edges, and any other kind pins it to the top-end corner.
 */
package app.ui.premium

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
            }

            else -> {
                scope.top.linkTo(scope.parent.top, 16.dp)
                scope.end.linkTo(scope.parent.end, 6.dp)
            }
        }
    }

    /**
     * These are shared instances, so callers pass the same lambda object on every composition.
     */
    companion object {
        val fillConstraint = ConstraintBlock(0)
        val edgeConstraint = ConstraintBlock(1)
    }
}
