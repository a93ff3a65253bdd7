package com.bumptech.glide

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The app's filled button under the scrambled name the sheets call (R8 merged it into this
 * package): [b] draws a Material 3 button of the given height, colors, shape and text style.
 */
object e_2 {
    /** The cached "Filled.KeyboardArrowUp" vector, built on first use by the screens that draw it. */
    @JvmField
    var a_4: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * [containerColor] falls back to [backgroundColor], so callers may name the fill either way;
     * an unspecified fill keeps the theme's button color.
     */
    @Composable
    fun b(
        modifier: Modifier = Modifier,
        text: String,
        height: Int = 40,
        backgroundColor: Color = Color.Unspecified,
        containerColor: Color = backgroundColor,
        contentColor: Color = Color.White,
        onClick: () -> Unit,
        textStyle: TextStyle = LocalTextStyle.current,
        shape: Shape = RoundedCornerShape(6.dp),
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.height(height.dp),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (containerColor == Color.Unspecified) MaterialTheme.colorScheme.primary else containerColor,
                contentColor = contentColor
            )
        ) {
            Text(text = text, style = textStyle)
        }
    }
}
