package app.ui.actions2

import helpers.ChainHelper

/**
 * constrainAs blocks.
 *
 * [kind] 0 links top, start and end to the parent with 20 dp side margins and links bottom as well.
 * [kind] 1 links bottom, start and end to the parent and applies the "spread" dimension.
 */
class ConstraintLambda(@JvmField val kind: Int) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
        if (kind == 0) {
            val parent = constrainScope.parent
            constrainScope.top.linkTo(parent.top)
            val f = 20.0f
            // Only the start and end links get the 20 margin. Top and bottom stay at 0.
            constrainScope.start.linkTo(parent.start, androidx.compose.ui.unit.Dp(f))
            constrainScope.end.linkTo(parent.end, androidx.compose.ui.unit.Dp(f))
            constrainScope.bottom.linkTo(parent.bottom)
            return
        }
        val parent = constrainScope.parent
        constrainScope.bottom.linkTo(parent.bottom)
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        ChainHelper.setDimension(null, "spread", constrainScope)
    }

    /**
     * Shared instances let a caller store one object in a remembered slot and keep it across
     * recompositions.
     */
    companion object {
        @JvmField
        val TOP: ConstraintLambda = ConstraintLambda(0)

        @JvmField
        val BOTTOM: ConstraintLambda = ConstraintLambda(1)
    }
}
