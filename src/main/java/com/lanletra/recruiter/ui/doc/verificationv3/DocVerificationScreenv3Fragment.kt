/*
 * Lets the recruiter pick or photograph a company document, under either PostJobV2Activity or
 * DashboardActivity. onCreate restores the user from JSON in preferences. onCreateView uses that
 * user to pre-fill CompanyNameViewModel with an earlier document, then hosts the Compose content.
 * The gallery, document and camera launchers all end in copyAndUploadFile, which copies into a
 * cache folder, compresses images, applies a 2 MB limit and keeps the accepted path. tempFile is
 * shared by onTakePhoto, the camera result and copyAndUploadFile.
 */
package com.lanletra.recruiter.ui.doc.verificationv3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.database.RecruiterTypeConverters
import app.doc.upload.BitmapSaveCoroutine
import app.doc.upload.UploadActionHandler
import app.doc.upload.VerificationFragmentArgs
import app.doc.upload.VerificationFragmentBase
import app.documentverification.DocumentVerificationDialog
import app.media.FileCopier
import profile.ui.CompanyNameViewModel
import com.google.mlkit.vision.text.latin.TextRecognizerOptions as RecognizerOptions
import com.google.mlkit.vision.text.TextRecognition
import app.ui.credits.debugLog
import app.ui.credits.trackFragmentEvent
import app.doc.upload.ContentComposable
import app.doc.upload.ContactActions
import androidx.core.content.FileProvider
import imaging.ImageUtils
import app.ui.text.copyStreamToFile
import app.ui.text.getDocumentStatusMessage
import app.ui.text.getScreenNameForFragment
import app.ui.text.showContextSnackbar
import app.ui.util.UiHelpers
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.google.mlkit.vision.common.InputImage as DetectorInput
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.launch

class DocVerificationScreenv3Fragment : VerificationFragmentBase() {

    @Inject
    lateinit var converters: RecruiterTypeConverters

    var user: User? = null

    @Inject
    lateinit var metadataVM: MetadataVM

    @Inject
    lateinit var profileVM: ProfileVM

    /**
     * Set by onTakePhoto before the camera opens and cleared when a capture is not saved.
     * copyAndUploadFile replaces it with the copy and then with the compressed image.
     */
    var tempFile: File? = null
    var filePath: String? = null
    var pendingUploadName: String? = null

    val allowedMimeTypes = arrayOf(
        "application/pdf",
        "image/jpeg",
        "image/png"
    )

