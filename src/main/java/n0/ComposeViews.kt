package n0

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

/**
 * Sets a [ComposableLambda] built in the compiled form (`b_2(block, key, tracked)`) as the view's
 * content: the content composes it with the current composer.
 */
fun ComposeView.setContent(content: ComposableLambda) {
    setContent { content.invoke(currentComposer, 0) }
}
