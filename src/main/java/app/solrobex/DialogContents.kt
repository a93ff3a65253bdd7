package app.solrobex

import androidx.compose.runtime.Composable

/**
 * What SimpleComposeFragment shows. No code hands it any content, so it holds an empty one.
 */
object DialogContents {
    val content: @Composable () -> Unit = {}
}
