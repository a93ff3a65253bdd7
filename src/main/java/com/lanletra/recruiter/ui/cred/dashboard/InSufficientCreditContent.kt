/*
 * Compose content for the insufficient-credit sheet, written as an extension so it can read the
 * sheet's skuMetadata and sheetType and call its dismiss. The headline depends on sheetType:
 * COHORTS_LIMIT_EXCEEDED gives the weekly-limit title, and any other value gives the credits
 * title. The body always compares the stored balance with the price.
 */
package com.lanletra.recruiter.ui.cred.dashboard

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
import ui.credit.JobSkuListState

/**
 * Content of InSufficientCreditBottomSheet: the stored credit balance against the SKU's price;
 * its only action closes the sheet.
 */
@Composable
fun InSufficientCreditBottomSheet.Content() {
    val available = AppPrefs.preferences.getInt("totalAvailableCredits", 0)
    // With no SKU metadata the price reads as 0, so a balance of 5 gives "You need 0 credits; you
    // have 5."
    val required = skuMetadata?.discountedCredits ?: 0
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp)) {
        Text(
            if (sheetType == JobSkuListState.COHORTS_LIMIT_EXCEEDED) "Weekly limit reached" else "Insufficient credits",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Text("You need $required credits; you have $available.", modifier = Modifier.padding(top = 8.dp))
        Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text("OK")
        }
    }
}
