/*
 * Draws one dashboard job card in a lazy list from the item at the given index. showCompany
 * decides whether the posted line names the poster and whether postedBy is filled in. The click
 * handler is a JobWidgetIndexTapAction built from the enabled flag, the list, the index and the
 * callbacks.
 */
package app.banner2

import android.app.Activity
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.base.entities.userdashboard.JobWidgetItem
import app.items.ItemsContent
import models.JobPostRequestHolder

/**
 * Renders the job card at position [listIndex] of [jobs].
 */
class JobItemContent(
    private val activity: Activity,
    private val jobs: List<JobWidgetItem>,
    private val onJobClick: (JobPostRequestHolder) -> Unit,
    private val navigator: JobPostRequestHolder,
    private val showCompany: Boolean,
) : ItemsContent {

    @Composable
    override fun invoke(scope: LazyItemScope, listIndex: Int) {
        val it = listIndex
        // listIndex must lie within jobs, or this throws IndexOutOfBoundsException.
        val item = jobs[it]

        // With showCompany, postedTime 2d and postedBy HR give "2d by HR". A null field prints as
        // "null".
        val resolvedDate = if (showCompany) {
            "${item.postedTime} by ${jobs[it].postedBy}"
        } else {
            item.postedTime.toString()
        }

        // enabled is nullable, and only true counts, so null and false both give false.
        val status: Boolean = jobs[it].enabled == true
        // The click lambda is remembered with all of its inputs as keys, so it is rebuilt only
        // when one of them changes.
        JobItemRow(
            modifier = d_2.n(
                Modifier,
                240.dp
            ),
            title = jobs[it].title.toString(),
            location = jobs[it].location.toString(),
            postedBy = if (showCompany) jobs[it].postedBy.toString() else "",
            postedTime = resolvedDate,
            status = jobs[it].status.toString(),
            onClick = remember(
                status,
                jobs,
                it,
                navigator,
                onJobClick,
                activity
            ) { JobWidgetIndexTapAction(status, jobs, it, navigator, onJobClick, activity) }
        )
    }
}
