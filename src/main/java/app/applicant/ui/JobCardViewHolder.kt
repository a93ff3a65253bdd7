/*
 * Hosts a Compose job card that draws JobCardScreen inside the app theme. It passes this holder so
 * the card can read the job and both state flows.
 */
package app.applicant.ui

import app.ui.theme.AppTheme as LanleTraRecruiterTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlinx.coroutines.flow.MutableStateFlow

class JobCardComposeViewHolder(
    val owner: ApplicantAdapter,
    view: ComposeView,
) : RecyclerView.ViewHolder(view) {

    var job: Job? = null
    /**
     * Starts collapsed. Because it is a MutableStateFlow, a new value can be emitted to the card.
     */
    val expanded = MutableStateFlow(false)

    /** Whether the job is on the premium plan, set on bind. */
    val uiState = MutableStateFlow(false)

    init {
        view.setContent {
            LanleTraRecruiterTheme {
                JobCardScreen(holder = this, owner = owner, modifier = Modifier,
                    )
            }
        }
    }
}
