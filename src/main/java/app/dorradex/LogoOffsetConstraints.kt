/*
 * Supplies one of four ConstraintLayout placements tied to the parent, as a function object for
 * constrainAs, chosen by modeIndex; param multiplies every margin in modes 0 to 2.
 */
package app.dorradex

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Constraints placing an element relative to the parent; the mode index selects the variant.
internal class LogoOffsetConstraints(
    private val param: Float,
    private val modeIndex: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (modeIndex) {
            0 -> {
                val parentRef = scope.parent
                scope.bottom.linkTo(parentRef.bottom, (param * 28).dp)
                scope.start.linkTo(parentRef.start)
                scope.end.linkTo(parentRef.end)
                // Start and end were just linked without margins; this call links them again with
                // a 70.5*param end margin, and the width then fills that span, e.g. param 2 gives
                // a 141dp end margin.
                scope.linkTo(
                    start = parentRef.start,
                    end = parentRef.end,
                    endMargin = (param * 70.5f).dp,
                )
                scope.width = Dimension.fillToConstraints
            }
            1 -> {
                val targetParams = scope.parent
                scope.linkTo(
                    start = targetParams.start,
                    end = targetParams.end,
                    startMargin = (param * 32.5f).dp,
                    endMargin = (param * 27.5f).dp,
                    bias = 0.5f,
                )
                // Bias 1 pushes the element to the bottom, 31*param dp above the parent's bottom,
                // while horizontally it is centred between its two margins.
                scope.linkTo(
                    top = targetParams.top,
                    bottom = targetParams.bottom,
                    bottomMargin = (param * 31).dp,
                    bias = 1f,
                )
                scope.width = Dimension.fillToConstraints
            }
            2 -> {
                scope.start.linkTo(scope.parent.start, (param * 40.75f).dp)
                scope.top.linkTo(scope.parent.top, (param * 35.75f).dp)
            }
            else -> {
                // Here param is used directly as dp, not as a multiplier: param 12 gives a 12dp
                // top margin.
                scope.top.linkTo(scope.parent.top, param.dp)
            }
        }
    }
}
