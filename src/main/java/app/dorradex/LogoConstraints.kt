/*
 * Supplies one of five ConstraintLayout placements as a function object passed to constrainAs,
 * picked by the index given at construction, and every margin is a fixed number of dp multiplied
 * by scale. Indices 0, 2 and 3 differ only in the gap after the anchor's end, with top edges
 * aligned.
 */
package app.dorradex

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constraints placing an element relative to another reference; the index selects the variant.
internal class LogoConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val scale: Float,
    private val index: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (index) {
            0 -> {
                scope.start.linkTo(anchor.end, (7 * scale).dp)
                scope.top.linkTo(anchor.top)
            }
            1 -> {
                // Top follows the anchor while sides and bottom follow the parent; at scale 2 the
                // top margin is 321.5dp and the end margin 416dp.
                val modifier = scope.parent
                scope.linkTo(
                    top = anchor.top,
                    start = modifier.start,
                    bottom = modifier.bottom,
                    end = modifier.end,
                    topMargin = (160.75f * scale).dp,
                    endMargin = (208 * scale).dp,
                    bottomMargin = (28 * scale).dp,
                )
            }
            2 -> {
                scope.start.linkTo(anchor.end, (3 * scale).dp)
                scope.top.linkTo(anchor.top)
            }
            3 -> {
                scope.start.linkTo(anchor.end, (20 * scale).dp)
                scope.top.linkTo(anchor.top)
            }
            else -> {
                scope.start.linkTo(anchor.end, (1.5f * scale).dp)
                scope.top.linkTo(anchor.top, (-2.5f * scale).dp)
                scope.bottom.linkTo(anchor.bottom, (-2.5f * scale).dp)
                scope.height = Dimension.fillToConstraints
            }
        }
    }
}
