/*
 * Places the children of a decorated text field after they have been measured, as the placement
 * lambda returned from a layout's measure step. The constructor captures the measured placeables
 * and offsets, and invoke puts the container at the origin. It then centers the optional leading
 * and trailing icons vertically in the height above the supporting text, and lines up label, input
 * and placeholder just right of the leading icon. With a label, the label's y moves by the
 * policy's animationProgress and the input sits at textBase plus textOffset. Without one, the
 * input sits at the top content padding.
 */
package ui.textfield

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Fields are only read inside invoke, so every measurement must be final when the instance is
 * built.
 */
class DecoratedTextFieldLayout(
    val labelPlaceable: Placeable?,
    val labelEndBase: Int,
    val labelEndShift: Int,
    val width: Int,
    val totalHeight: Int,
    val textFieldPlaceable: Placeable,
    val placeholderPlaceable: Placeable?,
    val leadingPlaceable: Placeable?,
    val trailingPlaceable: Placeable?,
    val containerPlaceable: Placeable,
    val supportingPlaceable: Placeable?,
    val measurePolicy: TextFieldMeasurePolicy,
    val textBase: Int,
    val textOffset: Int,
    val measureScope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (labelPlaceable != null) {
                // Clamped so a shift larger than the base cannot lift the label above the top
                // edge; base 10 with shift 16 gives 0.
                val labelEndPosition = (labelEndBase - labelEndShift).coerceAtLeast(0)
                val textPosition = textBase + textOffset
                val density = measureScope.density
                containerPlaceable.placeRelative(IntOffset.Zero)
                // Icons are centered in the height left after the supporting text; totalHeight 80
                // with supporting height 16 centers them in 64 px, and the supporting text starts
                // at y 64.
                val height = totalHeight - (supportingPlaceable?.height ?: 0)
                if (leadingPlaceable != null) {
                    leadingPlaceable.placeRelative(
                        0,
                        Alignment.CenterVertically.align(leadingPlaceable.height, height)
                    )
                }
                if (trailingPlaceable != null) {
                    // The x of width minus icon width puts the trailing icon flush against the
                    // end; placeRelative mirrors this in right-to-left layouts.
                    trailingPlaceable.placeRelative(
                        width - trailingPlaceable.width,
                        Alignment.CenterVertically.align(trailingPlaceable.height, height)
                    )
                }
                // The label moves from its resting position to its end position as the animation progresses
                val labelStartPosition = (TextFieldPadding.value * density).roundToInt()
                // Linear interpolation: with a start of 40 px, an end of 8 px and progress 0.25,
                // the label sits at 40 - round(32 * 0.25) = 32; progress 0 keeps it at the start
                // and 1 puts it at the end.
                val labelPosition =
                    labelStartPosition -
                        ((labelStartPosition - labelEndPosition) * measurePolicy.animationProgress).roundToInt()
                // Label, input and placeholder share the leading icon's width as x, or 0 without
                // an icon, so they stay aligned.
                labelPlaceable.placeRelative(leadingPlaceable?.width ?: 0, labelPosition)
                textFieldPlaceable.placeRelative(leadingPlaceable?.width ?: 0, textPosition)
                // Same y as the input, so the placeholder overlays the empty text.
                placeholderPlaceable?.placeRelative(leadingPlaceable?.width ?: 0, textPosition)
                supportingPlaceable?.placeRelative(0, height)
            } else {
                val density = measureScope.density
                containerPlaceable.placeRelative(IntOffset.Zero)
                val height = totalHeight - (supportingPlaceable?.height ?: 0)
                // Top padding is converted from dp to px and rounded; 16 dp at density 2 gives y
                // 32.
                val textPosition =
                    (measurePolicy.paddingValues.calculateTopPadding().value * density).roundToInt()
                if (leadingPlaceable != null) {
                    leadingPlaceable.placeRelative(
                        0,
                        Alignment.CenterVertically.align(leadingPlaceable.height, height)
                    )
                }
                if (trailingPlaceable != null) {
                    trailingPlaceable.placeRelative(
                        width - trailingPlaceable.width,
                        Alignment.CenterVertically.align(trailingPlaceable.height, height)
                    )
                }
                textFieldPlaceable.placeRelative(leadingPlaceable?.width ?: 0, textPosition)
                placeholderPlaceable?.placeRelative(leadingPlaceable?.width ?: 0, textPosition)
                supportingPlaceable?.placeRelative(0, height)
            }
        }
    }
}
