/*
 * A dialog driven by one MutableStateFlow<Boolean>: whoever sets the flow to true opens it, and
 * the dialog sets it back to false itself. renderPending is the entry point that takes the
 * composer, and PendingCredits does the drawing.
 */
package app.dashboard3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import V.ComposeCalls
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The credit-reserved note of an under-review premium job card (ComposeContentLambda kind 7):
 * while [shown] is true (the card's credit-reserved row was tapped) a dialog says how many
 * [credits] are held for the job; closing it sets [shown] back to false.
 */
fun JobPostScreens.renderPending(shown: MutableStateFlow<*>, credits: Int, composer: Composer, changed: Int) {
    // The cast is unchecked at runtime because generic types are erased, so the caller must pass a
    // flow that holds Booleans.
    val flag = shown as MutableStateFlow<Boolean>
    ComposeCalls.run(composer) { PendingCredits(flag, credits) }
}

@Composable
private fun PendingCredits(shown: MutableStateFlow<Boolean>, credits: Int) {
    // collectAsState recomposes this function each time the flow's value changes, so setting the
    // flow from anywhere opens or closes the dialog.
    val visible by shown.collectAsState()
    if (visible) {
        // A back press or an outside tap sets the flow to false, the same as OK does, and the next
        // value hides the dialog.
        Dialog(onDismissRequest = { shown.value = false }) {
            Column(modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(20.dp)) {
                // credits is shown as given: 3 reads "We have reserved 3 Credits for this Premium
                // Job!", and 1 still says Credits.
                Text(
                    text = "We have reserved $credits Credits for this Premium Job!",
                    color = Color(0xFF0F172A), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "Credits will be consumed only when this job is made active. If the job gets rejected, Credits will be made available for use.",
                    color = Color(0xFF0F172A), fontSize = 14.sp, modifier = Modifier.padding(top = 8.dp),
                )
                TextButton(onClick = { shown.value = false }) { Text(text = "OK") }
            }
        }
    }
}
