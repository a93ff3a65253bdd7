package app.recruiter.boost

import androidx.constraintlayout.compose.ConstrainScope

// Receiver block for constrainAs: links two anchors of the scope to those of its reference.
object ChainConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Links anchor e to the reference's e, then g to g, at zero margin.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
