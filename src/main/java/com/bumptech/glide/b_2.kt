package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holder under the scrambled name the expandable cards call: S is the Material "keyboard arrow up"
 * icon an expanded card shows (its collapsed twin is android.support.v4.media.session.b_2.G).
 */
object b_2 {
    /** The de-activation confirm sheet (AppSheets.deactivateConfirm). */
    @JvmStatic
    fun c(
        sheetState: androidx.compose.material.ModalBottomSheetState, onDismiss: () -> Unit, onLogout: () -> Unit,
        onProceed: () -> Unit, extra: Any?, composer: androidx.compose.runtime.Composer, changed: Int
    ) = AppSheets.deactivateConfirm(sheetState, onDismiss, onLogout, onProceed, extra, composer, changed)

    /** A bottom sheet headed by title around content (AppSheets.titled). */
    @JvmStatic
    fun k(title: String, onDismiss: () -> Unit, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        AppSheets.titled(title, onDismiss, content, composer, changed)

    @JvmStatic
    fun S(): ImageVector = Icons.Filled.KeyboardArrowUp
}
