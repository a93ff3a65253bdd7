/*
 * Lets the user attach a verification document from the camera, the gallery or a file picker
 * inside a dialog-backed fragment, and stages it in the app cache. Camera photos go through
 * TakePicture, then a square JPEG crop, then copyDocumentToCache. Picked files are first checked
 * against allowedMimeTypes and renamed, then copied the same way. copyDocumentToCache applies the
 * 2 MB limit, runs text recognition on images and fills the view model with the file name and
 * recognised text. photoPath links the camera launch to its result, and onCreate loads the stored
 * user that onCreateView uses to prefill the form.
 */
package app.doc.upload

import android.content.ContentResolver
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core2.LazyMode
import app.database.RecruiterTypeConverters
import app.files.FileCopier
import profile.ui.CompanyNameViewModel
import app.ui.credits.debugLog
import app.ui.credits.trackFragmentEvent
import app.ui.credits.CommonUtils
import app.ui.text.copyStreamToFile
import app.ui.text.getDocumentStatusMessage
import app.ui.text.showContextSnackbar
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import app.ui.text.showToast
import imaging.ImageUtils
import app.ui.theme.AppTheme as LanleTraTheme

class UploadDocumentSheet : VerificationFragmentHiltBase() {

    val viewModel: CompanyNameViewModel by viewModels()

    var user: User? = null
    var onCompleteCallback: (() -> Unit)? = null

    /** Run when the sheet is dismissed; the profile screen re-binds its user then. */
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Absolute path of the last cache copy that passed the size check, set in copyDocumentToCache.
     */
    private var filePath: String? = null
    /**
     * Read from the change_document argument in onCreate and passed on to LazyMode.
     */
    private var changeDocument = false
    /**
     * Latest staged file. It is first the raw cache copy and, for images, then the FileCopier
     * result. It stays set even when the file fails the size check.
     */
    private var tempFile: File? = null

    /**
     * Only these MIME types are accepted from the picker. Anything else, including a missing type,
     * gets the not-supported snackbar.
     */
    val allowedMimeTypes: Array<String> = arrayOf(
        "application/pdf", "image/jpeg", "image/png"
    )

    /**
     * These have no null check. converters must be set before onCreate whenever a stored user
     * exists, and metadataVM must be set before onCreateView.
     */
    lateinit var metadataVM: MetadataVM
    lateinit var converters: RecruiterTypeConverters
    lateinit var profileVM: ProfileVM

    /**
     * Registered as a property so it exists at construction, because the Activity Result API needs
     * registration before the fragment is started. A null result means the picker was cancelled,
     * and nothing happens.
     */
    val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result: Uri? ->
            if (result == null) return@registerForActivityResult
            requireContext().contentResolver.query(result, null, null, null, null)?.use { cursor ->

                val mimeType: String = result.let { returnUri ->
                    if (returnUri.scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = false)) {
                        context?.contentResolver?.getType(returnUri)
                    } else ""
                }.orEmpty()

