package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/** Modifier.background / Modifier.clickable under the names the compiled-form code uses. */
@Suppress("ClassName")
object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** background(color) with the default RectangleShape. */
    @JvmStatic fun c(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()))

    /** clickable(enabled, onClickLabel, onClick = onClick); mask bit 0 leaves enabled at its default. */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.clickable(onClickLabel = onClickLabel, onClick = onClick)
        else modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); mask bits
     * 2 (enabled), 3 (onClickLabel), 4 (role) leave those at their defaults.
     */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int
    ): Modifier = modifier.clickable(
        interactionSource, indication, if (mask and 4 != 0) true else enabled, onClickLabel, role, onClick
    )

    /** [b] with a Color (the app's palette hands Colors, not packed Longs). */
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** [c] with a Color. */
    @JvmStatic fun c(color: Color, modifier: Modifier): Modifier = modifier.background(color)
}
