package com.bumptech.glide

import accountsettings.DeactivateReason
import alerts.AlertType
import android.app.AlertDialog
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import V.ComposeCalls

/**
 * App composables R8 merged under this scrambled name: the primary button with an optional
 * leading icon ([a]), the de-activation reasons sheet ([b]) and the alert dialog ([J]).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object c_2 {

    /**
     * A filled button showing [text] (and [icon] before it), [height] dp high when above 0, its
     * text at [fontSize] when one is given; a spinner replaces the text while [loading].
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, contentModifier: Modifier?, text: String, height: Float, fontSize: Any?, onClick: () -> Unit,
        icon: ImageVector?, enabled: Boolean, loading: Boolean, extra: Any?, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        val base = modifier ?: Modifier
        Button(
            onClick = onClick,
            enabled = enabled && !loading,
            modifier = if (height > 0f) base.height(height.dp) else base
        ) {
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                }
                Text(text, style = if (fontSize is TextUnit) TextStyle(fontSize = fontSize) else TextStyle.Default)
            }
        }
    }

    /**
     * The de-activation reasons sheet: one checkbox per entry of [reasons], a text field for the
     * recruiter's own words and a Continue button (enabled once a reason is chosen or text typed)
     * that hands both to [onSubmit]. Closing the sheet runs [onDismiss].
     */
    @JvmStatic
    fun b(
        sheetState: ModalBottomSheetState, reasons: List<*>, onSubmit: (String, List<DeactivateReason>) -> Unit,
        onDismiss: () -> Unit, extra: Any?, composer: Composer, changed: Int
    ) = ComposeCalls.run(composer) {
        val chosen = remember { mutableStateListOf<DeactivateReason>() }
        val otherText = remember { mutableStateOf("") }
        AppSheets.Sheet(onDismiss) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text("Why do you want to de-activate your account?")
                Spacer(Modifier.height(8.dp))
                reasons.filterIsInstance<DeactivateReason>().forEach { reason ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = reason in chosen,
                            onCheckedChange = { checked -> if (checked) chosen.add(reason) else chosen.remove(reason) }
                        )
                        Text(reason.text)
                    }
                }
                OutlinedTextField(
                    value = otherText.value,
                    onValueChange = { otherText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Tell us more (optional)") }
                )
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = { onSubmit(otherText.value, chosen.toList()) },
                    enabled = chosen.isNotEmpty() || otherText.value.isNotBlank(),
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Continue") }
            }
        }
    }

    /** Shows an alert with [title] and [message] and an OK button; [type] DESTRUCTIVE marks a failure. */
    @JvmStatic
    fun J(context: Context, title: String, message: String, type: AlertType) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
