/*
 * Builds the body of a credit sheet from a JobPlanUiState. The caller supplies the state, credit
 * sufficiency, SKU metadata and continue action, while the screen reads the available-credit
 * balance from shared preferences itself. The heading and button label switch on
 * hasSufficientCredits, and the button runs onContinue.
 */
package app.credits.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata

/** What CreditStateBottomSheet shows for one credit state, and its continue action. */
data class JobPlanUiState(
    val state: JobPlanType,
    val partOfTeam: Boolean,
    val hasSufficientCredits: Boolean,
    val cityName: String,
    val categoryName: String,
    val skuMetaData: JobSkuMetadata,
    val miniBoostCountAvailable: Int,
    val onContinue: () -> Unit,
)

/**
 * Credit balance against the SKU's price for the sheet's state, and one continue button that runs
 * the sheet's continue action.
 */
@Composable
fun CreditsScreen(uiState: JobPlanUiState) {
    /**
     * Falls back to 0 when no balance has been stored under this key.
     */
    val available = AppPrefs.preferences.getInt("totalAvailableCredits", 0)
    /**
     * A null discounted price counts as 0, so the heading reads "This uses 0 credits".
     */
    val cost = uiState.skuMetaData.discountedCredits ?: 0
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp)) {
        Text(
            if (uiState.hasSufficientCredits) "This uses $cost credits" else "Insufficient credits",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Text("Available credits: $available", modifier = Modifier.padding(top = 8.dp))
        // Only the boost-insufficient state shows the boost count. Every other state leaves it
        // out.
        if (uiState.state == JobPlanType.BOOST_CREDITS_INSUFFICIENT) {
            Text("Boosts available: ${uiState.miniBoostCountAvailable}", modifier = Modifier.padding(top = 4.dp))
        }
        Button(onClick = uiState.onContinue, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            // Only the label changes. The click action is the same, so onContinue runs under
            // either label.
            Text(if (uiState.hasSufficientCredits) "Continue" else "Buy credits")
        }
    }
}
