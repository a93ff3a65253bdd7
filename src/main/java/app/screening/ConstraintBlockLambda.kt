package app.screening

import layout.ChainHelper
import o1.f_2
import app.ui.util.d_2
import app.ui.util.e_2
import app.ui.util.m_2
import app.ui.util.o_2

/**
 * Holds one link set for a scope, picked by kind from 29 fixed blocks. Anchors named constraints.*
 * come from the constructor; branches that also need scope.c read it once into other and reuse it.
 */
class ConstraintBlockLambda(
    val constraints: e_2,
    val kind: Int,
) : Function1<d_2, Unit> {
    // The last argument of each link call is its default-argument mask.
    override fun invoke(scope: d_2) {
        // kind is never range-checked. Any value outside 0 to 28 runs the else block, so a
        // mistyped kind yields that layout instead of an error.
        when (kind) {
            0 -> {
                // Mask 6 always comes with a 0 offset here and mask 4 with a nonzero one. A
                // defaulted argument's passed value is ignored, so changing an offset to or from
                // zero means changing the mask with it.
                o_2.c(scope.d, constraints.d, 0.0f, 6)
                o_2.c(scope.f, constraints.f, 0.0f, 6)
                o_2.b(scope.e, constraints.e, 0.0f, 6)
                o_2.b(scope.g, constraints.g, 0.0f, 6)
                // These follow all four links; kind 12 ends with the same pair.
                scope.e(m_2(null, "spread"))
                scope.d(m_2(null, "spread"))
            }
            1 -> {
                o_2.c(scope.f, constraints.f, 20f, 4)
                o_2.b(scope.e, constraints.e, 10f, 4)
            }
            2 -> {
                val other = scope.c
                o_2.c(scope.d, other.d, 0.0f, 6)
                o_2.b(scope.e, other.e, 0.0f, 6)
                o_2.c(scope.f, constraints.d, 4f, 4)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            3 -> {
                val other = scope.c
                o_2.c(scope.d, constraints.f, 4f, 4)
                o_2.b(scope.e, other.e, 0.0f, 6)
                o_2.c(scope.f, other.f, 0.0f, 6)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            4 -> {
                val other = scope.c
                o_2.c(scope.d, other.d, 0.0f, 6)
                o_2.b(scope.e, constraints.e, 0.0f, 6)
                o_2.b(scope.g, constraints.g, 0.0f, 6)
                o_2.c(scope.f, constraints.d, 20f, 4)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            5 -> {
                val other = scope.c
                o_2.c(scope.f, other.f, 0.0f, 6)
                o_2.b(scope.e, constraints.g, 20f, 4)
                o_2.b(scope.g, other.g, 0.0f, 6)
                // Unlike the "spread" branches, this one passes a fixed 36f through f_2 instead.
                scope.d(m_2(f_2(36f), null))
            }
            6 -> {
                // The only negative offset in this file; it still takes mask 4, like every nonzero
                // offset.
                o_2.b(scope.e, constraints.g, -2f, 4)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
                o_2.c(scope.f, constraints.f, 0.0f, 6)
            }
            7 -> {
                val other = scope.c
                o_2.b(scope.e, other.e, 0.0f, 6)
                o_2.b(scope.g, constraints.g, 0.0f, 6)
                o_2.c(scope.d, other.d, 20f, 4)
                o_2.c(scope.f, other.f, 20f, 4)
            }
            8 -> {
                val other = scope.c
                o_2.c(scope.f, other.f, 0.0f, 6)
                // Mask 48 comes here with 6f, 20f and 1.0f. Kind 24 passes 0.0f in the second of
                // those slots and uses 56, one bit more.
                d_2.a(scope, constraints.e, other.g, 6f, 20f, 1.0f, 48)
            }
            9 -> {
                val other = scope.c
                o_2.c(scope.d, other.d, 16f, 4)
                o_2.b(scope.e, other.e, 0.0f, 6)
                o_2.b(scope.g, other.g, 0.0f, 6)
                o_2.c(scope.f, constraints.d, 16f, 4)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            10 -> {
                o_2.c(scope.d, constraints.f, 0.0f, 6)
                o_2.c(scope.f, constraints.f, 0.0f, 6)
            }
            11 -> {
                val other = scope.c
                o_2.c(scope.d, constraints.f, 15f, 4)
                o_2.b(scope.e, other.e, 0.0f, 6)
                o_2.b(scope.g, other.g, 0.0f, 6)
            }
            12 -> {
                val other = scope.c
                o_2.b(scope.e, other.e, 0.0f, 6)
                o_2.b(scope.g, constraints.e, 0.0f, 6)
                o_2.c(scope.d, other.d, 0.0f, 6)
                o_2.c(scope.f, other.f, 0.0f, 6)
                scope.e(m_2(null, "spread"))
                scope.d(m_2(null, "spread"))
            }
            13 -> {
                val other = scope.c
                o_2.b(scope.e, other.e, 16f, 4)
                o_2.c(scope.d, other.d, 16f, 4)
                o_2.c(scope.f, constraints.d, 20f, 4)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            14 -> {
                o_2.b(scope.e, constraints.g, 8f, 4)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
                o_2.c(scope.f, constraints.f, 20f, 4)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            15 -> {
                val other = scope.c
                o_2.b(scope.e, constraints.g, 8f, 4)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
                o_2.b(scope.g, other.g, 16f, 4)
            }
            16 -> {
                val other = scope.c
                o_2.b(scope.e, other.e, 16f, 4)
                o_2.c(scope.f, other.f, 16f, 4)
                o_2.c(scope.d, constraints.f, 0.0f, 6)
            }
            17 -> {
                o_2.b(scope.e, constraints.g, 16f, 4)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
                o_2.c(scope.f, constraints.f, 0.0f, 6)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            18 -> {
                val other = scope.c
                o_2.b(scope.e, constraints.g, 20f, 4)
                o_2.c(scope.f, constraints.f, 0.0f, 6)
                o_2.b(scope.g, other.g, 20f, 4)
            }
            // Kinds 19, 20 and 21 differ only in the offset on scope.e: 6f, 2f and 0. That is why
            // 21 takes mask 6.
            19 -> {
                o_2.b(scope.e, constraints.g, 6f, 4)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
            }
            20 -> {
                o_2.b(scope.e, constraints.g, 2f, 4)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
            }
            21 -> {
                o_2.b(scope.e, constraints.g, 0.0f, 6)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
            }
            22 -> {
                o_2.c(scope.f, constraints.d, 14f, 4)
                o_2.b(scope.e, constraints.e, 0.0f, 6)
                o_2.b(scope.g, constraints.g, 0.0f, 6)
            }
            23 -> {
                val other = scope.c
                o_2.c(scope.f, other.f, 8f, 4)
                o_2.b(scope.e, constraints.e, 0.0f, 6)
                o_2.b(scope.g, constraints.g, 0.0f, 6)
            }
            24 -> {
                val other = scope.c
                o_2.b(scope.e, other.e, 0.0f, 6)
                o_2.c(scope.d, other.d, 0.0f, 6)
                o_2.c(scope.f, other.f, 0.0f, 6)
                o_2.b(scope.g, constraints.e, 0.0f, 6)
                d_2.a(scope, other.e, constraints.e, 30f, 0.0f, 0.75f, 56)
            }
            25 -> {
                val other = scope.c
                o_2.b(scope.e, constraints.g, 4f, 4)
                o_2.c(scope.d, other.d, 0.0f, 6)
                o_2.c(scope.f, other.f, 0.0f, 6)
            }
            26 -> {
                val other = scope.c
                o_2.b(scope.e, constraints.g, 10f, 4)
                o_2.c(scope.d, other.d, 0.0f, 6)
                o_2.c(scope.f, other.f, 0.0f, 6)
            }
            27 -> {
                val other = scope.c
                o_2.b(scope.e, constraints.e, 0.0f, 6)
                o_2.b(scope.g, constraints.g, 0.0f, 6)
                o_2.c(scope.d, other.d, 0.0f, 6)
            }
            // Same links as kind 27. The two stay separate values, so editing one kind does not
            // change the other.
            28 -> {
                val other = scope.c
                o_2.b(scope.e, constraints.e, 0.0f, 6)
                o_2.b(scope.g, constraints.g, 0.0f, 6)
                o_2.c(scope.d, other.d, 0.0f, 6)
            }
            else -> {
                // Reached for every kind above 28 or below 0, so it needs to stay a usable layout.
                val other = scope.c
                o_2.b(scope.e, constraints.g, 12f, 4)
                o_2.c(scope.d, constraints.d, 0.0f, 6)
                o_2.c(scope.f, other.f, 0.0f, 6)
                ChainHelper.applyDimension(null, "spread", scope)
            }
        }
    }
}
