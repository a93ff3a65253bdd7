package app.solrobex.holders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.applicant.ui.JobDetailsViewHolder
import app.solrobex.CandidateListAdapter
import app.ui.theme.AppTheme

/**
 * The candidate card's details section: where the candidate came from (the source label), the
 * OTP-verified and Fatafat marks, and the work timeline, each from the holder's state.
 */
@Composable
fun BoostOptions(holder: JobDetailsViewHolder) {
    val source by holder.source.collectAsState()
    val isOtpVerified by holder.isOtpVerified.collectAsState()
    val isPartOfFatafat by holder.isPartOfFatafat.collectAsState()
    val isNewCandidate by holder.isNewCandidate.collectAsState()
    val timeline by holder.timeline.collectAsState()
    AppTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!source.isNullOrEmpty()) {
                    Text(text = source.orEmpty(), style = MaterialTheme.typography.labelMedium)
                }
                if (isNewCandidate == true) {
                    Text(text = "New", style = MaterialTheme.typography.labelMedium)
                }
                if (isOtpVerified) {
                    Text(text = "Verified", style = MaterialTheme.typography.labelMedium)
                }
                if (isPartOfFatafat) {
                    Text(text = "Fatafat", style = MaterialTheme.typography.labelMedium)
                }
            }
            timeline?.forEach { line ->
                Text(text = line, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * The status bar of an unlocked candidate's card: the status the recruiter gave the candidate,
 * shown while the holder's statusState says so.
 */
@Composable
fun CandidateStatusBar(holder: JobDetailsViewHolder) {
    val state by holder.statusState.collectAsState()
    if (!state.show) {
        return
    }
    AppTheme {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(text = "Status: ", style = MaterialTheme.typography.bodyMedium)
            Text(
                text = state.option,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** The campaign row: tells the recruiter the list holds candidates of a hiring campaign. */
@Composable
fun campaignCandidateList(adapter: CandidateListAdapter) {
    AppTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = "Candidates from your hiring campaign",
                style = MaterialTheme.typography.titleSmall
            )
            TextButton(onClick = { adapter.onRefreshClick() }) {
                Text(text = "Refresh")
            }
        }
    }
}

/** The banner above the rejected candidates. */
@Composable
fun rejectCandidate() {
    AppTheme {
        Text(
            text = "Candidates you marked as not interested",
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
    }
}
