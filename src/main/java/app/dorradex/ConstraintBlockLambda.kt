/*
 * Implements the (ConstrainScope) -> Unit function type as a class, so one reusable object per
 * layout kind can be passed to constrainAs instead of a new lambda at each call. The companion
 * builds eight shared instances, with kinds 0 through 7. invoke chooses the links and dimensions
 * by kind. It keeps no state apart from kind, so any number of composables can share one instance.
 */
package app.dorradex

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Constraint blocks shared by the share screens, selected by kind
class ConstraintBlockLambda(
    private val kind: Int
) : (ConstrainScope) -> Unit {
    /**
     * constrainAs calls this with the scope of the element being placed, so parent refers to the
     * enclosing ConstraintLayout.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Kinds 0 to 6 each map to a fixed layout. Any other value, such as 7 or -1, falls to
            // the else branch.
            when (kind) {
                0 -> {
                    top.linkTo(parent.top, margin = 14.dp)
                    end.linkTo(parent.end, margin = 14.dp)
                }

                // Linking all four edges to the parent and using fillToConstraints for both
                // dimensions makes the element exactly the parent's size.
                1 -> {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }

                // Linking both top and bottom centers the element vertically. Only one horizontal
                // side is anchored, and the size stays at wrap content.
                2 -> {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }

                3 -> {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }

                // The width spans the space between the margins. For example, a parent 360dp wide
                // gives an element 360 - 20 - 20 = 320dp wide.
                4 -> {
                    start.linkTo(parent.start, margin = 20.dp)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, margin = 20.dp)
                    width = Dimension.fillToConstraints
                }

                // Full parent width with no side margins, placed 60dp below the parent's top.
                5 -> {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top, margin = 60.dp)
                }

                6 -> {
                    top.linkTo(parent.top, margin = 24.dp)
                    start.linkTo(parent.start, margin = 20.dp)
                }

                else -> {
                    top.linkTo(parent.top, margin = 15.dp)
                    end.linkTo(parent.end, margin = 15.dp)
                }
            }
        }
    }

    companion object {
        @JvmField
        val topEndMargin14 = ConstraintBlockLambda(0)

        @JvmField
        val fillParent = ConstraintBlockLambda(1)

        @JvmField
        val alignStart = ConstraintBlockLambda(2)

        @JvmField
        val alignEnd = ConstraintBlockLambda(3)

        @JvmField
        val topFullWidthMargin20 = ConstraintBlockLambda(4)

        @JvmField
        val fullWidthTopMargin60 = ConstraintBlockLambda(5)

        @JvmField
        val topStartMargins = ConstraintBlockLambda(6)

        @JvmField
        val topEndMargin15 = ConstraintBlockLambda(7)
    }
}
