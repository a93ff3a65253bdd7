/*
 * Constrains an item to its parent: its top to the parent's top with 30f, and its start, end and
 * bottom to the matching parent edges with 0f. The trailing integers go to ConstraintHelper
 * unchanged.
 */
package app.ui.session

import androidx.constraintlayout.compose.ConstrainScope
import app.ui.util.ConstraintHelper
import kotlin.jvm.functions.Function1

object ToolbarConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        ConstraintHelper.linkHorizontal(constrainScope.top, constrainScope.parent.top, 30f, 4)
        ConstraintHelper.linkVertical(constrainScope.start, constrainScope.parent.start, 0f, 6)
        ConstraintHelper.linkVertical(constrainScope.end, constrainScope.parent.end, 0f, 6)
        ConstraintHelper.linkHorizontal(constrainScope.bottom, constrainScope.parent.bottom, 0f, 6)
    }
}
