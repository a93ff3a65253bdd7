/*
 * An extension on PaymentSuccessDialogFragment, so it reads the dialog's title and message
 * directly. It fills the screen with a white, vertically centred column: a close button at the end
 * edge, the heading, an optional message and a full-width OK button. Each button only calls the
 * lambda it was given.
 */
package ui.credit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Payment success screen of PaymentSuccessDialogFragment: the dialog's title and message, a cross
 * that closes it and an OK button.
 */
@Composable
fun PaymentSuccessDialogFragment.PaymentSuccessContent(onCrossClick: () -> Unit, onOkClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is ColumnScope's align, so only this button sits at the end edge while the column
        // keeps the rest horizontally centred.
        TextButton(onClick = onCrossClick, modifier = Modifier.align(Alignment.End)) {
            Text("✕")
        }
        // A null title falls back to the fixed heading, so a heading is always shown.
        Text(title ?: "Payment successful", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // With a null message, no Text is emitted at all, leaving no empty gap; the button's top
        // padding still spaces it from the heading.
        message?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
        // The button stretches across the column's width inside the column's 24dp padding.
        Button(onClick = onOkClick, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text("OK")
        }
    }
}
