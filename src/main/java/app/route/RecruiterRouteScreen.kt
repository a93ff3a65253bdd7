/*
 * Draws one horizontal bar for a RecruiterRoute: a back button, the route's label, then cancel and
 * confirm buttons. Each button hands its click straight to the matching callback, and the bar
 * keeps no state of its own.
 */
package app.route

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.base.enums.RecruiterRoute

/**
 * The home screen's bar for the open [route]: back, the route's label, and its cancel and confirm
 * actions.
 */
@Composable
fun RecruiterRouteScreen(
    route: RecruiterRoute,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onBack) { Text(text = "\u2190") }
        // The label's weight(1f) takes all the width the three buttons leave, which pushes Cancel
        // and OK to the bar's right end.
        Text(text = route.label, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        TextButton(onClick = onCancel) { Text(text = "Cancel") }
        TextButton(onClick = onConfirm) { Text(text = "OK") }
    }
}
