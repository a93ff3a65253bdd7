/*
 * Gives a composable that ignores its AnimatedVisibilityScope and draws the MiscUtils hire steps
 * content.
 */
package app.solrobex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.di2.MiscUtils

object VisibilityContent {
    @Composable
    fun AnimatedContent(scope: AnimatedVisibilityScope) = MiscUtils.renderHireStepsContent()
}
