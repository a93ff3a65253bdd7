/*
 * Shows one document, either from a local file path passed in the arguments or, when there is
 * none, from a stored or cached file for the user's company. It picks a PDF viewer or an image
 * view by file extension and leaves the screen for any other type. onCreate must run first: it
 * injects metadataVM, loads the user and resolves documentFile, which onCreateView and
 * onViewCreated both read. Two Compose areas render a masked company document header and a body.
 * onViewCreated fetches the allowed document types into documents and shows a status banner for a
 * rejected company document.
 */
package com.lanletra.recruiter.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import Bb.ApiResult
import app.datastore.RecruiterDataStore
import app.jobpost.BooleanToggleLambda
import app.screening.DocumentViewerComposable as DocumentFragmentHeader
import app.session.BaseFragment
import app.ui.theme.AppTheme as JHTheme
import app.ui.text.getDocumentStatusMessage
import app.ui.text.loadImageFile
import app.ui.text.show as visible
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.data.entities.metadata.CertificateData
import com.lanletra.recruiter.data.viewModels.MetadataVM
import databinding.FragmentDocumentViewerBinding as LayoutBinding
import di.Injector
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DocumentViewerFragment : BaseFragment() {
    var user: User? = null

    lateinit var metadataVM: MetadataVM

    private var documentFile: File? = null
    lateinit var binding: LayoutBinding

    val documents = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        // Blocks until the first stored recruiter record arrives, so user is set before
        // onCreateView builds the header text.
        user = runBlocking { RecruiterDataStore.recruiterDetailsStore.first() }
        val args = arguments
        if (args != null && args.containsKey("FILEPATH")) {
            // A missing or empty path, or a path to a file that does not exist, leaves
            // documentFile null, which later sends onViewCreated down the company-document branch.
            documentFile = File(args.getString("FILEPATH") ?: "").takeIf { it.exists() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutBinding.inflate(inflater, container, false)

        // takeLast keeps the whole string when it has fewer than four characters; a null user or
        // number gives null.
        val metaMaskVisible = user?.company?.documentNo?.takeLast(4)

        // For documentNo "AB123456" and label "GST" this yields "xxxxx3456 . GST"; with no user it
        // is "xxxxx . ".
        val documentCompanyText = "xxxxx" + metaMaskVisible.orEmpty() + " . " +  user?.company?.documentLabel.orEmpty()

        // A null user or any other type makes the check false.
        val isAccessible = user?.userType in arrayOf("BASIC", "ADMIN")

        binding.composeHeader.setContent {
            val navigator = BooleanToggleLambda(true, this, 2)
            JHTheme {
                DocumentFragmentHeader(documentCompanyText, navigator)
            }
        }

        binding.composeBody.setContent {
            // The first argument is whether onCreate resolved a local file.
            val navigator = BooleanToggleLambda(documentFile != null, this, 2)
            val document = listOf(user)
            JHTheme {
                DocumentBody(document, isAccessible, navigator)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each SUCCESS emission replaces the items with the received list.
        metadataVM.getListAllowedDocument(Metadata("list-allowed-documents", 1)).observe(viewLifecycleOwner, Observer {
            if (it is ApiResult.Success) {
                val documentType = (it.data as? CertificateData)?.list
                documents.clear()
                documents.addAll(documentType ?: emptyList())
            }
        })
        val selectedFile = documentFile
        if (selectedFile != null) {
            // Lower-casing makes "Scan.PDF" match the "pdf" branch.
            when (selectedFile.extension.lowercase(Locale.getDefault())) {
                "pdf" -> {
                    binding.pdfView.visible()
                    binding.pdfView.fromFile(selectedFile).show()
                }
                "bmp", "jpg", "png", "jpeg" -> {
                    binding.photoView.visible()
                    binding.photoView.loadImageFile(selectedFile)
                }
                else -> {
                    // Unsupported extensions close the screen instead of showing an empty view.
                    findNavController().navigateUp()
                }
            }
        } else {
            val documentUrl = user?.company?.documentUrl
            // For a URL ending in "cert.PDF" this yields "PDF", which is lowercased below; an
            // empty extension falls to the else branch.
            val extension = MimeTypeMap.getFileExtensionFromUrl(documentUrl)
            var path = AppPrefs.preferences.getString("user_document_file", "") ?: ""
            // An empty saved path falls back to an empty file created in the cache directory, so
            // File(path) below always has a path to open.
            if (path.isEmpty()) {
                // Fall back to a file in the cache directory
                val cacheFile = File(AppPrefs.cacheDir, "document_file")
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile()
                }
                path = cacheFile.absolutePath
            }
            val file = File(path)
            when (extension!!.lowercase(Locale.getDefault())) {
                "pdf" -> {
                    binding.pdfView.visible()
                    binding.pdfView.fromFile(file).show()
                }
                "bmp", "jpg", "png", "jpeg" -> {
                    binding.photoView.visible()
                    binding.photoView.loadImageFile(file)
                }
                else -> {
                    findNavController().navigateUp()
                }
            }
        }
        // The banner applies only to the company document, never to a file passed in the
        // arguments.
        if (documentFile == null && (user?.company?.getDocumentStatusOrDefault() == "rejected")) {
            binding.flStatus.visible()
            binding.tvStatus.text = getDocumentStatusMessage(user?.company)
        }
    }
}
