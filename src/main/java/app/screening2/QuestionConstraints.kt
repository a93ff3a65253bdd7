package app.screening2

import app.ui.util.o_2

object QuestionConstraints : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as u1.d_2
        val start = scope.e
        val parent = scope.c
        val parentStart = parent.e
        val margin = 24f
        // Start and end link to the parent's start and end with a 24 margin, and top links to the
        // parent top with 12.
        o_2.b(start, parentStart, margin, 4)
        val parentEnd = parent.g
        o_2.b(scope.g, parentEnd, margin, 4)
        val parentTop = parent.d
        o_2.c(scope.d, parentTop, 12f, 4)
        return Unit
    }
}
