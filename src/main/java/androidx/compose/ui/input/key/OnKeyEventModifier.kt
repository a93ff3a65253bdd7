package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

/** Modifier.onKeyEvent under the name the compiled-form code uses (the handler gets the KeyEvent). */
@Suppress("ClassName")
object OnKeyEventModifier {
    @JvmStatic
    fun a(modifier: Modifier, onKeyEvent: (Any?) -> Boolean): Modifier = modifier.onKeyEvent { onKeyEvent(it) }
}
