/*
 * Draws a dark rounded tooltip at x, y dp, with a message naming the fragment's job title ("your
 * job" when the title is null) and a Got it button. The shown flag lives in remembered state, so
 * tapping the button hides the tooltip for as long as this call stays in the composition.
 */
package candidates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * The tooltip under the verify button of an under-review job's list, at [x], [y] (dp in the
 * window): why to verify; "Got it" closes it.
 */
@Composable
fun VerifyInfoDialog(x: Float, y: Float, fragment: SolroBexFragment) {
    // Remembered per call site: if this call leaves the composition and enters it again, the
    // tooltip shows again.
    var shown by remember { mutableStateOf(true) }
    if (!shown) {
        return
    }
    AppTheme {
        // Offset comes before background and padding, so the whole box moves; widthIn caps it at
        // 280 dp, so long titles wrap.
        Column(
            modifier = Modifier
                .offset(x = x.dp, y = y.dp)
                .widthIn(max = 280.dp)
                .background(Color(0xFF212121), RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            Text(
                text = "Verify your account to reach more candidates for ${fragment.job.title ?: "your job"}",
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
            // Setting shown to false recomposes, and the early return above then draws nothing.
            TextButton(onClick = { shown = false }) {
                Text(text = "Got it", color = Color.White)
            }
        }
    }
}
