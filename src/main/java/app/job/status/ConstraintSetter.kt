package app.job.status

import Ee.j_2
import app.ui.util.d_2
import app.ui.util.o_2

/**
 * Holds no state beyond kind, so the two shared instances serve everyone. INSTANCE applies kind 0
 * and INSTANCE2 applies kind 1.
 */
class ConstraintSetter(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val paddingScope = p as d_2
                val ref = paddingScope.c
                // Kind 0 puts a gap of 20 on d and f and none on e and g.
                o_2.c(paddingScope.d, ref.d, 20.0f, 4)
                o_2.c(paddingScope.f, ref.f, 20.0f, 4)
                o_2.b(paddingScope.e, ref.e, 0.0f, 6)
                o_2.b(paddingScope.g, ref.g, 0.0f, 6)
            }
            else -> {
                val spreadScope = p as d_2
                val ref = spreadScope.c
                // Kind 1 reverses this: no gap on d and f, 20 on e, then a spread between ref.d
                // and ref.f.
                o_2.c(spreadScope.d, ref.d, 0.0f, 6)
                o_2.c(spreadScope.f, ref.f, 0.0f, 6)
                o_2.b(spreadScope.e, ref.e, 20.0f, 4)
                d_2.b(spreadScope, ref.d, ref.f, 0.0f, 0.0f, 60)
                j_2.x(null, "spread", spreadScope)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ConstraintSetter(0)

        @JvmField
        val INSTANCE2 = ConstraintSetter(1)
    }
}
