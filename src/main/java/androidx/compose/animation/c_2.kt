package androidx.compose.animation

import androidx.compose.ui.Modifier

/** Modifier.animateContentSize() (default spec, no listener) under the name the compiled-form code uses. */
@Suppress("ClassName")
object c_2 {
    @JvmStatic fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
