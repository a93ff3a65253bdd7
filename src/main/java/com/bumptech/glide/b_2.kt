package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holder under the scrambled name the expandable cards call: S is the Material "keyboard arrow up"
 * icon an expanded card shows (its collapsed twin is android.support.v4.media.session.b_2.G).
 */
object b_2 {
    /** Light (dark-icon) status bar on the window when [light], as the white-topped screens ask. */
    @JvmStatic
    fun b0(window: android.view.Window, light: Boolean) {
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun S(): ImageVector = Icons.Filled.KeyboardArrowUp
}