                if (!allowedMimeTypes.contains(mimeType)) {
                    context?.let {
                        showContextSnackbar(
                            it,
                            getString(R.string.file_is_not_supported)
                        )
                    }
                } else {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    var fileName = cursor.getString(nameIndex)
                    // A name without any dot gets the type's extension, so "scan" with
                    // application/pdf becomes "scan.pdf".
                    if (fileName.indexOf('.') == -1) {
                        val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                            mimeType
                        )
                        fileName += ".$fileExtension"
                    }
                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                        mimeType
                    )
                    // Trailing copies of ".ext" are removed and one is appended, so the extension
                    // ends up once at the end. "a.png.png" becomes "a.png". A name ending in
                    // another extension of the same type keeps that ending.
                    fileName = uploadFileName(fileName, extension, mimeType)
                    if (mimeType.isEmpty()) {
                        context?.let {
                            showContextSnackbar(
                                it,
                                getString(R.string.supported_doc)
                            )
                        }
                    } else {
                        // Copying runs in lifecycleScope because copyDocumentToCache is a suspend
                        // function, and the coroutine is cancelled when the fragment is destroyed.
                        lifecycleScope.launch { copyDocumentToCache(result, fileName) }
                    }
                }
            }
        }
    /**
     * Set in the camera branch before TakePicture is launched and read when its result arrives.
     * The result is ignored while this is null.
     */
    private var photoPath: String? = null

    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if (success && photoPath != null) {
                // Photos are cropped to a 1:1 square and saved as JPEG. The cropper's own camera
                // and gallery sources are turned off because the image is already given.
                val options = CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON_TOUCH,
                    aspectRatioX = 1,
                    aspectRatioY = 1,
                    imageSourceIncludeCamera = false,
                    imageSourceIncludeGallery = false,
                    outputCompressFormat = Bitmap.CompressFormat.JPEG
                )
                cropLauncher.launch(CropImageContractOptions(Uri.fromFile(File(photoPath!!)), options))
            }
        }

    val cropLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val imageFilePath = result.getUriFilePath(requireContext()).toString()
            if (result.uriContent?.scheme?.startsWith(ContentResolver.SCHEME_CONTENT) == true) {
                val imageUri: Uri = Uri.Builder().scheme("file")
                    .appendPath(imageFilePath).build()
                lifecycleScope.launch { copyDocumentToCache(imageUri, File(imageFilePath).name) }
            } else
                result.uriContent?.let {
                    lifecycleScope.launch { copyDocumentToCache(it, File(imageFilePath).name) }
                }

        } else {
            val exception = result.error
            // CropException errors are only logged. Any other error, a null one included, is shown
            // in a snackbar.
            if (exception is CropException) {
                debugLog(exception.message)
            } else
                showContextSnackbar(requireContext(), "Try again later. Error: $exception")
        }

    }

    /**
     * Copies doc into a cache subfolder under the name's last path segment, so "a/b/scan.pdf" is
     * stored as "scan.pdf", and then applies the size limit. Images also get text recognition and
     * a PNG copy. On success it records filePath, starts SavePngCoroutine and shows the file name
     * through newCompanyName.
     */
    suspend fun copyDocumentToCache(doc: Uri, targetFileName: String) {
        val cacheDir = File(requireContext().cacheDir.path, "lanletra_recruiter_temp_files")
        if (!cacheDir.exists()) cacheDir.mkdir()
        val targetFile = File(cacheDir, File(targetFileName).name)
        tempFile = targetFile
        try {
            requireContext().contentResolver.openFileDescriptor(doc, "r")?.use {
                it.fileDescriptor?.let { fd ->
                    FileInputStream(fd).use { inputStream ->
                        tempFile?.let { targetFile ->
                            inputStream.copyStreamToFile(targetFile)
                            val ext = tempFile?.extension
                            // The extension test is case-sensitive, so a name ending in ".JPG"
                            // takes the non-image branch and skips text recognition and the PNG
                            // copy.
                            if (ext == "jpeg" || ext == "png" || ext == "jpg") {
                                // Run text recognition on the picked image
                                val image = InputImage.fromFilePath(requireContext(), doc)
                                // Recognition runs asynchronously, so the text reaches
                                // setVerificationDocNo whenever the task succeeds, possibly after
                                // this function has returned. Failures have no listener.
                                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                                    .process(image)
                                    ?.addOnSuccessListener { text ->
                                        viewModel.setVerificationDocNo(text.text)
                                    }
                                // tempFile is replaced with the FileCopier result, whose allocator
                                // names it after the source with a .png ending. The size check
                                // below measures that copy, while filePath and SavePngCoroutine
                                // use targetFile.
                                tempFile = FileCopier.copy(
                                    requireContext(), targetFile, allocator = { source ->
                                        return@copy File(
                                            source.nameWithoutExtension + ".png"
                                        )
                                    })
                                // Documents are limited to 2 MB
                                if ((tempFile?.length() ?: 0L) > 2097152L) {
                                    context?.let {
                                        showContextSnackbar(
                                            it,
                                            getString(R.string.document_size_limit)
                                        )
                                    }
                                    // Leaves the FileInputStream use block, so filePath,
                                    // SavePngCoroutine and newCompanyName are not updated, while
                                    // tempFile still names the rejected file.
                                    return@use
                                }
                            } else {
                                if ((tempFile?.length() ?: 0L) > 2097152L) {
                                    context?.let {
                                        showContextSnackbar(
                                            it,
                                            getString(R.string.document_size_limit)
                                        )
                                    }
                                    return@use
                                }
                            }
                            filePath = targetFile.absolutePath
                            // SavePngCoroutine runs in its own coroutine, so newCompanyName is set
                            // without waiting for it.
                            lifecycleScope.launch {
                                SavePngCoroutine(
                                    this@UploadDocumentSheet,
                                    targetFile.extension,
                                    targetFile.absolutePath
                                ).run()
                            }
                            viewModel.newCompanyName.value = targetFile.name
                        }
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            debugLog(e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags come from the fragment arguments and default to false when absent.
        // isFormValid is the inverse of hide_animation, so it is true by default.
        val extras = arguments
        changeDocument = extras?.getBoolean("com.lanletra.recruiter.change_document", false)
            ?: false
        viewModel.isSearching.value = true
        viewModel.isFormValid.value =
            !(arguments?.getBoolean("com.lanletra.recruiter.hide_animation", false) ?: false)
        // The user is restored from the JSON stored under user_object. Without that JSON, user
        // stays null and onCreateView skips the prefill.
        val userJson = AppPrefs.preferences.getString("user_object", null)
        if (userJson != null)
            user = converters.jsonToUser(userJson)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dismiss callback runs on every dismissal, but the analytics event is sent only for a
        // user with a non-blank companyNameChangedString.
        onDismissCallback?.invoke()
        if (user?.companyNameChangedString.isNullOrBlank().not())
            trackFragmentEvent(this, AnalyticsEvent.UPLOAD_NEW_DOCUMENT_BS_DISMISS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Prefill happens only for a user with a company and a non-blank companyNameChangedString.
        // Otherwise the view model keeps whatever state it already has.
        if (user?.companyNameChangedString.isNullOrBlank().not() && user?.company != null) {
            val updatedCompany = user?.companyNameChangedString
            if (changeDocument && updatedCompany.isNullOrBlank()) {
                viewModel.isChooserVisible.value = "no_document"
                viewModel.newCompanyName.value = ""
                viewModel.keyword.value = ""
            } else {
                // These values go through toString(), so a null status, filename or documentUrl
                // becomes the text "null".
                viewModel.isChooserVisible.value =
                    user?.company?.getDocumentStatusOrDefault().toString()
                viewModel.newCompanyName.value = user?.company?.filename.toString()
                viewModel.keyword.value = user?.company?.documentUrl.toString()
                // The stored document is handed to SavePngCoroutine with the file type and file
                // kept in preferences, and the type falls back to an empty string.
                lifecycleScope.launch {
                    SavePngCoroutine(
                        this@UploadDocumentSheet,
                        AppPrefs.preferences.getString("user_document_file_type", "") ?: "",
                        AppPrefs.getUserDocumentFile()
                    ).run()
                }
                viewModel.selectedCompanyName.value = getDocumentStatusMessage(user?.company)
            }
            viewModel.setDocNo(user?.company?.documentNo ?: "")
        }
        // Observed with viewLifecycleOwner, so the observer is removed with the view. Only a
        // success result whose data is a non-empty certificate list replaces listAllowedDocument,
        // and anything else leaves the current value.
        metadataVM.getListAllowedDocument(Metadata("list-allowed-documents", 1))
            .observe(viewLifecycleOwner, { metadata ->
                val listData = (metadata as? Bb.ApiResult.Success)?.data as? List<com.lanletra.recruiter.data.entities.verification.Certificate>
                if (listData?.isNotEmpty() == true) viewModel.listAllowedDocument.value =
                    listData
            })

        return ComposeView(requireContext()).apply {
            setContent {
                LanleTraTheme {
                    LazyMode(
                        this@UploadDocumentSheet,
                        viewModel,
                        changeDocument,
                        onSubmitClick = { isVerifying ->
                            if (viewModel.isVerifyingFlag.value == true && isVerifying) {
                                dialog?.dismiss()
                            }
                            viewModel.isVerifyingFlag.value = isVerifying
                        },
                        callResume = { model ->
                            when (model) {
                                "camera" -> {
                                    CommonUtils.withBasePermission(requireContext(), REQUIRED_CAMERA_PERMISSIONS) {
                                        val photoFile: File
                                        try {
                                            photoFile = ImageUtils.createImageFile(requireContext())
                                            photoPath = photoFile.absolutePath
                                            context?.applicationContext?.let {
                                                // The authority is the application id plus
                                                // ".fileprovider", which must match the FileProvider
                                                // declared for the app.
                                                val photoUri: Uri =
                                                    FileProvider.getUriForFile(
                                                        it,
                                                        (CommonUtils.getApplicationId() + ".fileprovider"), photoFile
                                                    )
                                                cameraLauncher.launch(photoUri)
                                            }
                                        } catch (ex: IOException) {
                                            // If the image file cannot be created, the error is
                                            // logged and reported to the user, and the camera is
                                            // not launched.
                                            logErrorEvent(
                                                CommonUIHelper.getStringWithDefault(
                                                    ex.message
                                                )
                                            )
                                            context?.let {
                                                showContextSnackbar(
                                                    it,
                                                    getString(R.string.camera_not_supported)
                                                )
                                            }
                                        }
                                    }
                                }
                                "gallery" -> {
                                    CommonUtils.withBasePermission(
                                        requireContext(),
                                        REQ_PERMISSION_GALLERY
                                    ) {
                                        documentPickerLauncher.launch("*/*")
                                    }
                                }
                                else -> {
                                    // This path has no permission check. Any exception from
                                    // launching the picker is shown as a toast.
                                    try {
                                        documentPickerLauncher.launch("*/*")
                                    } catch (e: Exception) {
                                        showToast(
                                            requireContext(),
                                            "Error: ${e.message}"
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
