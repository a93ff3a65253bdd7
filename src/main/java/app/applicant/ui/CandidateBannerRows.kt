package app.applicant.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solrobex.ApplicantAdapter
import app.ui.ActionDispatcher
import com.lanletra.recruiter.base.entities.dashboard.Job

// The candidate list's banner rows drawn in Compose, each from its holder's state.

/**
 * The row shown after a candidate is marked hired: who was hired, the openings still left, and
 * undo, which hands the row's applicant to the adapter's action listener.
 */
@Composable
fun HiredUndoUI(holder: ComposeSectionViewHolder, owner: ApplicantAdapter, modifier: Modifier) {
    val state by holder.uiState.collectAsState()
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "${state.name ?: ""} marked as hired",
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = "${state.noOfHireCount} openings left",
                style = MaterialTheme.typography.bodySmall
            )
        }
        TextButton(onClick = {
            val position = holder.bindingAdapterPosition
            owner.getApplicantOrNull(position)?.let { owner.actionListener?.onAction(position, it) }
        }) {
            Text(text = "Undo")
        }
    }
}

/**
 * The hiring progress banner: candidates hired against the job's openings, and for a closed job
 * how many days ago it closed.
 */
@Composable
fun HireCandidateUI(holder: SectionComposeViewHolder, owner: ApplicantAdapter, modifier: Modifier) {
    val state by holder.uiState.collectAsState()
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = "${state.hired} of ${state.noOfOpening} openings filled",
            style = MaterialTheme.typography.titleSmall
        )
        if (state.isClosed) {
            Text(
                text = if (state.day > 0) "Job closed ${state.day} days ago" else "Job closed today",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** The mini boost offer: boosts the job the row holds (its state) through the screen. */
@Composable
fun BulkCardContent(holder: ComposeContentViewHolder, owner: ApplicantAdapter, modifier: Modifier) {
    val job by holder.state.collectAsState()
    val boostJob = job as? Job ?: return
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Boost your job to get more candidates",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
        TextButton(onClick = { ActionDispatcher(owner.fragment).onBoostClick(boostJob) }) {
            Text(text = "Boost")
        }
    }
}

/** The premium plan row: a premium job says so; a basic job offers the upgrade. */
@Composable
fun JobCardScreen(holder: JobCardComposeViewHolder, owner: ApplicantAdapter, modifier: Modifier) {
    val isPremium by holder.uiState.collectAsState()
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isPremium) {
            Text(text = "Premium job", style = MaterialTheme.typography.titleSmall)
        } else {
            Text(
                text = "Upgrade to Premium to reach more candidates",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f)
            )
            TextButton(onClick = { holder.job?.let { owner.fragment.upgradeToPremium(it) } }) {
                Text(text = "Upgrade")
            }
        }
    }
}
