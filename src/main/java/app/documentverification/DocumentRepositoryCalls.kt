package app.documentverification

import Bb.UploadResult
import app.company.data.DocumentUploadTask
import app.company.data.MetadataRepo
import app.company.data.RecruiterDataSources
import app.company.data.syncCertificates
import app.upload.UploadCallback
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.data.entities.verification.Certificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The documents a recruiter may upload: the stored certificates, fetched once when none are stored. */
suspend fun MetadataRepo.getDocuments(metadata: Metadata): List<Certificate>? =
    withContext(Dispatchers.IO) { syncCertificates(metadata) }

/**
 * Uploads [file] (or, without a file, only the document number) through [DocumentUploadTask];
 * [onProgress] gets the percentage sent while the upload runs. Answers UploadResult.Success with
 * the server's answer, or UploadResult.Error.
 */
suspend fun RecruiterDataSources.uploadDocument(
    file: File?,
    type: String,
    documentNo: String,
    documentId: Int?,
    onProgress: (Int) -> Unit
): UploadResult {
    val callback = object : UploadCallback {
        override fun onProgress(percentage: Int) = onProgress(percentage)

        override fun uploadStart() {}

        override fun onFinish() {}

        override fun onError(e: Exception) {}
    }
    return withContext(Dispatchers.IO) {
        DocumentUploadTask(this@uploadDocument, file, type, documentNo, documentId, callback).run() as UploadResult
    }
}
