package app.applicant.ui

import app.ui.theme.AppTheme as LanleTraRecruiterTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import kotlinx.coroutines.flow.MutableStateFlow

class ComposeContentViewHolder(
    val owner: ApplicantAdapter,
    view: ComposeView,
) : RecyclerView.ViewHolder(view) {

    /**
     * Untyped and null until set; BulkCardContent reads it through the holder.
     */
    val state = MutableStateFlow<Any?>(null)

    /** The row's state ([state]) under the name the adapter binds it by: the job to boost. */
    val uiState: MutableStateFlow<Any?>
        get() = state

    init {
        view.setContent {
            LanleTraRecruiterTheme {
                BulkCardContent(holder = this, owner = owner, modifier = Modifier)
            }
        }
    }

}
