package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The SizeKt modifiers under the names the compiled-form code uses (sizes in dp). */
@Suppress("ClassName", "UNUSED_PARAMETER")
object d_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic fun n(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic fun n(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** wrapContentHeight() with its defaults (mask 3). */
    @JvmStatic fun p(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()

    /** wrapContentWidth() with its defaults (mask 3). */
    @JvmStatic fun q(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentWidth()

    /** fillMaxHeight() with its default fraction. */
    @JvmStatic fun r(modifier: Modifier): Modifier = modifier.fillMaxHeight()
}
