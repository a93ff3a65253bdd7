/*
 * Draws three pieces of a candidate card, each wrapped in AppTheme. RejectCandidateRow follows the
 * holder's uiState flow, showing an audio row with a play button and a progress bar. thumbsUp
 * turns the applicant's nullable match flags into a row of labels. bannerList passes its button
 * tap through the row's adapter to the fragment. RejectCandidateRow and thumbsUp emit nothing at
 * all when there is nothing to show.
 */
package app.solrobex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.applicant.ui.ApplicantResumeAction
import app.applicant.ui.JobDetailsViewHolder
import app.solrobex.CandidateListAdapter
import app.ui.theme.AppTheme
import com.lanletra.recruiter.data.entities.responsemanager.Applicant

/**
 * The candidate card's audio introduction row, shown while the holder's uiState has the audio
 * visible: its progress, and a button that plays the candidate's clip (ApplicantResumeAction kind 0).
 */
@Composable
fun RejectCandidateRow(holder: JobDetailsViewHolder, applicant: Applicant) {
    // collectAsState recomposes this row on every uiState emission, so the row appears,
    // disappears, switches between Playing and Listen, and moves its progress as the holder
    // updates its state.
    val state by holder.uiState.collectAsState()
    if (!state.isAudioVisible) {
        return
    }
    AppTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = "Audio introduction", style = MaterialTheme.typography.bodyMedium)
                // A new ApplicantResumeAction is built on each tap from the holder and applicant
                // of the latest composition, and it is run at once.
                TextButton(onClick = { ApplicantResumeAction(holder, applicant, 0).invoke() }) {
                    Text(text = if (state.isPlaying) "Playing" else "Listen")
                }
            }
            // A zero or negative length hides the bar, which also keeps the division below from
            // running on zero; for example 1500 of 3000 ms gives 0.5, and a currentTime past the
            // length is clamped to 1.
            if (state.lengthMillis > 0L) {
                LinearProgressIndicator(
                    progress = { (state.currentTime.toFloat() / state.lengthMillis).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/** The candidate's match tags: new, strong match, best fit, good fit. */
@Composable
fun thumbsUp(applicant: Applicant) {
    val tags = buildList {
        // Comparing with true treats a null flag as false, so a missing flag adds no tag; tags
        // always appear in this fixed order.
        if (applicant.isNewCandidate == true) add("New")
        if (applicant.isStrongMatch == true) add("Strong match")
        if (applicant.isBestFit == true) add("Best fit")
        if (applicant.isGoodFit == true) add("Good fit")
    }
    // With no tags the function returns before AppTheme, so no empty Row takes space on the card.
    if (tags.isEmpty()) {
        return
    }
    AppTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            tags.forEach { tag ->
                Text(text = tag, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/** The candidate database banner: opens the database product for the job. */
@Composable
fun bannerList(view: RecyclerView.ViewHolder) {
    AppTheme {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = "Find more candidates in our database",
                style = MaterialTheme.typography.titleSmall
            )
            TextButton(onClick = {
                (view.bindingAdapter as? CandidateListAdapter)?.fragment?.openDatabaseProduct()
            }) {
                Text(text = "Search database")
            }
        }
    }
}
