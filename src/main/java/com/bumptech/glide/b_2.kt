package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import V.ComposeCalls

/**
 * Holder under the scrambled name the expandable cards call: S is the Material "keyboard arrow up"
 * icon an expanded card shows (its collapsed twin is android.support.v4.media.session.b_2.G). R8 also
 * merged two app sheets here: the de-activation confirm sheet ([c]) and the titled sheet ([k]).
 */
object b_2 {
    @JvmStatic
    fun S(): ImageVector = Icons.Filled.KeyboardArrowUp

    /**
     * The de-activation confirm sheet: explains what de-activating does and offers "Log-out
     * instead" ([onLogout]) or "Continue" ([onProceed], which opens the reasons sheet). Closing the
     * sheet runs [onDismiss].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        sheetState: ModalBottomSheetState, onDismiss: () -> Unit, onLogout: () -> Unit, onProceed: () -> Unit,
        extra: Any?, composer: Composer, changed: Int
    ) = ComposeCalls.run(composer) {
        AppSheets.Sheet(onDismiss) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text("De-activate Account?")
                Spacer(Modifier.height(8.dp))
                Text("Your jobs will stop receiving applications and you will be logged out of all devices.")
                Spacer(Modifier.height(16.dp))
                OutlinedButton(onClick = onLogout, modifier = Modifier.fillMaxWidth()) { Text("Log-out instead") }
                Spacer(Modifier.height(8.dp))
                Button(onClick = onProceed, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
            }
        }
    }

    /** A bottom sheet headed by [title] around [content] (a ColumnScope composable); closing it runs [onDismiss]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun k(title: String, onDismiss: () -> Unit, content: Any, composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        val body = content as (ColumnScope, Composer, Int) -> Unit
        AppSheets.Sheet(onDismiss) {
            Text(title, modifier = Modifier.padding(16.dp))
            body(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
