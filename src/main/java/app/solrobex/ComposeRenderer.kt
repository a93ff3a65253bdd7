package app.solrobex

import androidx.compose.ui.platform.ComposeView

/**
 * Binding of layout fragment_capture_button_sample, whose root is the ComposeView a sheet draws
 * its content into.
 */
class ComposeRenderer(val host: ComposeView) {
    fun getRoot(): ComposeView = host
}
