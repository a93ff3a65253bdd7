package app.ui.actions2

import helpers.ChainHelper
import app.ui.util.o_2

/**
 * constrainAs blocks.
 *
 * [kind] 0 links top, start and end to the parent with 20 dp side margins and links bottom as well.
 * [kind] 1 links bottom, start and end to the parent and applies the "spread" dimension.
 */
class ConstraintLambda(@JvmField val kind: Int) : Function1<u1.d_2, Unit> {
    override fun invoke(constrainScope: u1.d_2) {
        if (kind == 0) {
            val parent = constrainScope.c
            o_2.b(constrainScope.e, parent.e, 0.0f, 6)
            val f = 20.0f
            // Only the start and end links get the 20 margin. Top and bottom stay at 0.
            o_2.c(constrainScope.d, parent.d, f, 4)
            o_2.c(constrainScope.f, parent.f, f, 4)
            o_2.b(constrainScope.g, parent.g, 0.0f, 6)
            return
        }
        val parent = constrainScope.c
        o_2.b(constrainScope.g, parent.g, 0.0f, 6)
        o_2.c(constrainScope.d, parent.d, 0.0f, 6)
        o_2.c(constrainScope.f, parent.f, 0.0f, 6)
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
