package app.applicant.ui

import app.ui.theme.AppTheme as LanleTraRecruiterTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.solrobex.ApplicantAdapter
import kotlinx.coroutines.flow.MutableStateFlow

class ComposeContentViewHolder(
    owner: ApplicantAdapter,
    view: ComposeView,
) : RecyclerView.ViewHolder(view) {

    /**
     * Untyped and null until set; BulkCardContent reads it through the holder.
     */
    val state = MutableStateFlow<Any?>(null)

    init {
        view.setContent {
            LanleTraRecruiterTheme {
                BulkCardContent(holder = this, owner = owner, modifier = Modifier)
            }
        }
    }

}
