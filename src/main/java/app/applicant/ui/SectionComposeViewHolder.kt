/*
 * Hosts a Compose row that draws HireCandidateUI inside the app theme. It passes this holder and
 * its adapter so the composable can reach uiState.
 */
package app.applicant.ui

import app.ui.theme.AppTheme as LanleTraRecruiterTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import app.audio.HireCandidateUiState
import kotlinx.coroutines.flow.MutableStateFlow

class SectionComposeViewHolder(
    val owner: ApplicantAdapter,
    view: ComposeView,
) : RecyclerView.ViewHolder(view) {

    /**
     * Starts with three zero counts and false until a new state is set.
     */
    val uiState = MutableStateFlow(
        HireCandidateUiState(
            0,
            0,
            0,
            false
        )
    )

    /** The list adapter that made this row. */
    val adapter: ApplicantAdapter
        get() = owner

    init {
        view.setContent {
            LanleTraRecruiterTheme {
                HireCandidateUI(holder = this, owner = owner, modifier = Modifier)
            }
        }
    }


}
