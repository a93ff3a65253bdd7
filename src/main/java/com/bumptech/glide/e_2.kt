package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material.icons.Icons
import V.ComposeCalls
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
     * an unspecified fill keeps the theme's button color. Likewise [textColor], when given, is the
     * label colour in place of [contentColor].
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
        textColor: Color = Color.Unspecified,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.height(height.dp),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (containerColor == Color.Unspecified) MaterialTheme.colorScheme.primary else containerColor,
                contentColor = if (textColor == Color.Unspecified) contentColor else textColor
            )
        ) {
            Text(text = text, style = textStyle)
        }
    }

    /**
     * The filled button with the compiled form's argument slots, as the boost sheet calls it
     * positionally: [text] on [containerColor] in the packed [contentColor], [height] dp high, in
     * [shape]; [textStyle] when given. The other arguments are the call's unused slots and flags.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun b(
        modifier: Modifier, icon: ImageVector?, iconModifier: Any?, text: String, height: Int, borderColor: Long,
        containerColor: Color, contentColor: Long, borderWidth: Float, cornerRadius: Float, textStyle: TextStyle?,
        loading: Boolean, onClick: () -> Unit, extra: Any?, fillWidth: Boolean, shape: Shape
    ) = b(
        modifier = modifier,
        text = text,
        height = height,
        containerColor = containerColor,
        contentColor = Color(contentColor.toULong()),
        onClick = onClick,
        textStyle = textStyle ?: LocalTextStyle.current,
        shape = shape
    )

    /**
     * The outlined button as the compiled-form code calls it: [text] with [icon] before it,
     * [height] dp high when above 0, in [textStyle] when given; a packed border color of 0 keeps
     * the theme's outline. The other arguments are the call's unused slots and flags.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        modifier: Modifier?, icon: ImageVector?, iconModifier: Any?, text: String, height: Float, borderColor: Long,
        containerColor: Long, contentColor: Long, borderWidth: Float, cornerRadius: Float, shape: Any?, loading: Boolean,
        onClick: () -> Unit, textStyle: TextStyle?, fillWidth: Boolean, extra: Any?, composer: Composer, changed: Int,
        changed1: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        val base = modifier ?: Modifier
        OutlinedButton(onClick = onClick, modifier = if (height > 0f) base.height(height.dp) else base) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
            }
            Text(text = text, style = textStyle ?: LocalTextStyle.current)
        }
    }

    /**
     * The de-activation OTP sheet: asks for the OTP sent to [maskedNumber], shows [otp] in a
     * number field ([onOtpChange]), a Verify button ([onVerify], enabled at four digits) and a close
     * icon ([onClose]); closing the sheet otherwise runs [onHide].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(
        sheetState: ModalBottomSheetState, maskedNumber: String, otp: String, onOtpChange: (String) -> Unit,
        onHide: () -> Unit, onVerify: () -> Unit, onClose: () -> Unit, extra: Any?, composer: Composer, changed: Int
    ) = ComposeCalls.run(composer) {
        AppSheets.Sheet(onHide) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Enter the OTP sent to $maskedNumber", modifier = Modifier.weight(1f))
                    IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Close") }
                }
                OutlinedTextField(
                    value = otp,
                    onValueChange = { value -> onOtpChange(value.filter { it.isDigit() }.take(4)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                )
                Spacer(Modifier.height(12.dp))
                Button(onClick = onVerify, enabled = otp.length == 4, modifier = Modifier.fillMaxWidth()) { Text("Verify") }
            }
        }
    }
}
