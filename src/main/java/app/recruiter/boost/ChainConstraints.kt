package app.recruiter.boost

import androidx.constraintlayout.compose.ConstrainScope as d_2

// Receiver block for constrainAs: links two anchors of the scope to those of its reference.
object ChainConstraints : Function1<d_2, Unit> {
    override fun invoke(scope: d_2) {
        // Links anchor e to the reference's e, then g to g, at zero margin.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
