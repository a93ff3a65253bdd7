package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.components.AnimatedVisibilityBody

/** Content lambda for an AnimatedVisibility block. */
val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    AnimatedVisibilityBody()
}
