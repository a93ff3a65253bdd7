/*
 * Shows a job's opening count, with 0 when noOfOpenings is null, in a ClearButtonRow whose
 * callback first closes the menu by setting state false and then calls onSelect. Any nonzero
 * variant wraps that same content in an unpadded dropdown item whose onClick is empty.
 */
package app.job.status

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.ui.components.DropdownMenuItemLanleTra
import com.lanletra.recruiter.base.entities.dashboard.Job
import widgets.ClearButtonRow

/** Variant 0 is the item content; any other variant wraps it in an unpadded dropdown item. */
@Composable
fun JobDropdownContent(variant: Int, job: Job, onSelect: () -> Unit, state: MutableState<Boolean>) {
    when (variant) {
        0 -> {
            ClearButtonRow(job.noOfOpenings ?: 0) {
                state.value = false
                onSelect()
            }
        }
        else -> {
            DropdownMenuItemLanleTra(
                    onClick = {},
                    contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            ) {
                // Recurses once with variant 0, so the nesting stops at one level.
                JobDropdownContent(0, job, onSelect, state)
            }
        }
    }
}
