/*
 * Compose screen that reads the screening state from ScreeningViewModel's flow and keeps a local
 * map, keyed by question id, of which questions are checked. The map is seeded from each
 * question's isSelected flag and rebuilt whenever the questions list changes. Back and Skip only
 * call their callbacks. Send builds ScreeningCallbacks for the fragment hosting this view and
 * passes it the ids of the checked questions.
 */
package com.lanletra.recruiter.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import Bb.ApiResult
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.brinodor.ScreeningCallbacks
import app.ui.theme.AppTheme
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel
import theme.SecondaryTextColor

/**
 * The screening-questions screen of [ScreeningQuestionsFragment]: the job line and the suggested
 * questions (preselected as the server marks them), each with a check box. [onBackClick] and
 * [onSkip] leave; Send hands the checked questions to the fragment's [ScreeningCallbacks] (kind 1),
 * which submits them and shows the success sheet. The view model is the fragment's own.
 */
@Composable
fun ScreeningQuestionsRoute(
    onBackClick: () -> Unit,
    onSkip: () -> Unit,
    onSend: () -> Unit,
    viewModel: ScreeningViewModel = viewModel(),
) {
    val state by viewModel.screeningQuestionsUIState.collectAsState()
    val view = LocalView.current
    // A null list behaves like an empty one: there are no rows and Send stays disabled.
    val questions = state.questionsList.orEmpty()
    // Keyed on the list, so a new list from the view model discards the user's toggles and seeds
    // the map again. Duplicate ids collapse to one entry, and the last one put wins.
    val checked = remember(questions) {
        mutableStateMapOf<Int, Boolean>().apply { questions.forEach { put(it.id, it.isSelected) } }
    }
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "\u2190", modifier = Modifier.clickable { onBackClick() }.padding(end = 12.dp))
                Text(
                    text = "Screening questions",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f)
                )
                TextButton(onClick = onSkip) { Text(text = "Skip") }
            }
            // The job line appears only when the text is non-null and non-empty.
            state.jobDetailH1text?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = MaterialTheme.typography.bodyMedium, color = SecondaryTextColor)
            }
            // Loading and error states show above the list. Any other result adds nothing, and the
            // list still renders whatever questions the state holds.
            when (state.questionLoadingState) {
                is ApiResult.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                is ApiResult.ErrorResult -> Text(text = "Questions could not be loaded.", color = SecondaryTextColor)
                else -> Unit
            }
            LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A tap on the row flips its entry. An id missing from the map counts as
                // unchecked, so the tap sets it to true.
                items(questions) { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { checked[item.id] = checked[item.id] != true },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The check box reads and writes the same map as the row tap, so the two
                        // stay in step.
                        Checkbox(checked = checked[item.id] == true, onCheckedChange = { checked[item.id] = it })
                        Text(text = item.question.questionLabel.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // findFragment throws unless this view sits inside a fragment's view. Only entries set
            // to true are sent: {3=true, 5=false, 7=true} sends ids 3 and 7. With nothing checked
            // the button is disabled.
            Button(
                onClick = { ScreeningCallbacks(view.findFragment(), 1).invoke(checked.filterValues { it }.keys.toList()) },
                enabled = checked.values.any { it },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Send")
            }
        }
    }
}
