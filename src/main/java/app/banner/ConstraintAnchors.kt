/*
 * Constraint block that pins a composable to its parent's start and top with no margin, and to the
 * parent's end with a 17 dp margin.
 */
package app.banner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstraintAnchors : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.top.linkTo(scope.parent.top, 0.dp)
        scope.end.linkTo(scope.parent.end, 17.dp)
    }
}
