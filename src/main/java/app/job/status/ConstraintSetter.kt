/*
 * Applies one of two fixed constraint layouts to a ConstrainScope, chosen by `kind` at
 * construction, and exposes one shared instance for each kind. Kind 0 places 20 dp gaps on d and f
 * only, while any other kind follows the layout in the existing comment and then calls b and j_2.x
 * on the scope.
 */
package app.job.status

import Ee.j_2
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintSetter(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val paddingScope = p as ConstrainScope
                val ref = paddingScope.c
                // The 20 dp gaps apply only to the d and f links; the e and g links use no gap.
                paddingScope.d.linkTo(ref.start, androidx.compose.ui.unit.Dp(20.0f))
                paddingScope.f.linkTo(ref.end, androidx.compose.ui.unit.Dp(20.0f))
                paddingScope.e.linkTo(ref.top)
                paddingScope.g.linkTo(ref.bottom)
            }
            else -> {
                val spreadScope = p as ConstrainScope
                val ref = spreadScope.c
                // Kind 1 reverses this: no gap on d and f, 20 on e, then a spread between ref.start
                // and ref.end.
                spreadScope.d.linkTo(ref.start)
                spreadScope.f.linkTo(ref.end)
                spreadScope.e.linkTo(ref.top, androidx.compose.ui.unit.Dp(20.0f))
                // Passes zero for both float arguments and 60 as the final argument.
                ConstrainScope.b(spreadScope, ref.start, ref.end, 0.0f, 0.0f, 60)
                j_2.x(null, "spread", spreadScope)
            }
        }
    }

    /**
     * INSTANCE uses kind 0 and INSTANCE2 uses kind 1, so callers can share them instead of
     * building new setters.
     */
    companion object {
        @JvmField
        val INSTANCE = ConstraintSetter(0)

        @JvmField
        val INSTANCE2 = ConstraintSetter(1)
    }
}
