package app.about

import Ee.j_2
import o1.f_2
import app.ui.util.d_2
import app.ui.util.e_2
import app.ui.util.m_2
import app.ui.util.o_2

/**
 * The constrainAs blocks of several layouts. [variant] picks the block and [ref] is
 * the reference that the constrained item is placed against.
 */
class ConstrainBlock(@JvmField val ref: e_2, @JvmField val variant: Int) : (d_2) -> Unit {

    override fun invoke(constrainAs: d_2) {
        // Variants 0 to 28 run without gaps. Any other value, negatives included, falls to else,
        // whose calls match variant 28's one for one.
        when (variant) {
            0 -> {
                // Every o_2 call in this file with a 0.0f offset ends in 6, and every one with a
                // nonzero offset ends in 4. Keep that pairing when changing an offset.
                o_2.b(constrainAs.e, ref.e, 0.0f, 6)
                o_2.b(constrainAs.g, ref.g, 0.0f, 6)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                d_2.a(constrainAs, ref.e, ref.g, 0.0f, 0.0f, 0.0f, 60)
            }
            1 -> {
                o_2.c(constrainAs.f, ref.f, 0.0f, 6)
                o_2.b(constrainAs.g, ref.g, 0.0f, 6)
            }
            2 -> {
                o_2.b(constrainAs.e, ref.g, 12f, 4)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
                o_2.c(constrainAs.d, ref.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                j_2.x(null, "spread", constrainAs)
            }
            3 -> {
                o_2.b(constrainAs.g, ref.g, 0.0f, 6)
                o_2.b(constrainAs.e, ref.e, 0.0f, 6)
                o_2.c(constrainAs.f, ref.f, 0.0f, 6)
                o_2.c(constrainAs.d, ref.d, 0.0f, 6)
            }
            4 -> {
                o_2.b(constrainAs.e, ref.g, 12f, 4)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                j_2.x(null, "spread", constrainAs)
            }
            5 -> {
                o_2.b(constrainAs.e, ref.g, 2f, 4)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                j_2.x(null, "spread", constrainAs)
            }
            6 -> {
                // This is the only block that passes all four of ref's members (d, e, f, g) in one
                // call and makes no o_2 calls.
                d_2.c(constrainAs, ref.d, ref.e, ref.f, ref.g, 0.0f, 0.0f, 0.0f, 16368)
            }
            7 -> {
                o_2.b(constrainAs.e, ref.g, 8f, 4)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
            }
            8 -> {
                o_2.b(constrainAs.e, ref.g, 28f, 4)
                o_2.c(constrainAs.d, constrainAs.c.d, 14f, 4)
                o_2.c(constrainAs.f, constrainAs.c.f, 14f, 4)
                j_2.x(null, "spread", constrainAs)
                // Variants 9 and 24 use the same anchors and "spread" call and differ only in
                // offsets. This extra call on constrainAs.d with f_2(1f) is what sets variant 8
                // apart.
                constrainAs.d(m_2(f_2(1f), null))
            }
            9 -> {
                o_2.b(constrainAs.e, ref.g, 16f, 4)
                o_2.c(constrainAs.d, constrainAs.c.d, 24f, 4)
                o_2.c(constrainAs.f, constrainAs.c.f, 24f, 4)
                j_2.x(null, "spread", constrainAs)
            }
            10 -> {
                o_2.b(constrainAs.e, ref.g, 0.0f, 6)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
                d_2.a(constrainAs, ref.g, constrainAs.c.g, 16f, 47f, 0.0f, 48)
            }
            11 -> {
                // These are the same four anchors as variant 3, only in a different order.
                o_2.b(constrainAs.e, ref.e, 0.0f, 6)
                o_2.c(constrainAs.d, ref.d, 0.0f, 6)
                o_2.c(constrainAs.f, ref.f, 0.0f, 6)
                o_2.b(constrainAs.g, ref.g, 0.0f, 6)
            }
            12 -> {
                o_2.b(constrainAs.e, ref.e, 0.0f, 6)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
                // Unlike the blocks that pass "spread" to j_2.x, this one applies "spread" through
                // constrainAs.e and constrainAs.d directly.
                constrainAs.e(m_2(null, "spread"))
                constrainAs.d(m_2(null, "spread"))
            }
            13 -> {
                o_2.b(constrainAs.e, ref.g, 7f, 4)
                o_2.c(constrainAs.d, constrainAs.c.d, 18f, 4)
                o_2.c(constrainAs.f, constrainAs.c.f, 18f, 4)
            }
            14 -> {
                // This is the only I0 call in the file. It ends in 12, so the 4 used by o_2 calls
                // with an offset does not carry over here.
                constrainAs.e.I0(ref.g, 28f, 12)
                o_2.c(constrainAs.d, constrainAs.c.d, 20f, 4)
                o_2.c(constrainAs.f, constrainAs.c.f, 20f, 4)
                j_2.x(null, "spread", constrainAs)
            }
            15 -> {
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                // Here constrainAs.f is tied to ref.d. Variants 16, 19, 26 and 28 tie
                // constrainAs.d to ref.f instead.
                o_2.c(constrainAs.f, ref.d, 0.0f, 6)
                o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
                j_2.x(null, "spread", constrainAs)
            }
            16 -> {
                o_2.c(constrainAs.d, ref.f, 12f, 4)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
            }
            17 -> {
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
                // In this block and in variant 20, constrainAs.g is tied to ref.e rather than
                // ref.g.
                o_2.b(constrainAs.g, ref.e, 0.0f, 6)
                constrainAs.d(m_2(null, "spread"))
            }
            18 -> {
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
                o_2.c(constrainAs.f, ref.d, 4f, 4)
            }
            19 -> {
                o_2.c(constrainAs.d, ref.f, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
            }
            20 -> {
                o_2.b(constrainAs.e, constrainAs.c.e, 0.0f, 6)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.g, ref.e, 0.0f, 6)
            }
            21 -> {
                o_2.b(constrainAs.e, ref.g, 0.0f, 6)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
            }
            22 -> {
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.e, ref.g, 0.0f, 6)
                o_2.b(constrainAs.g, constrainAs.c.g, 0.0f, 6)
            }
            23 -> {
                o_2.b(constrainAs.e, ref.g, 0.0f, 6)
                o_2.c(constrainAs.d, constrainAs.c.d, 0.0f, 6)
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                j_2.x(null, "spread", constrainAs)
            }
            24 -> {
                o_2.b(constrainAs.e, ref.g, 12f, 4)
                o_2.c(constrainAs.d, constrainAs.c.d, 20f, 4)
                o_2.c(constrainAs.f, constrainAs.c.f, 20f, 4)
                j_2.x(null, "spread", constrainAs)
            }
            25 -> {
                o_2.c(constrainAs.d, constrainAs.c.d, 20f, 4)
                o_2.b(constrainAs.e, ref.g, 20f, 4)
                o_2.b(constrainAs.g, constrainAs.c.g, 20f, 4)
            }
            26 -> {
                o_2.c(constrainAs.d, ref.f, 8f, 4)
                o_2.b(constrainAs.e, ref.e, 0.0f, 6)
                o_2.b(constrainAs.g, ref.g, 0.0f, 6)
            }
            27 -> {
                o_2.b(constrainAs.e, ref.g, 0.0f, 6)
                o_2.c(constrainAs.d, ref.d, 0.0f, 6)
                o_2.c(constrainAs.f, ref.f, 0.0f, 6)
                // 0.85f is the only fractional value in this file; every other offset is a whole
                // number.
                d_2.b(constrainAs, ref.d, ref.f, 0.0f, 0.85f, 60)
            }
            28 -> {
                // This block is identical to else. Changing one without the other makes variant 28
                // diverge from every unlisted variant.
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.e, ref.e, 0.0f, 6)
                o_2.c(constrainAs.d, ref.f, 15f, 4)
                o_2.b(constrainAs.g, ref.g, 0.0f, 6)
            }
            else -> {
                o_2.c(constrainAs.f, constrainAs.c.f, 0.0f, 6)
                o_2.b(constrainAs.e, ref.e, 0.0f, 6)
                o_2.c(constrainAs.d, ref.f, 15f, 4)
                o_2.b(constrainAs.g, ref.g, 0.0f, 6)
            }
        }
    }
}
