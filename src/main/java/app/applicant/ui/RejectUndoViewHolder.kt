/*
 * Shows a rejected candidate's row in Compose inside a RecyclerView holder. The content is
 * installed once, when the holder is built. Each bind only pushes the applicant into uiState,
 * which the content collects and redraws from. Undo reports the row's current adapter position
 * together with that applicant.
 */
package app.applicant.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import app.ui.theme.AppTheme
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The row a rejected candidate shows (REJECT_UNDO): who was rejected, and undo, which hands the
 * applicant to the adapter's action listener.
 */
class RejectUndoViewHolder(val owner: ApplicantAdapter, view: View) : RecyclerView.ViewHolder(view) {

    /** The rejected applicant, set on bind. */
    val uiState = MutableStateFlow<Applicant?>(null)

    /** The row's position in the list. */
    fun b(): Int = bindingAdapterPosition

    /**
     * The item view must be a ComposeView, or this cast throws when the holder is created.
     */
    init {
        (view as ComposeView).setContent {
            val applicant by uiState.collectAsState()
            AppTheme {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Before the first bind, or when the profile has no full name, the text reads
                    // "Candidate removed".
                    Text(
                        text = "${applicant?.applicantProfile?.fullName ?: "Candidate"} removed",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.weight(1f)
                    )
                    // A tap before any bind does nothing. The position is read at tap time, so it
                    // can be -1 if the row is no longer bound.
                    TextButton(onClick = {
                        applicant?.let { owner.actionListener?.onAction(b(), it) }
                    }) {
                        Text(text = "Undo")
                    }
                }
            }
        }
    }
}
