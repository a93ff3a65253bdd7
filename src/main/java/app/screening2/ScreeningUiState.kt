/*
 * Holds the screening screen's loading state, its heading text and an optional question list.
 */
package app.screening2

import state.LoadingState

data class ScreeningUiState(
    val questionLoadingState: LoadingState,
    val jobDetailH1text: String?,
    val questionsList: List<QuestionMetadata>?
) {

    /**
     * The printed name reads ScreeningUIState, which differs from the class name in case.
     */
    override fun toString(): String {
        return "ScreeningUIState(questionLoadingState=$questionLoadingState, jobDetailH1text=$jobDetailH1text, questionsList=$questionsList)"
    }
}
