/*
 * Compose content for two credit bottom sheets, written as extensions on the sheet classes so the
 * content can call each sheet's own dismiss and reach its activity. The manage sheet shows the
 * stored balance; the hire-faster sheet is static text. The buy buttons on both go through
 * openCreditPlans, which shows the plan sheet and then closes the current one.
 */
package com.lanletra.recruiter.ui.cred.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.credit.CreditPlanBottomSheet
import app.user.prefs.AppPrefs

/** Opens the credit-plan sheet over the sheet's activity, then closes the sheet. */
private fun DialogFragment.openCreditPlans() {
    // The plan sheet goes on the activity's fragment manager rather than this sheet's child
    // manager, so it stays up after the dismiss below removes this sheet.
    CreditPlanBottomSheet().show(requireActivity().supportFragmentManager, "PaymentPlanBottomSheet")
    dismiss()
}

/** Content of ManageCreditBottomSheet: the stored credit balance and a way to buy more. */
@Composable
fun ManageCreditBottomSheet.Content() {
    // A missing key reads as 0 credits. The value is not remembered, so each recomposition reads
    // the preference again, but a change to the preference alone does not start a recomposition.
    val available = AppPrefs.preferences.getInt("totalAvailableCredits", 0)
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp)) {
        Text("Manage credits", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text("Available credits: $available", modifier = Modifier.padding(top = 8.dp))
        Button(onClick = { openCreditPlans() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text("Add credits")
        }
        TextButton(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
            Text("Close")
        }
    }
}

/** Content of HireFasterBottomSheet: why premium helps, with a way to the plans. */
@Composable
fun HireFasterBottomSheet.Content() {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp)) {
        Text("Hire faster", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text("Premium jobs reach more candidates and get more applications.", modifier = Modifier.padding(top = 8.dp))
        Button(onClick = { openCreditPlans() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text("Get started")
        }
    }
}
