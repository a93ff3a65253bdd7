package jd

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip under the name the compiled-form code uses. */
@Suppress("ClassName")
object ClipModifier {
    @JvmStatic fun d(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
