/*
 * Supplies the bodies of ConstraintLayout `constrainAs` blocks: the object is itself a
 * `(ConstrainScope) -> Unit`, so it can be passed wherever such a lambda is expected. On each call
 * it applies one of 29 fixed link sets, or a fallback, to the given scope. It holds only the two
 * read-only constructor values, `ref` and `variant`, so the same instance gives the same links on
 * every call. In every block the anchors are either `ref`, a sibling reference, or the scope's
 * `parent`.
 */
package app.about

import Ee.j_2
import o1.f_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.util.m_2

/**
 * The constrainAs blocks of several layouts. [variant] picks the block and [ref] is
 * the reference that the constrained item is placed against.
 */
class ConstrainBlock(@JvmField val ref: ConstrainedLayoutReference, @JvmField val variant: Int) : (ConstrainScope) -> Unit {

    /**
     * Each call only issues link calls and helper calls on the given scope and returns nothing. No
     * state is kept between calls, so the library may run the block as often as it needs to.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // `variant` is matched exactly. Any value outside 0..28, negative ones included, falls to
        // the `else` branch, which sets the same four links as variant 28.
        when (variant) {
            0 -> {
                // The item is tied vertically between `ref`'s top and bottom, but horizontally
                // only at the parent's start. No end link is set here.
                constrainAs.top.linkTo(ref.top)
                constrainAs.bottom.linkTo(ref.bottom)
                constrainAs.start.linkTo(constrainAs.parent.start)
                ConstrainScope.a(constrainAs, ref.top, ref.bottom, 0.0f, 0.0f, 0.0f, 60)
            }
            1 -> {
                // This is the smallest block: only the end and bottom are tied, both to `ref`.
                // Nothing ties the top or start.
                constrainAs.end.linkTo(ref.end)
                constrainAs.bottom.linkTo(ref.bottom)
            }
            2 -> {
                // The Dp argument is the margin of the link, so the item's top sits 12dp below
                // `ref`'s bottom. Variant 2 differs from variant 4 only in starting at `ref.start`
                // and also tying its bottom to the parent's bottom.
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(12f))
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                constrainAs.start.linkTo(ref.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                j_2.x(null, "spread", constrainAs)
            }
            3 -> {
                // Variants 3 and 11 tie all four sides to the matching sides of `ref`, only in a
                // different order.
                constrainAs.bottom.linkTo(ref.bottom)
                constrainAs.top.linkTo(ref.top)
                constrainAs.end.linkTo(ref.end)
                constrainAs.start.linkTo(ref.start)
            }
            4 -> {
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(12f))
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                j_2.x(null, "spread", constrainAs)
            }
            5 -> {
                // This is the same as variant 4 except for the gap: 2dp below `ref` instead of
                // 12dp.
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(2f))
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                j_2.x(null, "spread", constrainAs)
            }
            6 -> {
                // This is the only block that sets no `linkTo` at all. It passes all four `ref`
                // edges to `ConstrainScope.c` in a single call.
                ConstrainScope.c(constrainAs, ref.start, ref.top, ref.end, ref.bottom, 0.0f, 0.0f, 0.0f, 16368)
            }
            7 -> {
                // The item is 8dp below `ref` and tied to both parent sides. Unlike variants 4 and
                // 5, this block makes no `j_2.x` call.
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(8f))
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
            }
            8 -> {
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(28f))
                // Worked example: 28dp below `ref`'s bottom, with 14dp kept from each parent side.
                // That makes 28dp of horizontal margin in total.
                constrainAs.start.linkTo(constrainAs.parent.start, androidx.compose.ui.unit.Dp(14f))
                constrainAs.end.linkTo(constrainAs.parent.end, androidx.compose.ui.unit.Dp(14f))
                j_2.x(null, "spread", constrainAs)
                // Variants 9 and 24 use the same anchors and "spread" call and differ only in
                // offsets. This extra call on constrainAs.start with f_2(1f) is what sets variant 8
                // apart.
                constrainAs.d(m_2(f_2(1f), null))
            }
            9 -> {
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(16f))
                constrainAs.start.linkTo(constrainAs.parent.start, androidx.compose.ui.unit.Dp(24f))
                constrainAs.end.linkTo(constrainAs.parent.end, androidx.compose.ui.unit.Dp(24f))
                j_2.x(null, "spread", constrainAs)
            }
            10 -> {
                // The item is tied between `ref`'s bottom and the parent's bottom. The
                // `ConstrainScope.a` call that follows passes those same two anchors again.
                constrainAs.top.linkTo(ref.bottom)
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                ConstrainScope.a(constrainAs, ref.bottom, constrainAs.parent.bottom, 16f, 47f, 0.0f, 48)
            }
            11 -> {
                constrainAs.top.linkTo(ref.top)
                constrainAs.start.linkTo(ref.start)
                constrainAs.end.linkTo(ref.end)
                constrainAs.bottom.linkTo(ref.bottom)
            }
            12 -> {
                constrainAs.top.linkTo(ref.top)
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                // Unlike the blocks that pass "spread" to j_2.x, this one applies "spread" through
                // constrainAs.top and constrainAs.start directly.
                constrainAs.e(m_2(null, "spread"))
                constrainAs.d(m_2(null, "spread"))
            }
            13 -> {
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(7f))
                constrainAs.start.linkTo(constrainAs.parent.start, androidx.compose.ui.unit.Dp(18f))
                constrainAs.end.linkTo(constrainAs.parent.end, androidx.compose.ui.unit.Dp(18f))
            }
            14 -> {
                // Only this block links the top through `I0` rather than `linkTo`. Otherwise it
                // has the same 20dp side margins and `j_2.x` call as variant 24.
                constrainAs.top.I0(ref.bottom, 28f, 12)
                constrainAs.start.linkTo(constrainAs.parent.start, androidx.compose.ui.unit.Dp(20f))
                constrainAs.end.linkTo(constrainAs.parent.end, androidx.compose.ui.unit.Dp(20f))
                j_2.x(null, "spread", constrainAs)
            }
            15 -> {
                constrainAs.start.linkTo(constrainAs.parent.start)
                // Here constrainAs.end is tied to ref.start. Variants 16, 19, 26 and 28 tie
                // constrainAs.start to ref.end instead.
                constrainAs.end.linkTo(ref.start)
                constrainAs.top.linkTo(constrainAs.parent.top)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                j_2.x(null, "spread", constrainAs)
            }
            16 -> {
                // This mirrors variant 15: the item spans the parent vertically, 12dp after
                // `ref`'s end, and runs to the parent's end. Unlike 15, it makes no `j_2.x` call.
                constrainAs.start.linkTo(ref.end, androidx.compose.ui.unit.Dp(12f))
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.top.linkTo(constrainAs.parent.top)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
            }
            17 -> {
                // Only the start, top and bottom are tied here. The item has no end link, and its
                // bottom stops at `ref`'s top.
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.top.linkTo(constrainAs.parent.top)
                // In this block and in variant 20, constrainAs.bottom is tied to ref.top rather than
                // ref.bottom.
                constrainAs.bottom.linkTo(ref.top)
                constrainAs.d(m_2(null, "spread"))
            }
            18 -> {
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.top.linkTo(constrainAs.parent.top)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                // The item spans the parent vertically, with its end kept 4dp before `ref`'s
                // start.
                constrainAs.end.linkTo(ref.start, androidx.compose.ui.unit.Dp(4f))
            }
            19 -> {
                // This is the same as variant 16 but with no 12dp gap after `ref`'s end.
                constrainAs.start.linkTo(ref.end)
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.top.linkTo(constrainAs.parent.top)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
            }
            20 -> {
                constrainAs.top.linkTo(constrainAs.parent.top)
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.bottom.linkTo(ref.top)
            }
            21 -> {
                // Variants 21, 22 and 23 share these three links. Variant 22 adds a bottom link to
                // the parent, and variant 23 adds the `j_2.x` call.
                constrainAs.top.linkTo(ref.bottom)
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
            }
            22 -> {
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.top.linkTo(ref.bottom)
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
            }
            23 -> {
                constrainAs.top.linkTo(ref.bottom)
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                j_2.x(null, "spread", constrainAs)
            }
            24 -> {
                // Worked example: 12dp below `ref`, with 20dp from each parent side.
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(12f))
                constrainAs.start.linkTo(constrainAs.parent.start, androidx.compose.ui.unit.Dp(20f))
                constrainAs.end.linkTo(constrainAs.parent.end, androidx.compose.ui.unit.Dp(20f))
                j_2.x(null, "spread", constrainAs)
            }
            25 -> {
                // There is no end link here, so only the start, at 20dp from the parent, places
                // the item horizontally. Vertically it is tied 20dp below `ref` and 20dp above the
                // parent's bottom.
                constrainAs.start.linkTo(constrainAs.parent.start, androidx.compose.ui.unit.Dp(20f))
                constrainAs.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(20f))
                constrainAs.bottom.linkTo(constrainAs.parent.bottom, androidx.compose.ui.unit.Dp(20f))
            }
            26 -> {
                // The item starts 8dp after `ref`'s end and takes `ref`'s top and bottom. No end
                // link is set.
                constrainAs.start.linkTo(ref.end, androidx.compose.ui.unit.Dp(8f))
                constrainAs.top.linkTo(ref.top)
                constrainAs.bottom.linkTo(ref.bottom)
            }
            27 -> {
                // The item sits directly below `ref` and is tied to `ref`'s own start and end. The
                // `ConstrainScope.b` call passes those same two edges.
                constrainAs.top.linkTo(ref.bottom)
                constrainAs.start.linkTo(ref.start)
                constrainAs.end.linkTo(ref.end)
                ConstrainScope.b(constrainAs, ref.start, ref.end, 0.0f, 0.85f, 60)
            }
            28 -> {
                // The item starts 15dp after `ref`'s end, runs to the parent's end, and takes
                // `ref`'s top and bottom.
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.top.linkTo(ref.top)
                constrainAs.start.linkTo(ref.end, androidx.compose.ui.unit.Dp(15f))
                constrainAs.bottom.linkTo(ref.bottom)
            }
            else -> {
                // The links here match variant 28 one for one, so every unmatched `variant` is
                // placed like variant 28.
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.top.linkTo(ref.top)
                constrainAs.start.linkTo(ref.end, androidx.compose.ui.unit.Dp(15f))
                constrainAs.bottom.linkTo(ref.bottom)
            }
        }
    }
}
