package app.ui.actions2

import f0.F_2
import y0.I_2
import y0.q_2

/**
 * DisposableEffect body: passes a color to [owner] (0xFFF0F4FF for [kind] 0, a preset color
 * otherwise) and returns the matching disposal handle.
 */
class DisposableEffectLambda(@JvmField val owner: w6.a_2, @JvmField val kind: Int) : Function1<F_2, Any> {
    override fun invoke(disposableEffectScope: F_2): Any {
        if (kind == 0) {
            val color = I_2.e(4293982463L)
            w6.b_2.k(owner, color, 4)
            // The handle is built with the same kind as this lambda, so each branch returns its
            // own variant of TimeoutCallback.
            return TimeoutCallback(owner, 0)
        }
        val color2 = q_2.b
        w6.b_2.k(owner, color2, 4)
        return TimeoutCallback(owner, 1)
    }
}
