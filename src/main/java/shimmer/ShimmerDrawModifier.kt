/*
 * Draws content through a moving gradient mask and reports the node's root position to a shared
 * ShimmerArea. Each draw turns spec progress into a horizontal offset and rotates the gradient 15
 * degrees about the area's pivot. It then draws content into a layer and paints a DstIn gradient
 * rect over it. Layout callbacks store changed bounds in the area and ask it to update.
 */
package shimmer

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier

@Suppress("DEPRECATION")
internal class ShimmerDrawModifier(
    private val area: ShimmerArea,
    private val effect: ShimmerSpec,
) : DrawModifier, OnGloballyPositionedModifier {

    override fun ContentDrawScope.draw() {
        // Returns before drawContent, so nothing at all is drawn while either bounds is empty.
        if (area.shimmerBounds.isEmpty || area.viewBounds.isEmpty) return

        val progress = effect.progress.value

        val distance = area.translationDistance
        // Progress 0 to 1 slides from pivot.x − d/2 to pivot.x + d/2; pivot.x 100, distance 400,
        // progress 0.25 gives 100 + 100 − 200 = 0.
        val pixelProgress =
            area.pivotPoint.x + (distance * progress + -distance / 2)

        // Rotate the gradient around the pivot, then slide it by the current progress
        val matrix = effect.matrix
        // The matrix lives in the spec, so reset clears the previous frame's transform.
        matrix.reset()
        matrix.translate(area.pivotPoint.x, area.pivotPoint.y)
        matrix.rotateZ(15.0f)
        matrix.translate(-area.pivotPoint.x, -area.pivotPoint.y)
        matrix.translate(pixelProgress, 0.0f)

        val shader = LinearGradientShader(
            matrix.map(effect.startOffset), matrix.map(effect.endOffset), effect.shaderColors, effect.colorStops
        )
        val paint = effect.gradientPaint
        paint.shader = shader

        this.drawContext.apply {
            val contentDrawScope = Rect(Offset.Zero, size)
            val canvas = canvas
            val objectHolder = effect.maskPaint
            try {
                canvas.saveLayer(
                    contentDrawScope,
                    objectHolder
                )
                drawContent()
                canvas.drawRect(
                    contentDrawScope,
                    paint
                )
            } finally {
                // Runs even if drawing throws, so the saved layer is always popped.
                canvas.restore()
            }
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val bounds = try {
            val onScreen = coordinates.localToRoot(Offset.Zero)
            Rect(
                left = onScreen.x,
                top = onScreen.y,
                right = onScreen.x + coordinates.size.width,
                bottom = onScreen.y + coordinates.size.height,
            )
        } catch (e: IllegalStateException) {
            Rect.Zero
        }
        if (bounds != area.viewBounds) {
            area.viewBounds = bounds
            area.updateBounds()
        }
    }
}
