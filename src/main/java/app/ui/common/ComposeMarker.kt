package app.ui.common

import androidx.compose.runtime.Composable

/** Hosts a piece of screen content built elsewhere (the candidate manager's bottom content). */
object ComposeMarker {
    @Composable
    fun Container(content: @Composable () -> Unit) {
        content()
    }
}
