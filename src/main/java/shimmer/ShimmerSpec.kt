/*
 * Holds a shimmer's gradient settings and the mutable objects the draw modifier reuses each frame:
 * progress starting at 0, a matrix, a gradient paint and a plain layer paint. Equality covers only
 * the four constructor values, so specs differing in progress still compare equal.
 */
package shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle

internal class ShimmerSpec(
    val animationSpec: AnimationSpec<Float>,
    val shaderColors: List<Color>,
    val colorStops: List<Float>?,
    val gradientWidth: Float,
) {
    val progress: Animatable<Float, AnimationVector1D> = Animatable(0.0f)
    val matrix: Matrix = Matrix()
    /**
     * For gradientWidth 200 this is (−100, 0), making endOffset (100, 0).
     */
    val startOffset: Offset = Offset(-gradientWidth / 2, 0.0f)
    val endOffset: Offset = -startOffset
    val gradientPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = PaintingStyle.Fill
        // DstIn keeps the layer's content only where the gradient has alpha, scaled by it.
        blendMode = BlendMode.DstIn
    }
    val maskPaint: Paint = Paint()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ShimmerSpec::class.java != other.javaClass) return false

        other as ShimmerSpec

        if (animationSpec != other.animationSpec) return false
        if (shaderColors != other.shaderColors) return false
        if (colorStops != other.colorStops) return false
        if (gradientWidth != other.gradientWidth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = animationSpec.hashCode()
        // The fixed 6 and 15f terms match for every instance, so equal specs still hash equal.
        result = 31 * result + 6
        result = 31 * result + 15.0f.hashCode()
        result = 31 * result + shaderColors.hashCode()
        result = 31 * result + (colorStops?.hashCode() ?: 0)
        result = 31 * result + gradientWidth.hashCode()
        return result
    }
}
