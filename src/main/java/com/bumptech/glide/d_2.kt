package com.bumptech.glide

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonVariant
import theme.ColorToken
import V.ComposeCalls

/**
 * Holder under the scrambled name the screens call: [G] is the "Exit Team" icon, [b] the cached
 * "Filled.KeyboardArrowDown" vector, [c] the app's button.
 */
@Suppress("ClassName", "FunctionName")
object d_2 {
    @JvmField
    var b: ImageVector? = null

    @JvmStatic
    fun G(): ImageVector = Icons.AutoMirrored.Filled.ExitToApp

    /**
     * The app's button: [text] (with [icon] before it) in the [variant]'s look (null is PRIMARY),
     * [height] high (unspecified keeps the default), in [textStyle] when given; [onClick] runs
     * while [enabled]; [fillWidth] stretches it across.
     */
    @Composable
    fun c(
        modifier: Modifier = Modifier,
        height: Dp = Dp.Unspecified,
        text: String,
        variant: ButtonVariant? = ButtonVariant.PRIMARY,
        textStyle: TextStyle? = null,
        enabled: Boolean = true,
        onClick: () -> Unit,
        fillWidth: Boolean = false,
        icon: ImageVector? = null
    ) {
        val sized = if (height != Dp.Unspecified && height > 0.dp) modifier.height(height) else modifier
        val base = if (fillWidth) sized.fillMaxWidth() else sized
        val content: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                }
                Text(text, style = textStyle ?: LocalTextStyle.current)
            }
        }
        when (variant ?: ButtonVariant.PRIMARY) {
            ButtonVariant.PRIMARY -> Button(
                onClick = onClick, modifier = base, enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorToken.PRIMARY.color,
                    contentColor = ColorToken.PRIMARY_FOREGROUND.color
                )
            ) { content() }
            ButtonVariant.SECONDARY -> Button(
                onClick = onClick, modifier = base, enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorToken.MUTED.color,
                    contentColor = ColorToken.FOREGROUND.color
                )
            ) { content() }
            ButtonVariant.OUTLINE -> OutlinedButton(
                onClick = onClick, modifier = base, enabled = enabled,
                border = BorderStroke(1.dp, ColorToken.BORDER.color)
            ) { content() }
        }
    }

    /**
     * [c] as the compiled-form code calls it: the same arguments with the height in dp, then an
     * unused slot, the composer, the changed flags and the default mask (bit 0 modifier, bit 4
     * textStyle, bit 5 enabled, bit 8 icon).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        modifier: Modifier?, height: Float, text: String, variant: ButtonVariant?, textStyle: TextStyle?, enabled: Boolean,
        onClick: () -> Unit, fillWidth: Boolean, icon: ImageVector?, extra: Any?, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        c(
            modifier = if (mask and 0x1 != 0 || modifier == null) Modifier else modifier,
            height = if (height > 0f) Dp(height) else Dp.Unspecified,
            text = text,
            variant = variant,
            textStyle = if (mask and 0x10 != 0) null else textStyle,
            enabled = if (mask and 0x20 != 0) true else enabled,
            onClick = onClick,
            fillWidth = fillWidth,
            icon = if (mask and 0x100 != 0) null else icon
        )
    }
}
