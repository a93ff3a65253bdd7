/*
 * Places an element gap*5 dp after one reference's end and stretches its height from that
 * reference's top down to gap*15 dp above a second reference; gap 2 gives 10dp and 30dp.
 */
package app.dorradex

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LogoRowConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val gap: Float,
    private val verticalAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end, (gap * 5f).dp)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(verticalAnchor.top, (gap * 15f).dp)
        scope.height = Dimension.fillToConstraints
    }
}
