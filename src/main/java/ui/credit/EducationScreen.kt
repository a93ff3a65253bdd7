/*
 * Starts collecting from the credit view model in a coroutine tied to the screen the first time
 * the screen is composed. It then lays out a white column with a heading, a short explanation and
 * a full-width button that only calls onManageCredits.
 */
package ui.credit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Credit education screen of EducationDialogFragment. Shown once, it tells the server the
 * recruiter has seen it (update-credit-education through CreditViewModel); its button opens the
 * manage-credit sheet.
 */
@Composable
fun EducationScreen(creditViewModel: () -> CreditViewModel, onManageCredits: () -> Unit) {
    // Keyed on Unit, the effect starts once when the screen enters composition and is not
    // restarted on recomposition; its coroutine is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        // creditViewModel is invoked only here, inside the effect, and the effect's own coroutine
        // scope is handed to the collector.
        LoadCreditStatusCollector(creditViewModel()).collect(this)
    }
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp)) {
        Text("Credits are here", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            "Use credits to post premium jobs, boost them and reach more candidates.",
            modifier = Modifier.padding(top = 8.dp),
        )
        // fillMaxWidth stretches the button across the column less the column's 24dp padding, and
        // the top padding separates it from the text.
        Button(onClick = onManageCredits, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text("Manage credits")
        }
    }
}
