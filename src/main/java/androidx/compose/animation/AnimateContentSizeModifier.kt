package androidx.compose.animation

import androidx.compose.ui.Modifier

/** Modifier.animateContentSize() (default spec, no listener) under the name the compiled-form code uses. */
@Suppress("ClassName")
object AnimateContentSizeModifier {
    @JvmStatic fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
