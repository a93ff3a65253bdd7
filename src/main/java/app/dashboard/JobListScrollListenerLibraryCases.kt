/*
 * For kind 2, each scroll callback works out, for each axis separately, whether a bar is shown,
 * plus its position and length. Offsets come from the scrolled RecyclerView, ranges from the
 * target's s, and extents from the target's q and r fields. The result is written back into the
 * target's fields, and g is then called with 0 or 1 depending on v.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView

// Cases of JobListScrollListener that only library internals reach (the real library does this
// work); kept aside, out of the build. Kind 2 is RecyclerView's own fast-scroller (U3.t_2,
// androidx.recyclerview.widget.FastScroller) updating its bars on scroll.
class JobListScrollListenerLibraryCases(private val target: Any, private val kind: Int) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // There is no else branch; any other kind ignores scrolls.
        when (kind) {
            2 -> {
                val scrollBar = target as U3.t_2
                val computedHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val computedVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val computedHorizontalScrollRange = scrollBar.s.computeHorizontalScrollRange()
                val computedHorizontalScrollExtent = scrollBar.q
                // Example: range 1200, extent 400 and a = 48 give 800 > 0 and 400 >= 48, so u is
                // true.
                scrollBar.u =
                    computedHorizontalScrollRange - computedHorizontalScrollExtent > 0 && computedHorizontalScrollExtent >= scrollBar.a
                val computedVerticalScrollRange = scrollBar.s.computeVerticalScrollRange()
                val computedVerticalScrollExtent = scrollBar.r
                scrollBar.t =
                    computedVerticalScrollRange - computedVerticalScrollExtent > 0 && computedVerticalScrollExtent >= scrollBar.a
                // With neither axis shown, g(0) is called only if v is not already 0.
                if (!scrollBar.t && !scrollBar.u) {
                    if (scrollBar.v != 0) {
                        scrollBar.g(0)
                    }
                } else {
                    if (scrollBar.t) {
                        // Example: extent 500, offset 750, range 2000 gives 500 * (750 + 250) /
                        // 2000 = 250. The range is positive here because t requires range >
                        // extent.
                        val verticalScrollOffset =
                            computedVerticalScrollExtent.toFloat() * (computedVerticalScrollOffset.toFloat() + computedVerticalScrollExtent.toFloat() / 2.0f) / computedVerticalScrollRange.toFloat()
                        scrollBar.l = verticalScrollOffset.toInt()
                        // Integer division: 500 * 500 / 2000 = 125, and min caps the result at the
                        // extent.
                        scrollBar.k = kotlin.math.min(computedVerticalScrollExtent, (computedVerticalScrollExtent * computedVerticalScrollExtent) / computedVerticalScrollRange)
                    }
                    if (scrollBar.u) {
                        val horizontalScrollOffset2 =
                            computedHorizontalScrollExtent.toFloat() * (computedHorizontalScrollOffset.toFloat() + computedHorizontalScrollExtent.toFloat() / 2.0f) / computedHorizontalScrollRange.toFloat()
                        scrollBar.o = horizontalScrollOffset2.toInt()
                        scrollBar.n =
                            kotlin.math.min(computedHorizontalScrollExtent, computedHorizontalScrollExtent * computedHorizontalScrollExtent / computedHorizontalScrollRange)
                    }
                    // Values of v other than 0 or 1 are left unchanged.
                    if (scrollBar.v == 0 || scrollBar.v == 1) {
                        scrollBar.g(1)
                    }
                }
            }
        }
    }
}
