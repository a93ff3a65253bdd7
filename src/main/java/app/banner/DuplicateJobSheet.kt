/*
 * Holds the picked option and the typed reason as local Compose state. Every change is reported to
 * the caller as it happens, so the caller sees selections and keystrokes before submit. The post
 * button reads the same state to decide whether it is enabled and what text to send.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanletra.recruiter.R

/**
 * The duplicate-job warning (PostedJobDialog, StatusContent kind 0): when the earlier job was
 * posted ([postedText]) and its [status], then what differs in this one. Options 1-3 (salary,
 * experience, openings) go to [onOptionSelected]; "something else" (4) asks for a reason, which
 * goes to [onReasonChanged]. "Post job" hands [onSubmit] the option's text or the reason.
 */
@Composable
fun DuplicateJobSheet(
    onSubmit: (String?) -> Unit,
    onClose: () -> Unit,
    onOptionSelected: (Int) -> Unit,
    postedText: String,
    status: String,
    onReasonChanged: (String) -> Unit,
) {
    // Row order fixes the option numbers 1 to 4. The last entry is the free-text case, found as
    // selected == options.size, so adding an entry moves that case to the new last one.
    val options = listOf(
        stringResource(R.string.duplicate_job_option_salary),
        stringResource(R.string.duplicate_job_option_experience),
        stringResource(R.string.duplicate_job_option_openings),
        stringResource(R.string.duplicate_job_option_other),
    )
    // -1 means nothing is picked yet, which keeps the post button disabled.
    var selected by remember { mutableIntStateOf(-1) }
    // The reason is not cleared when another option is picked, so switching back to the last
    // option shows the earlier text.
    var reason by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.duplicate_job_title),
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.Black,
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.Black)
            }
        }
        Text(text = postedText, fontSize = 14.sp, color = Color(0xFF5E6C84))
        // Only these two exact strings add a status line; any other status shows none.
        when (status) {
            "LIVE" -> Text(stringResource(R.string.duplicate_job_status_live), fontSize = 14.sp, color = Color(0xFF5E6C84))
            "UNDER_REVIEW" -> Text(stringResource(R.string.duplicate_job_status_under_review), fontSize = 14.sp, color = Color(0xFF5E6C84))
        }
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.duplicate_job_question), fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color.Black)
        // The whole row takes the tap and stores the 1-based number: tapping the third row sets
        // selected to 3 and calls onOptionSelected(3).
        options.forEachIndexed { i, option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { selected = i + 1; onOptionSelected(i + 1) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null onClick leaves the radio as display only, so taps go through the row's
                // handler.
                RadioButton(selected = selected == i + 1, onClick = null)
                Text(option, fontSize = 14.sp, color = Color.Black)
            }
        }
        // Each keystroke updates the local reason and is passed on to onReasonChanged.
        if (selected == options.size) {
            OutlinedTextField(
                value = reason,
                onValueChange = { reason = it; onReasonChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.duplicate_job_reason_hint)) },
            )
        }
        Spacer(Modifier.height(20.dp))
        // The button is enabled only with an option picked and, for the last option, a non-blank
        // reason, so selected - 1 is always a valid index when this runs. Selected 2 sends the
        // experience option's text, and selected 4 with "  " stays disabled.
        Button(
            onClick = { onSubmit(if (selected == options.size) reason else options[selected - 1]) },
            enabled = selected > 0 && (selected < options.size || reason.isNotBlank()),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.duplicate_job_post))
        }
    }
}
