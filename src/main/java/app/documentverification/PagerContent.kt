/*
 * Maps each pager page index to one step of document verification and wires that step's callbacks
 * to the shared view model state, a coroutine scope and the pager. Every state change goes through
 * _uiState.update with copy(), so fields not named keep their values. Copying runs in the given
 * scope and reports back through the same state.
 */
package app.documentverification

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PagerContent(
    private val viewModel: DocumentVerificationViewModel,
    private val scope: CoroutineScope,
    private val dataSource: PagerState,
    private val context: Context,
    private val selectedPage: MutableState<DocumentVerificationUiState>,
) {
    @Composable
    fun content(
        pagerScope: PagerScope,
        pageIndex: Int,
    ) {
        // Only indices 0, 1 and 2 render content; any other index draws nothing.
        when (pageIndex) {
            0 -> DocumentSelectionContent(selectedPage.value,
                {
                    viewModel._uiState.update {
                        it.copy(currentPage = 1)
                    }
                },
                {
                    // The job is suspending and needs the pager state, so it is launched in the
                    // scope rather than called directly from the click.
                    scope.launch {
                        StateRefreshJob(dataSource).run()
                    }
                })

            1 -> DocumentUploadContent(
                selectedPage.value,
                onChooseFileClick = { fileName, uri ->
                    scope.launch {
                        FileUploadCopier(context, fileName, uri, viewModel).copy()
                    }
                },
                onChooseFileCancel = {
                    viewModel._uiState.update {
                        it.copy(file = null)
                    }
                },
                onProceedWithoutUpload = {
                    viewModel._uiState.update {
                        it.copy(currentPage = 2)
                    }
                }
            )

            2 -> DocumentNumberForm(
                selectedPage.value,
                onClickCollapsedNumber = {
                    viewModel._uiState.update {
                        // Returns to the first step and clears the chosen document, the number and
                        // the uploaded file, so the flow restarts from empty.
                        it.copy(
                            currentPage = 0,
                            selectedDocument = null,
                            documentNumber = "",
                            file = null
                        )
                    }
                }
            )
        }
    }
}
