/*
 * Constrains a ConstraintLayout child: its start and end are linked to the parent's with a 24 dp
 * margin each, and its top sits 12 dp below the parent's top.
 */
package app.screening2


object QuestionConstraints : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as androidx.constraintlayout.compose.ConstrainScope
        val start = scope.start
        val parent = scope.parent
        val parentStart = parent.start
        val margin = 24f
        start.linkTo(parentStart, androidx.compose.ui.unit.Dp(margin))
        val parentEnd = parent.end
        scope.end.linkTo(parentEnd, androidx.compose.ui.unit.Dp(margin))
        val parentTop = parent.top
        scope.top.linkTo(parentTop, androidx.compose.ui.unit.Dp(12f))
        return Unit
    }
}