    /**
     * The launchers are registered as property initialisers, which happens before the fragment
     * starts, as the Activity Result API requires. A null Uri does nothing. A missing last path
     * segment gives an empty name, which copyAndUploadFile rejects because the target is then the
     * folder itself.
     */
    val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { lifecycleScope.launch { copyAndUploadFile(it, it.lastPathSegment ?: "") } }
        }

    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { lifecycleScope.launch { copyAndUploadFile(it, it.lastPathSegment ?: "") } }
        }

    /**
     * Only when the camera reports the photo saved is the file prepared by onTakePhoto uploaded,
     * under its own name.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (!isSaved) tempFile = null
            else tempFile?.let { photo -> lifecycleScope.launch { copyAndUploadFile(Uri.fromFile(photo), photo.name) } }
        }

    /**
     * Dismissing the dialog and choosing later both leave through navigateBack. Verify now runs an
     * empty callback, so no navigation starts from here.
     */
    fun onVerifyLaterClicked() {
        DocumentVerificationDialog().apply {
            onDismiss = { navigateBack() }
            onVerifyLater = { navigateBack() }
            onVerifyNow = { }
        }.show(parentFragmentManager, "")

        val selectedVariant =
            AppPrefs.preferences.getString("doc_upload_variant", null) ?: "VARIATION_B"

        trackFragmentEvent(AnalyticsEvent.DOC_VERIFICATION_VERIFY_LATER_CLICKED, mutableMapOf(
            "screen_name" to getScreenNameForFragment(),
            "variant" to selectedVariant
        ))
    }

    val viewModel: CompanyNameViewModel by viewModels()
    private val docUploadVM: VerificationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var isEdit = docUploadVM.isEdit
        var isVariation = docUploadVM.isFromProfileEdit
        // The user is parsed only when the preference exists. Otherwise it stays null, every later
        // changed-name check is false, and first_job_posted is false.
        var userObjectString = AppPrefs.preferences.getString("user_object", null)

        if (userObjectString != null) {
            user = converters.jsonToUser(userObjectString)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This is true only for non-blank changed-name text, and the pre-fill also needs a company
        // object.
        val companyNameChanged = !user?.companyNameChangedString.isNullOrBlank()
        val companyName = user?.company
        if (companyNameChanged) {
            if (companyName != null) {
                viewModel.isChooserVisible.value = companyName.getDocumentStatusOrDefault().toString()
                viewModel.newCompanyName.value = companyName.filename.toString()
                viewModel.keyword.value = companyName.documentUrl.toString()
                viewModel.updateDocumentNumber(companyName.documentNo.orEmpty())

                viewModel.selectedCompanyName.value = getDocumentStatusMessage(user?.company)

                // The saved document path and extension go to BitmapSaveCoroutine, the same step
                // copyAndUploadFile runs for a newly accepted file.
                val filePath = AppPrefs.getUserDocumentFile()
                val fileExtension = AppPrefs.preferences.getString("user_document_file_type", "") ?: ""

                lifecycleScope.launch {
                    BitmapSaveCoroutine(this@DocVerificationScreenv3Fragment, fileExtension, filePath)
                }
            }
        }

        val selectedVariant =
            AppPrefs.preferences.getString("doc_upload_variant", null) ?: "VARIATION_B"

        trackFragmentEvent(AnalyticsEvent.DOC_VERIFICATION_SCREEN_SHOWN, mutableMapOf("variant" to selectedVariant))

        // This is true only under PostJobV2Activity.
        viewModel.isFormValid.value = requireActivity() is PostJobV2Activity

        // The callback is tied to the view lifecycle, so it is removed with the view. Until then,
        // back presses go through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
        return ComposeView(requireContext()).apply {
            setContent { ContentComposable(this@DocVerificationScreenv3Fragment, 0).invoke(currentComposer, 0) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val companyNameChanged = !user?.companyNameChangedString.isNullOrBlank()

        if (companyNameChanged) {
            trackFragmentEvent(AnalyticsEvent.UPLOAD_NEW_DOCUMENT_BS_DISMISS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a Success result reaches UploadActionHandler, and any other result is ignored.
        metadataVM.getListAllowedDocument(Metadata("list-allowed-documents", 1)).observe(
            viewLifecycleOwner,
        ) { if (it is Bb.ApiResult.Success) UploadActionHandler(this, 0)(it.data) }
    }

    suspend fun copyAndUploadFile(uri: Uri, fileName: String) {
        // The check below rejects names that resolve outside this folder. For example, "../x.pdf"
        // canonicalises to the cache root, which lacks the folder-plus-separator prefix, so a
        // snackbar is shown and nothing is copied.
        val tempFilePath = File(requireContext().cacheDir.path, "lanletra_recruiter_temp_files")
        if (!tempFilePath.exists()) tempFilePath.mkdir()
        val targetFile = File(tempFilePath, fileName)
        if (!targetFile.canonicalPath.startsWith(tempFilePath.canonicalPath + File.separator)) {
            context?.showContextSnackbar(getString(R.string.txt_document_upload_error))
            return
        }
        tempFile = targetFile

        try {
            // A null descriptor ends the call silently. The use blocks close the descriptor and
            // the stream even if copying throws.
            val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(uri, "r")
                ?: return

            parcelFileDescriptor.use { it.fileDescriptor?.let { fileDescriptor ->
                FileInputStream(fileDescriptor).use { inputStream ->
                    this.tempFile?.let { file ->
                        inputStream.copyStreamToFile(file)

                        // Images are compressed before the size check
                        when (this.tempFile?.extension) {
                            "jpg", "png", "jpeg" -> {
                                // Only lower-case jpg, jpeg and png reach this branch, so a PDF is
                                // neither recognised nor compressed. Recognition reads the
                                // original Uri and reports to UploadActionHandler asynchronously,
                                // while compression runs at once.
                                val inputImage = DetectorInput.fromFilePath(requireContext(), uri)
                                val recognizer = TextRecognition.getClient(RecognizerOptions.DEFAULT_OPTIONS)
                                recognizer.process(inputImage)?.addOnSuccessListener { UploadActionHandler(this, 1)(it) }
                                this.tempFile = FileCopier.compress(requireContext(), file) { }
                            }
                        }

                        // The limit is 2 * 1024 * 1024 = 2,097,152 bytes. It is checked against
                        // the compressed file when compression ran, and that file is the one kept.
                        val uploadFile = this.tempFile ?: file
                        // For example, a 1,500,000-byte file is accepted. A 3,000,000-byte file
                        // shows the error snackbar and leaves filePath unchanged.
                        if (uploadFile.length() <= 2 * 1024 * 1024) {
                            filePath = uploadFile.absolutePath
                            val absolutePath = uploadFile.absolutePath
                            val fileExtension = uploadFile.extension
                            lifecycleScope.launch {
                                BitmapSaveCoroutine(this@DocVerificationScreenv3Fragment, fileExtension, absolutePath)
                            }
                            // The name shown comes from the copy, file, even when tempFile now
                            // points at the compressed result.
                            viewModel.newCompanyName.value = file.name
                        } else {
                            context?.showContextSnackbar(getString(R.string.txt_document_upload_error))
                        }
                    }
                }
            } }
        } catch (e: FileNotFoundException) {
            // Only a missing file is caught and logged. Other exceptions from copying, recognition
            // or compression propagate to the caller.
            debugLog(e.message)
        }
    }

    fun navigateBack() {
        // Under PostJobV2Activity, the dashboard starts with first_job_posted true when the user
        // has no jobs, and the posting activity finishes. Under DashboardActivity, navigation goes
        // up one step. Any other host does nothing.
        if(activity is PostJobV2Activity){
            requireContext().run {
                startActivity(
                    Intent(this, DashboardActivity::class.java)
                        .putExtra("first_job_posted", this@DocVerificationScreenv3Fragment.user?.totalJobCount == 0),
                )
            }
            requireActivity().finish()
        }else if(activity is DashboardActivity){
            findNavController().navigateUp()
        }
    }

    /** Dials the helpline (the content's contact action). */
    fun contactCC() {
        ContactActions(this, 0).invoke()
    }

    /** Picks a file from the device; the result is copied and checked in [copyAndUploadFile]. */
    fun onGallery() {
        imagePickerLauncher.launch("*/*")
    }

    /** Opens the camera on a new image file, kept in [tempFile] until the result comes back. */
    fun onTakePhoto() {
        val photoFile = ImageUtils.createImageFile(requireContext())
        tempFile = photoFile
        // The authority is the package name plus ".provider". getUriForFile throws if no such
        // provider is declared or if the file lies outside its configured paths.
        cameraLauncher.launch(FileProvider.getUriForFile(requireContext(), requireActivity().applicationContext.packageName + ".provider", photoFile))
    }

}
