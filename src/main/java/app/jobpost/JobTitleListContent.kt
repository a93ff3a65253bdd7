/*
 * Fills a lazy list with job titles. A blank query shows every paged row through ScreenSlotLambda.
 * Any other query filters the loaded titles and shows the matches, or a single empty-result item
 * when none match.
 */
package app.jobpost

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.applicant.feedback.JobScreenLambda
import com.lanletra.recruiter.base.entitiesv2.JobTitle

class JobTitleListContent(private val viewModel: LazyPagingItems<JobTitle>, private val query: MutableState<String>, private val onSelect: (JobTitle) -> Unit, private val isEmpty: MutableState<Boolean>, private val context: Context, private val dialogVisible: MutableState<Boolean>, private val dialogMessage: MutableState<String>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (query.value.isBlank()) {
            val content = ScreenSlotLambda(0, viewModel, onSelect)
            scope.items(viewModel.itemCount) { index ->
                content(this, index)
            }
        } else {
            val dList = ArrayList<JobTitle>()
            // Only titles already in the snapshot are searched, with case ignored: query "dev"
            // keeps "Android Developer" but not "Designer".
            for (jobTitle in viewModel.itemSnapshotList.items) {
                if (jobTitle.title.toString().contains(query.value, true)) {
                    dList.add(jobTitle)
                }
            }
            // Row colors follow each title's position in the filtered list, not in the paged list.
            dList.forEachIndexed { i, jobTitle ->
                scope.item { JobTitleItemContent(i, jobTitle, onSelect)(this) }
            }
            // isEmpty is only updated here, so it reflects the latest filtered result.
            isEmpty.value = dList.isEmpty()
            if (isEmpty.value) {
                scope.item { JobScreenLambda(context, dialogVisible, dialogMessage)(this) }
            }
        }
    }
}
