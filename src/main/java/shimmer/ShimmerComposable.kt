/*
 * Turns the current shimmer theme into a draw modifier backed by shared state: a ShimmerSpec
 * holding progress and gradient objects, a ShimmerParams carrying a bounds flow, and a ShimmerArea
 * fed from that flow by AreaCollector. Two effects animate the progress and run the collector,
 * while the returned ShimmerDrawModifier reads the same area and spec.
 */
package shimmer

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity

@Composable
fun Modifier.ShimmerComposable(): Modifier {
    val theme = LocalShimmerTheme.current
    val density = LocalDensity.current
    // Keyed on theme only, so a density change by itself keeps the previously computed pixel
    // width.
    val effect = remember(theme) {
        ShimmerSpec(theme.animationSpec,
            theme.shaderColors,
            theme.shaderColorStops,
            with(
                density,
            ) { theme.shimmerWidth.toPx() })
    }
    LaunchedEffect(effect) {
        ShimmerAnimationLoop(effect).run()
    }

    val shimmerBounds: ShimmerBoundsKey = ShimmerBoundsView
    val bounds = when (shimmerBounds) {
        ShimmerBoundsZero -> Rect.Zero
        ShimmerBoundsView -> null
        ShimmerBoundsMax -> {
            // Covers the whole display
            val displayMetrics = remember {
                val metrics = Resources.getSystem().displayMetrics
                Rect(0.0f, 0.0f, metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat())
            }
            displayMetrics
        }
    }
    val shimmerArea = remember(theme, effect) {
        ShimmerParams(theme, effect, bounds)
    }
    // Written on every recomposition; a StateFlow skips equal values, so the collector sees only
    // changes.
    shimmerArea.brushState.value = bounds

    val widthPx = with(density) { shimmerArea.theme.shimmerWidth.toPx() }
    val area = remember(widthPx, 15.0f) {
        ShimmerArea(widthPx)
    }
    LaunchedEffect(area, shimmerArea) {
        ShimmerFlowCollector(shimmerArea, area).run()
    }
    return remember(area, shimmerArea) {
        ShimmerDrawModifier(area, shimmerArea.effect)
    }
}
