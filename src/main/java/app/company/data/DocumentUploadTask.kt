/*
 * Records a company verification document on the server and copies the result into the stored
 * recruiter profile. It first syncs the allowed-document metadata. It then sends either a JSON
 * body that describes the document without a file or a multipart upload of the file. Finally it
 * copies the response fields into the saved company.
 */
package app.company.data

import Bb.Error
import Bb.UploadResult
import app.datastore.RecruiterDataStore
import app.upload.ProgressFileRequestBody
import app.upload.UploadCallback
import com.lanletra.recruiter.base.entities.Company
import com.lanletra.recruiter.base.entities.metadata.Metadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

class DocumentUploadTask(
    private val dataSources: RecruiterDataSources,
    private val uploadDocument: File?,
    private val documentType: String?,
    private val documentNumber: String?,
    private val documentId: Int?,
    private val uploadListener: UploadCallback?
) {

    /**
     * Never throws an Exception: returns UploadResult.Success with the response data, or Error wrapping
     * whatever failed, including a cast or a null check.
     */
    suspend fun run(): Any = try {
        val metadata = Metadata("list-allowed-documents", 1)
        // The synced list supplies the label saved with the document, so it is fetched before the
        // request and off the main dispatcher.
        val statusList = withContext(Dispatchers.IO) {
            dataSources.metadataRepo.syncCertificates(metadata)
        }
        // Without a file, only the document's type, number and id are sent, as JSON.
        val response = if (uploadDocument == null) {
            val data = JSONObject()
            data.put("document_type", documentType)
            data.put("document_no", documentNumber)
            data.put("document_id", documentId)
            val body =
                data.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            dataSources.apiInterface.addDocument(body)
        } else {
            val body = MultipartBody.Builder()
            body.addFormDataPart("document_type", documentType!!)
            body.addFormDataPart("document_no", documentNumber!!)
            // The file part is wrapped so that upload progress is reported to uploadListener.
            body.addPart(
                MultipartBody.Part.Companion.createFormData(
                    "file",
                    uploadDocument.getName(),
                    ProgressFileRequestBody(
                        uploadDocument,
                        uploadListener
                    )
                )
            )
            body.setType(MultipartBody.FORM)
            dataSources.apiInterface.addDocument(body.build())

        }
        // Picks the label of the first allowed document whose type equals documentType. It is null
        // when none matches or when the sync returned null.
        val verificationMessage = statusList?.firstOrNull { it.type == documentType }?.label
        // When no recruiter details are stored, nothing is saved, yet Success is still returned.
        RecruiterDataStore.getRecruiterDetails()?.let { loggedInUser ->
            val company = loggedInUser.company
            // A recruiter without a company keeps a null company, and the status update below is
            // then skipped.
            val companyInfo = if (company != null) company.copy(
                    documentUrl = response.data?.documentUrl,
                    documentType = response.data?.documentType,
                    documentLabel = verificationMessage,
                    documentNo = response.data?.documentNo,
                    documentId = response.data?.id,
                )
                else null
            companyInfo?.documentStatus = response.data?.status
            // 0 is saved when only JSON was sent.
            val fileSize = uploadDocument?.length() ?: 0L
            app.datastore.RecruiterDataStore.dataStoreManager.save("DOC_FILE_SIZE", fileSize)
            RecruiterDataStore.saveRecruiterDetails(loggedInUser.copy(company = companyInfo))
        }
        UploadResult.Success(response.data)
    } catch (e: Exception) {
        Error(e)
    }
}
