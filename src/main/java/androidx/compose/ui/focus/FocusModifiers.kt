package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Modifier.focusRequester / Modifier.onFocusChanged under the names the compiled-form code uses. */
@Suppress("ClassName")
object FocusModifiers {
    @JvmStatic
    fun b(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    @JvmStatic
    fun c(modifier: Modifier, onFocusChanged: (Any?) -> Unit): Modifier = modifier.onFocusChanged { onFocusChanged(it) }
}
