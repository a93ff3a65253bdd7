package profile.ui

import androidx.lifecycle.ViewModel
import com.lanletra.recruiter.data.entities.verification.Certificate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the document-upload screens (UploadDocumentSheet, DocVerificationScreenv3Fragment): the
 * allowed document types, the chosen type, the document number (typed or recognised), and the
 * picked file's name, path and status.
 */
class CompanyNameViewModel : ViewModel() {

    /** Name of the picked document file. */
    val newCompanyName = MutableStateFlow("")

    /** Address of the document already uploaded. */
    val keyword = MutableStateFlow("")

    /** Status message of the stored document. */
    val selectedCompanyName = MutableStateFlow<String?>(null)

    /** Document status ("no_document" until a document is stored). */
    val isChooserVisible = MutableStateFlow("no_document")

    val isSearching = MutableStateFlow(false)
    val isFormValid = MutableStateFlow(false)
    val isVerifying = MutableStateFlow(false)
    val isVerifyingFlag = MutableStateFlow(false)

    /** Document types the server allows, and the ones offered on the sheet. */
    val listAllowedDocument = MutableStateFlow<List<Certificate>>(emptyList())
    val certificates = MutableStateFlow<List<Certificate>>(emptyList())

    /** Path of the picked file, and of its preview copy. */
    val filePath = MutableStateFlow<String?>(null)
    val documentPath = MutableStateFlow<String?>(null)

    private val _certificate = MutableStateFlow<Certificate?>(null)
    val certificate: StateFlow<Certificate?> = _certificate.asStateFlow()

    private val _docNo = MutableStateFlow("")
    val docNo: StateFlow<String> = _docNo.asStateFlow()

    fun setCertificate(certificate: Certificate?) {
        _certificate.value = certificate
    }

    /** The number the user types. */
    fun setDocNo(docNo: String) {
        _docNo.value = docNo
    }

    /** The number recognised in the picked image. */
    fun setVerificationDocNo(docNo: String) {
        _docNo.value = docNo
    }

    /** The number stored with the company's document. */
    fun updateDocumentNumber(docNo: String) {
        _docNo.value = docNo
    }
}
