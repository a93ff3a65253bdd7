package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import V.ComposeCalls

/**
 * The bottom sheet the app's sheets of this package open in (a Material 3 modal sheet), and the two
 * sheets b_2.c and b_2.k hand on to.
 */
internal object AppSheets {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Sheet(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        ModalBottomSheet(onDismissRequest = onDismiss, content = content)
    }

    /**
     * The de-activation confirm sheet: explains what de-activating does and offers "Log-out
     * instead" ([onLogout]) or "Continue" ([onProceed], which opens the reasons sheet). Closing the
     * sheet runs [onDismiss].
     */
    @Suppress("UNUSED_PARAMETER")
    fun deactivateConfirm(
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
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun titled(title: String, onDismiss: () -> Unit, content: Any, composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        val body = content as (ColumnScope, Composer, Int) -> Unit
        AppSheets.Sheet(onDismiss) {
            Text(title, modifier = Modifier.padding(16.dp))
            body(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
