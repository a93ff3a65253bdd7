package com.bumptech.glide

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import cb.a_2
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
     * The app's button as the compiled-form code calls it: [modifier], [height] dp, [text] in the
     * [variant]'s colours; while [loading] it shows a progress ring instead of the text and takes
     * no clicks; [fillWidth] stretches it across. The other arguments are the call's unused slots
     * and flags.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        modifier: Modifier?, height: Float, text: String, variant: a_2, icon: Any?, loading: Boolean, onClick: () -> Unit,
        fillWidth: Boolean, textStyle: Any?, extra: Any?, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        val base = (modifier ?: Modifier).height(height.dp)
        Button(
            onClick = { if (!loading) onClick() },
            modifier = if (fillWidth) base.fillMaxWidth() else base,
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorToken.PRIMARY.color,
                contentColor = ColorToken.PRIMARY_FOREGROUND.color
            )
        ) {
            if (loading) CircularProgressIndicator(Modifier.height(18.dp)) else Text(text)
        }
    }
}
