/*
 * Shows a candidate's screening answers by collecting the view model's
 * candidateScreeningQuestionsUIState as Compose state and branching on its loading state. A
 * spinner covers loading and a message covers an error. Any other state lists each question's
 * label with the labels of its selected options. Each new value the flow emits recomposes the
 * screen.
 */
package app.screening

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel

/**
 * A candidate's answers to the job's screening questions: each question with the options the
 * candidate picked, from the view model's candidate screening state (loading, error or the list).
 */
@Composable
fun ScreeningPreviewScreen(viewModel: ScreeningViewModel) {
    val state by viewModel.candidateScreeningQuestionsUIState.collectAsState()
    AppTheme {
        // Only Loading and ErrorResult are named; every other result, success included, falls
        // through to the list branch.
        when (state.questionLoadingState) {
            is Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is ErrorResult -> Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                Text(text = "Could not load the screening answers", style = MaterialTheme.typography.bodyMedium)
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A null list becomes empty, so the column then shows nothing rather than a
                // message.
                items(state.questionsList.orEmpty()) { item ->
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = item.question.questionLabel.orEmpty(),
                            style = MaterialTheme.typography.titleSmall
                        )
                        // An option counts as picked only when isSelected equals 1, and picked
                        // options without a label are dropped. Example: options A (1), B (0) and C
                        // (1, no label) give "A"; when nothing is left, the line reads Not
                        // answered.
                        val answers = item.question.options.orEmpty()
                            .filter { it.isSelected == 1 }
                            .mapNotNull { it.optionLabel }
                        Text(
                            text = if (answers.isEmpty()) "Not answered" else answers.joinToString(", "),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
