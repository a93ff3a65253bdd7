/*
 * Loads the allowed documents when created and exposes them as a StateFlow of
 * DocumentVerificationUiState, changed only through copy updates. Uploads run separately: upload()
 * writes progress and then the final result into a nullable StateFlow, which uiEvent maps to
 * Uploading, Uploaded or Error for the screen. The upload never touches uiState.
 */
package app.documentverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.company.data.MetadataRepo
import app.company.data.RecruiterDataSources
import Bb.UploadResult
import Bb.VerificationUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.lanletra.recruiter.base.entities.metadata.Metadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

class DocumentVerificationViewModel(
    private val metadataRepo: MetadataRepo,
    private val profileRepository: RecruiterDataSources
) : ViewModel() {

    /**
     * This is internal rather than private, so code in this module can write state directly, and
     * it starts with isLoading true so the first frame shows loading.
     */
    internal val _uiState = MutableStateFlow(
        DocumentVerificationUiState(
            documents = emptyList(),
            selectedDocument = null,
            file = null,
            isUploaded = false,
            isLoading = true,
            error = null
        )
    )
    val uiState: StateFlow<DocumentVerificationUiState> = _uiState.asStateFlow()

    /**
     * This is null until the first upload, and StateFlow keeps only the latest value, so fast
     * progress updates may be conflated.
     */
    private val _uploadResult = MutableStateFlow<UploadResult?>(null)
    val uploadResultFlow: StateFlow<UploadResult?> = _uploadResult

    /**
     * The upload as the screen shows it: sending while progress arrives, then arrived or failed.
     * Nothing is emitted before the first upload.
     */
    val uiEvent: Flow<VerificationUiEvent> = _uploadResult.filterNotNull().map { result ->
        when (result) {
            is UploadResult.Progress, is Bb.UploadProgress, Bb.UploadStart -> VerificationUiEvent.Uploading
            is UploadResult.Success<*> -> VerificationUiEvent.Uploaded
            is UploadResult.Error -> VerificationUiEvent.Error(result.error.message ?: "Upload failed")
        }
    }

    /** Handles what the screen reports: a picked document becomes the selected one. */
    fun onEvent(event: VerificationEvent) {
        when (event) {
            is VerificationEvent.SelectDocument ->
                _uiState.update { it.copy(selectedDocument = event.certificate) }
        }
    }

    init {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val metadata = Metadata("list-allowed-documents", 1)
                val documents = metadataRepo.getDocuments(metadata)
                // A null result from the repository becomes an empty list, so the screen shows no
                // documents rather than an error.
                _uiState.update {
                    it.copy(
                        documents = documents ?: emptyList(),
                        isLoading = false,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // Any exception ends loading and stores its message, while the document list keeps
                // its previous value.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "An unknown error occurred"
                    )
                }
            }
        }
    }

    fun upload(file: File?, type: String, documentNo: String){
        viewModelScope.launch {
            // Progress callbacks set the flow while the call runs, then the returned value
            // overwrites the last progress, so the final emission is whatever uploadDocument
            // returns.
            _uploadResult.value = run {
                profileRepository.uploadDocument(file, type, documentNo, null) { progress ->
                        _uploadResult.value = UploadResult.Progress(progress)
                }
            }
        }
    }
}
