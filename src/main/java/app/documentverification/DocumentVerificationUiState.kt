/*
 * Immutable screen snapshot holding the allowed documents, the picked one and its file, plus
 * upload, loading and error status.
 */
package app.documentverification

import com.lanletra.recruiter.data.entities.verification.Certificate
import java.io.File

data class DocumentVerificationUiState(
    val documents: List<Certificate>,
    val selectedDocument: Certificate?,
    val file: File?,
    val isUploaded: Boolean = false,
    val isLoading: Boolean,
    val error: String?
)
