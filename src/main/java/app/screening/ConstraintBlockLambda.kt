/*
 * Applies one of 29 fixed constraint sets to a ConstrainScope, chosen by kind, against the
 * reference given at construction. invoke receives the scope of the element being placed. Each
 * branch links some of its start, end, top and bottom edges to the stored reference or to the
 * parent's d, e, f and g anchors, often with a Dp margin, and some branches then pass a spread
 * value onward. Kind values outside 0 to 28 take the else branch, which places the element 12 dp
 * below the reference.
 */
package app.screening

import layout.ChainHelper
import o1.f_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.util.m_2

/**
 * Holds one link set for a scope, picked by kind from 29 fixed blocks. Anchors named constraints.*
 * come from the constructor; branches that also need scope.parent read it once into other and reuse it.
 */
class ConstraintBlockLambda(
    val constraints: ConstrainedLayoutReference,
    val kind: Int,
) : Function1<ConstrainScope, Unit> {
    // The last argument of each link call is its default-argument mask.
    override fun invoke(scope: ConstrainScope) {
        // Each branch is self-contained. An edge a branch does not link, such as start or bottom
        // in kind 1, is not set by this block.
        when (kind) {
            0 -> {
                // All four edges match the reference. The same m_2(null, "spread") value is then
                // passed to both scope.e and scope.d, as kind 12 also does.
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(constraints.end)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                scope.e(m_2(null, "spread"))
                scope.d(m_2(null, "spread"))
            }
            1 -> {
                // Only end and top are linked: the end sits 20 dp inside the reference's end and
                // the top 10 dp below its top.
                scope.end.linkTo(constraints.end, androidx.compose.ui.unit.Dp(20f))
                scope.top.linkTo(constraints.top, androidx.compose.ui.unit.Dp(10f))
            }
            2 -> {
                // The element runs from the parent's d anchor to 4 dp before the reference's
                // start. Kind 3 mirrors this on the reference's other side.
                val other = scope.parent
                scope.start.linkTo(other.d)
                scope.top.linkTo(other.e)
                scope.end.linkTo(constraints.start, androidx.compose.ui.unit.Dp(4f))
                // Kinds 2, 3, 4, 9, 13, 14, 17 and else finish with this same applyDimension call
                // after their links.
                ChainHelper.applyDimension(null, "spread", scope)
            }
            3 -> {
                val other = scope.parent
                scope.start.linkTo(constraints.end, androidx.compose.ui.unit.Dp(4f))
                scope.top.linkTo(other.e)
                scope.end.linkTo(other.f)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            4 -> {
                val other = scope.parent
                scope.start.linkTo(other.d)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                // Top and bottom match the reference, and the end keeps a 20 dp gap before the
                // reference's start.
                scope.end.linkTo(constraints.start, androidx.compose.ui.unit.Dp(20f))
                ChainHelper.applyDimension(null, "spread", scope)
            }
            5 -> {
                val other = scope.parent
                scope.end.linkTo(other.f)
                // The top sits 20 dp below the reference. scope.d receives m_2 built from f_2(36f)
                // rather than the spread value used in kinds 0 and 12.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(20f))
                scope.bottom.linkTo(other.g)
                scope.d(m_2(f_2(36f), null))
            }
            6 -> {
                // This is the only negative margin in the when. It is -2 dp on the link from top
                // to the reference's bottom.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(-2f))
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(constraints.end)
            }
            7 -> {
                val other = scope.parent
                scope.top.linkTo(other.e)
                scope.bottom.linkTo(constraints.bottom)
                // Horizontal margins of 20 dp on both sides against the parent's d and f anchors.
                // Vertically, the element runs from the parent's e to the reference's bottom.
                scope.start.linkTo(other.d, androidx.compose.ui.unit.Dp(20f))
                scope.end.linkTo(other.f, androidx.compose.ui.unit.Dp(20f))
            }
            8 -> {
                val other = scope.parent
                scope.end.linkTo(other.f)
                // Besides the end link, ConstrainScope.a receives the reference's top and the
                // parent's g anchor with 6f, 20f, 1.0f and a final 48. Kind 24 calls it with 30f,
                // 0.0f, 0.75f and 56.
                ConstrainScope.a(scope, constraints.top, other.g, 6f, 20f, 1.0f, 48)
            }
            9 -> {
                val other = scope.parent
                // Same shape as kind 2, but with 16 dp on both horizontal links and the bottom
                // tied to the parent's g anchor.
                scope.start.linkTo(other.d, androidx.compose.ui.unit.Dp(16f))
                scope.top.linkTo(other.e)
                scope.bottom.linkTo(other.g)
                scope.end.linkTo(constraints.start, androidx.compose.ui.unit.Dp(16f))
                ChainHelper.applyDimension(null, "spread", scope)
            }
            10 -> {
                // Start and end both link to the reference's end, so horizontally the element is
                // constrained to that single edge.
                scope.start.linkTo(constraints.end)
                scope.end.linkTo(constraints.end)
            }
            11 -> {
                val other = scope.parent
                // 15 dp after the reference's end, spanning the parent's e to g anchors
                // vertically, with no end link.
                scope.start.linkTo(constraints.end, androidx.compose.ui.unit.Dp(15f))
                scope.top.linkTo(other.e)
                scope.bottom.linkTo(other.g)
            }
            12 -> {
                val other = scope.parent
                // Fills from the parent's e anchor down to the reference's top and across the
                // parent's d to f anchors.
                scope.top.linkTo(other.e)
                scope.bottom.linkTo(constraints.top)
                scope.start.linkTo(other.d)
                scope.end.linkTo(other.f)
                scope.e(m_2(null, "spread"))
                scope.d(m_2(null, "spread"))
            }
            13 -> {
                val other = scope.parent
                // 16 dp margins on the parent-side top and start links, and 20 dp before the
                // reference's start.
                scope.top.linkTo(other.e, androidx.compose.ui.unit.Dp(16f))
                scope.start.linkTo(other.d, androidx.compose.ui.unit.Dp(16f))
                scope.end.linkTo(constraints.start, androidx.compose.ui.unit.Dp(20f))
                ChainHelper.applyDimension(null, "spread", scope)
            }
            14 -> {
                // 8 dp below the reference, start-aligned with it, ending 20 dp before its end.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(8f))
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(constraints.end, androidx.compose.ui.unit.Dp(20f))
                ChainHelper.applyDimension(null, "spread", scope)
            }
            15 -> {
                val other = scope.parent
                // 8 dp below the reference, start-aligned, with the bottom 16 dp above the
                // parent's g anchor.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(8f))
                scope.start.linkTo(constraints.start)
                scope.bottom.linkTo(other.g, androidx.compose.ui.unit.Dp(16f))
            }
            16 -> {
                val other = scope.parent
                // 16 dp from the parent's e and f anchors, starting at the reference's end.
                scope.top.linkTo(other.e, androidx.compose.ui.unit.Dp(16f))
                scope.end.linkTo(other.f, androidx.compose.ui.unit.Dp(16f))
                scope.start.linkTo(constraints.end)
            }
            17 -> {
                // 16 dp below the reference and spanning exactly its width before applyDimension
                // runs.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(16f))
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(constraints.end)
                ChainHelper.applyDimension(null, "spread", scope)
            }
            18 -> {
                val other = scope.parent
                // 20 dp below the reference and end-aligned, with a 20 dp gap to the parent's g
                // anchor.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(20f))
                scope.end.linkTo(constraints.end)
                scope.bottom.linkTo(other.g, androidx.compose.ui.unit.Dp(20f))
            }
            // Kinds 19, 20 and 21 differ only in the offset on scope.top: 6f, 2f and 0. That is why
            // 21 takes mask 6.
            19 -> {
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(6f))
                scope.start.linkTo(constraints.start)
            }
            20 -> {
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(2f))
                scope.start.linkTo(constraints.start)
            }
            21 -> {
                scope.top.linkTo(constraints.bottom)
                scope.start.linkTo(constraints.start)
            }
            22 -> {
                // Vertically aligned with the reference, ending 14 dp before its start.
                scope.end.linkTo(constraints.start, androidx.compose.ui.unit.Dp(14f))
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
            }
            23 -> {
                val other = scope.parent
                // Vertically aligned with the reference, ending 8 dp inside the parent's f anchor.
                scope.end.linkTo(other.f, androidx.compose.ui.unit.Dp(8f))
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
            }
            24 -> {
                val other = scope.parent
                // The parent's e anchor and the reference's top are linked here and then also
                // passed to ConstrainScope.a.
                scope.top.linkTo(other.e)
                scope.start.linkTo(other.d)
                scope.end.linkTo(other.f)
                scope.bottom.linkTo(constraints.top)
                ConstrainScope.a(scope, other.e, constraints.top, 30f, 0.0f, 0.75f, 56)
            }
            25 -> {
                val other = scope.parent
                // Kinds 25 and 26 differ only in the top gap, 4 dp here and 10 dp there.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(4f))
                scope.start.linkTo(other.d)
                scope.end.linkTo(other.f)
            }
            26 -> {
                val other = scope.parent
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(10f))
                scope.start.linkTo(other.d)
                scope.end.linkTo(other.f)
            }
            27 -> {
                val other = scope.parent
                // Kinds 27 and 28 have identical bodies: vertically aligned with the reference,
                // with the start on the parent's d anchor.
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                scope.start.linkTo(other.d)
            }
            28 -> {
                val other = scope.parent
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                scope.start.linkTo(other.d)
            }
            else -> {
                val other = scope.parent
                // Used for every kind outside 0 to 28: 12 dp below the reference, start-aligned
                // with it, ending at the parent's f anchor.
                scope.top.linkTo(constraints.bottom, androidx.compose.ui.unit.Dp(12f))
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(other.f)
                ChainHelper.applyDimension(null, "spread", scope)
            }
        }
    }
}
