/*
 * Supplies animated-visibility content that draws ProgressContent with the argument 0.
 */
package app.brinodor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.components.ProgressContent

val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressContent(0)
}
