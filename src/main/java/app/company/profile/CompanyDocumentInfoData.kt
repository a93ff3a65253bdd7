/*
 * Holds the data for one company document card: its status, type and number, optional overrides
 * for the status text and colour, uploaded file details, rejection and invalid-info messages,
 * upload texts, an edit flag and click callbacks.
 */
package app.company.profile

import androidx.compose.ui.graphics.Color
import com.lanletra.recruiter.base.enums.DocumentStatus

/**
 * onEditClick and onUploadClick must always be passed, while the other three callbacks default to
 * null; the upload action and hint texts default to fixed English strings.
 */
data class CompanyDocumentInfoData(
    val status: DocumentStatus,
    val documentType: String,
    val documentNumber: String?,
    val verificationStatusTextOverride: String? = null,
    val verificationStatusColorOverride: Color? = null,

    val uploadedFileName: String,
    val uploadedFileSize: String? = null,

    val rejectionReasonTitle: String? = null,
    val rejectionReasonDetails: String? = null,
    val invalidInfoTitle: String? = null,
    val invalidInfoDetails: String? = null,

    val uploadActionText: String = "Upload",
    val uploadHintText: String = "File size should not exceed 5 mb",
    val canEdit: Boolean,

    val onEditClick: () -> Unit,
    val onUploadClick: () -> Unit,
    val onUploadedItemClick: (() -> Unit)? = null,
    val onUploadedItemMoreOptionsClick: (() -> Unit)? = null,
    val onUpdateCompanyName: (() -> Unit)? = null
)
