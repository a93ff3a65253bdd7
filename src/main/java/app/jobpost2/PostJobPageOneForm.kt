/*
 * Draws page one of posting a job in Compose: a title field with matching suggestions and a
 * category list, plus a continue button. Both functions read PostJobUiState flows. The form
 * reports picks through its two callbacks, and the footer signals by setting triggered.
 */
package app.jobpost2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import kotlinx.coroutines.flow.update

/**
 * Page one's form (PostJobPageOneContentLambda variant 0): the job title with the known titles
 * matching what is typed, and the categories to choose from when the picked title has several.
 */
@Composable
fun PostJobPageOneForm(
    uiState: PostJobUiState,
    onJobTitleSelected: (JobTitle) -> Unit,
    onCategorySelected: (Category) -> Unit,
) {
    // Seeded once from jobTitle's current value and kept across recompositions. Later jobTitle
    // changes do not reach it, and typed text stays local.
    var query by remember { mutableStateOf(uiState.jobTitle.value) }
    val titles by uiState.titleSuggestions.collectAsState()
    val categories by uiState.categoryOptions.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            label = { Text(stringResource(R.string.post_job_title_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // A suggestion shows only when the input is non-blank, the title contains it ignoring
        // case, and the title is not exactly equal to it. Typing dri lists Driver, and picking
        // Driver sets query to Driver, so the equality test hides that entry. Null titles are left
        // out.
        titles.filter { query.isNotBlank() && it.title != query && it.title?.contains(query, ignoreCase = true) == true }.forEach { title ->
            Text(title.title.orEmpty(), Modifier.fillMaxWidth().clickable {
                query = title.title.orEmpty()
                onJobTitleSelected(title)
            }.padding(8.dp))
        }
        // Every entry of categoryOptions is shown, with no filtering.
        categories.forEach { category ->
            Text(category.title.orEmpty(), Modifier.fillMaxWidth().clickable { onCategorySelected(category) }.padding(8.dp))
        }
    }
}

/** Page one's footer (variant 1): the continue button, on once title, category and city are given. */
@Composable
fun PostJobPageOneFooter(uiState: PostJobUiState, actionEnabled: Boolean) {
    // Setting triggered to true takes effect once. A StateFlow drops equal values, so further taps
    // emit nothing until other code resets it to false.
    Button(
        onClick = { uiState.triggered.update { true } },
        enabled = actionEnabled,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(stringResource(R.string.post_job_continue))
    }
}
