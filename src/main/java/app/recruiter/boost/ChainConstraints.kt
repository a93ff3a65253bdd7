package app.recruiter.boost

import app.ui.util.d_2
import app.ui.util.o_2

// Receiver block for constrainAs: links two anchors of the scope to those of its reference.
object ChainConstraints : Function1<d_2, Unit> {
    override fun invoke(scope: d_2) {
        // Links anchor e to the reference's e, then g to g, at zero margin.
        o_2.b(scope.e, scope.c.e, 0.0f, 6)
        o_2.b(scope.g, scope.c.g, 0.0f, 6)
    }
}
