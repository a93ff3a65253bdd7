package nd

import android.database.Cursor
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import borders.dashedBorder
import V.ComposeCalls
import app.skeleton.shimmerEffect

/**
 * A library helper the compiled code calls through this scrambled name; each member hands on to
 * the real library member.
 */
object b_2 {

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    @JvmStatic
    fun u(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)

    /**
     * LazyColumn as the compiled-form code calls it: modifier, the list settings the default mask
     * leaves out (state, padding, arrangement, alignment, fling, scrolling), the content that adds
     * the items, then the composer, the changed flags and the mask.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun h(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>,
        composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        LazyColumn(modifier ?: Modifier, content = content as LazyListScope.() -> Unit)
    }

    /** The app's dashed outline (borders.dashedBorder), sizes in dp and the colour packed. */
    @JvmStatic
    fun o(modifier: Modifier, width: Float, color: Long, shape: Shape, dashLength: Float, gapLength: Float): Modifier =
        modifier.dashedBorder(Dp(width), Color(color.toULong()), shape, Dp(dashLength), Dp(gapLength))

    /** The loading placeholders' shimmer (app.skeleton.shimmerEffect). */
    @JvmStatic
    fun E(modifier: Modifier): Modifier = modifier.shimmerEffect()
}
