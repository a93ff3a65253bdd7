/*
 * Hosts a Compose row that draws HiredUndoUI inside the app theme. It passes this holder and its
 * adapter so the composable can reach uiState.
 */
package app.applicant.ui

import app.ui.theme.AppTheme as LanleTraRecruiterTheme
import androidx.compose.ui.Modifier
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import app.audio.HiredUndoUiState
import kotlinx.coroutines.flow.MutableStateFlow

class ComposeSectionViewHolder(
    val owner: ApplicantAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Starts with no name, profile or gender and a hire count of 0 until a new state is set.
     */
    val uiState = MutableStateFlow(
        HiredUndoUiState(
            name = null,
            profile = null,
            gender = null,
            noOfHireCount = 0
        )
    )

    /** The list adapter that made this row. */
    val adapter: ApplicantAdapter
        get() = owner

    init {
        (view as ComposeView).setContent {
            LanleTraRecruiterTheme {
                HiredUndoUI(holder = this, owner = owner, modifier = Modifier)
            }
        }
    }
}
