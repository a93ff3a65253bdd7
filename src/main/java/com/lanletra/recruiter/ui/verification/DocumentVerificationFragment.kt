/*
 * Runs the document verification screen: the user picks a document type from a server-supplied
 * list, types its number, optionally attaches a file from the document picker or the camera, and
 * submits it through profileVM. onCreate loads the stored user and creates the adapter;
 * onViewCreated wires every view, observer and back handler. Picker, camera and crop results come
 * back through onActivityResult under request codes 233, 6736 and 203, and every path with an
 * attached file ends in copyUriToTempFile, which sets selectedFile. The verify click reads the
 * shared fields selectedCertificate, selectedFile and user to decide what is uploaded.
 */
package com.lanletra.recruiter.ui.verification

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doc.upload.uploadFileName
import app.session.BaseFragment
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.data.entities.metadata.CertificateData
import com.lanletra.recruiter.databinding.FragmentDocumentVerificationBinding
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.data.viewModels.MetadataVM as MetadataViewModel
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import com.lanletra.recruiter.data.viewModels.ProfileVM as ProfileViewModel
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.user.prefs.AnalyticsEvent
import app.database.RecruiterTypeConverters as Converters
import di.Injector
import app.user.prefs.AppPrefs
import pf.AppLogger
import com.canhub.cropper.utils.getFilePathFromUri
import imaging.ImageUtils
import app.common2.EditTextUtils as KeyboardUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Relies on the base fragment for lifecycle; member injection happens manually in onCreate, so
 * injected fields are unusable before that call.
 */
class DocumentVerificationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every listener and result handler reads it, so touching it before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDocumentVerificationBinding
    /**
     * Created in onCreate so it already exists when onViewCreated attaches it; its items arrive
     * later from the metadata observer.
     */
    private lateinit var certificateAdapter: CertificateAdapter
    /**
     * Turns the stored user JSON into a User in onCreate, which is why Injector.inject must run
     * before that read.
     */
    @Inject lateinit var converters: Converters
    /**
     * Performs both upload variants in the verify click; each call returns an observable used only
     * to dismiss the progress dialog.
     */
    @Inject
    lateinit var profileVM: ProfileViewModel

    @Inject

    lateinit var metadataVM: MetadataViewModel
    private val viewModel: VerificationViewModel by activityViewModels()

    /**
     * Set only by the adapter click; while null, the verify click shows a toast and stops.
     */
    private var selectedCertificate: Certificate? = null
    /**
     * Set by copyUriToTempFile; while null, the verify click sends only the typed number with the
     * company's stored type and reasonId.
     */
    private var selectedFile: File? = null
    /**
     * Used twice: as the picker's EXTRA_MIME_TYPES filter and again in onActivityResult, where the
     * returned type must equal one of these strings exactly.
     */
    private val allowedMimeTypes = arrayOf(
        "application/pdf",
        "image/jpeg",
        "image/png"
    )
    /**
     * Written when the camera chip is clicked and read when the 6736 result arrives; the fixed
     * name camera.jpg means each capture overwrites the last.
     */
    private var cameraFilePath: String? = null

    /**
     * Read once in onCreate; when the preference is missing it stays null, the analytics fields
     * become the string "null", and typing never enables the verify button.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        // getString returns null when the "user_object" key is absent, so jsonToUser is skipped in
        // that case.
        this.user = AppPrefs.preferences.getString("user_object", null)?.let { converters.jsonToUser(it) }
        certificateAdapter = CertificateAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Only a DashboardActivity host has its bottom navigation hidden; other hosts such as
        // PostJobV2Activity are left unchanged.
        if (requireActivity() is DashboardActivity) {
            AppLogger.hide((requireActivity() as DashboardActivity).binding.bottomNavigation)
        }
        val view = inflater.inflate(R.layout.fragment_document_verification, container, false)
        binding = FragmentDocumentVerificationBinding.bind(view)
        // toString on a nullable value yields "null" rather than throwing, so the event is logged
        // even without a user.
        AppLogger.logEvent(
            this, AnalyticsEvent.DOC_VERIFICATION_SHOWN, mapOf(
                "screen_name" to AppLogger.getScreenName(this),
                "is_email_verified" to (user?.isEmailVerified).toString(),
                "document_status" to (user?.company?.getDocumentStatusOrDefault()).toString()
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { DocumentVerificationScreen(this) }
        // Appends to the existing filter array instead of replacing it, so filters from the layout
        // are kept; typing "ab12" shows "AB12".
        binding.etSelectedCert.filters = binding.etSelectedCert.filters +
                InputFilter.AllCaps()
        AppLogger.addValidator(
            binding.etSelectedCert,
            "^[a-zA-Z0-9]*".toRegex()
        )
        // Setup RecyclerView
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL
        )
        // getDrawable may return null, in which case the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.shape_divider_8dp
        )
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rvCertificates.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCertificates.addItemDecoration(dividerItemDecoration)
        binding.rvCertificates.adapter = certificateAdapter
        // Certificate selection click listener
        certificateAdapter.onItemClick = { certificate ->
            selectedCertificate = certificate
            AppLogger.hide(binding.rvCertificates)
            AppLogger.hide(binding.clVerifyLater)
            AppLogger.show(binding.cgActions)
            binding.tvSelectedLabel.text = certificate.label
            binding.etSelectedCert.setHint(getString(R.string.enter_your_s, certificate.label))
            AppLogger.show(binding.layoutUpload)
            AppLogger.show(binding.groupUploadSelected)
            AppLogger.loadImage(
                binding.imageCertificate,
                certificate.image,
                R.drawable.ic_cic,
                R.drawable.ic_cic
            )
            binding.tvCertificateName.text = certificate.label

            AppLogger.logEvent(
                this, AnalyticsEvent.DOC_VERIFICATION_DOC_TYPE_SELECTED,
                mapOf(
                    "document_type" to certificate.type,
                    "screen_name" to AppLogger.getScreenName(this)
                )
            )
        }
        // Observed with viewLifecycleOwner so the observer ends with the view; only success
        // results update the list, and data that is not CertificateData gives an empty list.
        metadataVM.getListAllowedDocument(null).observe(this.viewLifecycleOwner) {
            if (it is Bb.ApiResult.Success) certificateAdapter.items = (it.data as? CertificateData)?.list.orEmpty()
        }
        // INVISIBLE rather than hidden keeps the action row's space reserved in the layout.
        binding.cgActions.visibility = View.INVISIBLE
        // Each edit clears the error look and mirrors the text into the label; verify is enabled
        // only if the text is non-empty, the stored documentNo is non-empty, and they differ, so
        // with stored "A123" typing "A1234" enables it while "A123" does not, and nothing here
        // disables it again.
        AppLogger.onTextChanged(binding.etSelectedCert) { text ->
            AppLogger.setText(binding.tvSelectedLabel, text)
            binding.etSelectedCert.setBackgroundResource(R.drawable.edit_selector_normal)
            AppLogger.hide(binding.tvIdError)
            if (text.isNotEmpty() && !AppLogger.isNullOrEmpty(user?.company?.documentNo) && user?.company?.documentNo != text) {
                binding.verifyAccount.setEnabled(true)
            }
        }
        // On focus loss the profile and post-job destinations show the verify-later row instead of
        // the actions; any other destination, or regaining focus, shows the actions.
        binding.etSelectedCert.setOnFocusChangeListener { _, isFocused ->
            if (!isFocused) {
                if ((findNavController().currentDestination?.id == R.id.post_jobs_navigation2)
                    || (findNavController().currentDestination?.id == R.id.profile)
                ) {
                    AppLogger.show(binding.clVerifyLater)
                    AppLogger.hide(binding.cgActions)
                } else {
                    AppLogger.hide(binding.clVerifyLater)
                    AppLogger.show(binding.cgActions)
                }
            } else {
                AppLogger.hide(binding.clVerifyLater)
                AppLogger.show(binding.cgActions)
            }
        }
        AppLogger.setOnClick(binding.chipPhoto) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // resolveActivity is null when no app handles image capture, and the click then does
            // nothing.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                // Create a file to save the photo
                var photoFile: File? = null
                try {
                    val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    photoFile = File(storageDir, "camera.jpg")
                    cameraFilePath = photoFile.absolutePath
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    photoFile = null
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.example.sampleapp",
                        photoFile
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // 6736 must match the camera branch in onActivityResult, which starts cropping
                    // from cameraFilePath.
                    startActivityForResult(intent, 6736)
                }
            }
        }
        AppLogger.setOnClick(binding.chipFile) {
            AppLogger.logEvent(
                this,
                AnalyticsEvent.DOC_VERIFICATION_UPLOAD_CLICKED,
                mapOf("screen_name" to AppLogger.getScreenName(this))
            )
            // Shares openDocumentPicker with tvChangeCert, so both lead to the 233 branch of
            // onActivityResult.
            openDocumentPicker()
        }

        // Opens the document viewer through the nav action belonging to the current destination;
        // FILEPATH is null when no file has been copied yet.
        AppLogger.setOnClick(binding.clickView) {
            val navController = findNavController()
            if ((navController.currentDestination?.id == R.id.home_navigation)) {
                // On home and post-job destinations the viewer is skipped while the company status
                // is "no_document"; the profile destination always navigates.
                if (user?.company?.getDocumentStatusOrDefault() != "no_document")
                    AppLogger.safeNavigate(
                        navController,
                        R.id.documentVerificationFragment2,
                        R.id.action_documentVerificationFragment2_to_documentViewerFragment3,
                        bundleOf("FILEPATH" to selectedFile?.absolutePath)
                    )
            } else if (navController.currentDestination?.id == R.id.profile) {
                AppLogger.safeNavigate(
                    navController,
                    R.id.documentVerificationFragment3,
                    R.id.action_documentVerificationFragment3_to_documentViewerFragment,
                    bundleOf("FILEPATH" to selectedFile?.absolutePath)
                )
            } else if (navController.currentDestination?.id == R.id.post_jobs_navigation2) {
                if (user?.company?.getDocumentStatusOrDefault() != "no_document")
                    AppLogger.safeNavigate(
                        navController,
                        R.id.documentVerificationFragment,
                        R.id.action_documentVerificationFragment_to_documentViewerFragment2,
                        bundleOf("FILEPATH" to selectedFile?.absolutePath)
                    )
            }
            // Logged on every click, including when no navigation happened.
            AppLogger.logEvent(
                this, AnalyticsEvent.DOC_VERIFICATION_VIEWER_OPENED,
                mapOf("screen_name" to AppLogger.getScreenName(this))
            )
        }

        AppLogger.setOnClick(binding.tvChangeCert) {
            AppLogger.logEvent(
                this, AnalyticsEvent.DOC_VERIFICATION_CHANGE_DOCUMENT_CLICKED,
                mapOf("screen_name" to AppLogger.getScreenName(this))
            )
            // A new pick replaces selectedFile through copyUriToTempFile.
            openDocumentPicker()
        }
        // Returns the screen to its initial list state and disables verify until the text changes
        // again.
        AppLogger.setOnClick(binding.tvClear) {
            AppLogger.logEvent(
                this, AnalyticsEvent.DOC_VERIFICATION_CLEAR_CLICKED,
                mapOf("screen_name" to AppLogger.getScreenName(this))
            )
            binding.verifyAccount.setEnabled(false)
            binding.etSelectedCert.setEnabled(true)
            AppLogger.clear(binding.etSelectedCert)
            binding.etSelectedCert.alpha = 1f
            KeyboardUtils.hideKeyboard(binding.etSelectedCert)
            AppLogger.show(binding.tvClear)
            AppLogger.show(binding.rvCertificates)
            AppLogger.show(binding.chipFile)
            AppLogger.show(binding.chipPhoto)
            AppLogger.show(binding.tvOR)
            AppLogger.hide(binding.ivUploadIcon)
            binding.ivUploadIcon.setImageResource(R.drawable.ic_upload_doc)
            if (findNavController().currentDestination?.id == R.id.profile) {
                AppLogger.show(binding.clVerifyLater)
                AppLogger.invisible(binding.cgActions)
            } else {
                AppLogger.show(binding.clVerifyLater)
                AppLogger.invisible(binding.cgActions)
            }
            AppLogger.show(binding.tvUploadInfo)
            AppLogger.invisible(binding.progressBar)
            AppLogger.invisible(binding.tvProgressInfo)
            AppLogger.hide(binding.layoutUpload)
            AppLogger.hide(binding.layoutUploadPreview)
            AppLogger.hide(binding.groupUploadSelected)
        }
        // Works in two stages: first checks the typed number against the chosen certificate, then
        // uploads with or without the attached file.
        AppLogger.setOnClick(binding.verifyAccount) {
            val isCertificateValid =
                selectedCertificate?.let { certificate ->
                    val text = binding.etSelectedCert.text.toString()
                    // Branch order matters: empty text fails first, then a regex match passes, and
                    // anything else fails, so a certificate with no validation list rejects every
                    // non-empty number.
                    when {
                        text.isEmpty() -> {
                            AppLogger.showError(binding.tvSelectedLabel)
                            binding.etSelectedCert.setBackgroundResource(R.drawable.edit_selector_error)
                            AppLogger.show(binding.tvIdError)
                            AppLogger.requestFocus(binding.etSelectedCert)
                            false
                        }
                        (certificate.validation?.size ?: 0) > 0 &&
                                certificate.validation?.any { regex ->
                                    val cleanRegex = regex
                                        .replace("/", "")
                                        .replace("gm", "")
                                        .replace("\\", "")
                                    Pattern.compile(cleanRegex).matcher(text).matches()
                                } == true -> {
                            AppLogger.hide(binding.tvIdError)
                            AppLogger.setText(binding.tvSelectedLabel, text)
                            binding.etSelectedCert.setBackgroundResource(R.drawable.edit_selector_filled)
                            true
                        }
                        else -> {
                            AppLogger.showError(binding.tvSelectedLabel)
                            binding.etSelectedCert.setBackgroundResource(R.drawable.edit_selector_error)
                            AppLogger.show(binding.tvIdError)
                            AppLogger.requestFocus(binding.etSelectedCert)
                            false
                        }
                    }
                } ?: run {
                    AppLogger.toast(
                        requireContext(),
                        "Please select a certificate"
                    )
                    false
                }

            if (isCertificateValid) {

                if (binding.etSelectedCert.text.isNullOrEmpty()) {
                    AppLogger.toast(
                        requireContext(),
                        getString(
                            R.string.please_enter_your_s,
                            selectedCertificate?.label
                        )
                    )
                    return@setOnClick
                } else {
                    // The profile destination logs a separate save event; every other destination
                    // logs the verify event.
                    val event = if (findNavController().currentDestination?.id == R.id.profile) {
                        AnalyticsEvent.DOC_VERIFICATION_SAVE_CLICKED_PROFILE
                    } else {
                        AnalyticsEvent.DOC_VERIFICATION_VERIFY_ACCOUNT_CLICKED
                    }
                    AppLogger.logEvent(
                        this, event,
                        mapOf("screen_name" to AppLogger.getScreenName(this))
                    )
                }
                val file = selectedFile
                // Without a file, the company's stored documentType and reasonId (0 when absent)
                // are sent with the new number.
                if (file == null) {
                    val dialog =
                        ProgressDialogFragment()
                    // showNow commits the dialog synchronously, so it is already attached when the
                    // observer may dismiss it.
                    dialog.showNow(
                        parentFragmentManager, "ProgressDialogFragment"
                    )
                    // The weak reference keeps the observer from holding the dialog; each emission
                    // calls dismiss if the dialog still exists.
                    val dialogRef = WeakReference<DialogFragment>(dialog)
                    profileVM.uploadVerificationDoc(
                        type = (user?.company?.documentType).toString(),
                        documentNo = binding.etSelectedCert.text.toString(),
                        documentId = user?.company?.reasonId ?: 0
                    ).observe(viewLifecycleOwner) {
                        dialogRef.get()?.dismiss()
                    }
                    return@setOnClick
                } else {
                    // With a file, the selected certificate's type and the typed number travel
                    // with it.
                    selectedCertificate?.let { certificate ->
                        val documentNumber = binding.etSelectedCert.text.toString()
                        val dialog =
                            ProgressDialogFragment()
                        dialog.showNow(
                            parentFragmentManager, "ProgressDialogFragment"
                        )
                        val dialogRef = WeakReference<DialogFragment>(dialog)
                        profileVM.uploadVerificationDoc(
                            file,
                            certificate.type,
                            documentNumber
                        )
                            .observe(viewLifecycleOwner) {
                                dialogRef.get()?.dismiss()
                            }
                    }
                }
            }
        }

        AppLogger.setOnClick(binding.chipCancel) {
            handleCancel()
        }

        // Tied to viewLifecycleOwner so the callback is removed with the view; it is always
        // enabled, so back presses on other hosts or destinations are consumed and do nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (activity is DashboardActivity) {
                        when (findNavController().currentDestination?.id) {
                            R.id.home_navigation -> {
                                // Home and post-job destinations treat back as "verify later";
                                // profile treats it as cancel.
                                handleVerifyLater()
                            }

                            R.id.post_jobs_navigation2 -> {
                                handleVerifyLater()
                            }

                            R.id.profile -> {
                                handleCancel()
                            }
                        }
                    }
                }
            })
    }

    private fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedMimeTypes)
        startActivityForResult(intent, 233)
    }

    /**
     * Range is suppressed because getColumnIndex may return -1, which getString does not accept.
     */
    @SuppressLint("Range")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 233 && resultCode == Activity.RESULT_OK -> {
                val uri = data?.data
                uri?.let {
                    // A null cursor from the query skips the whole branch without feedback.
                    requireContext().contentResolver.query(uri, null, null, null, null)
                        ?.use { cursor ->
                            val mimeType = if (uri.scheme?.equals(ContentResolver.SCHEME_CONTENT) == true) {
                                context?.contentResolver?.getType(uri) ?: ""
                            } else {
                                ""
                            }
                            if (mimeType !in allowedMimeTypes) {
                                context?.let { AppLogger.toast(it, getString(R.string.please_select_file)) }
                                return
                            } else {

                                // Only the first row's display name is read; the cursor must be
                                // moved to it before getString.
                                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                cursor.moveToFirst()
                                var newFile: String = cursor.getString(nameIndex)

                                // A name without a dot gets the MIME extension, so "scan" with
                                // image/png becomes "scan.png".
                                if (newFile.indexOf('.') == -1) {
                                    val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                                    newFile = "$newFile.$ext"
                                }

                                val fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                                // This strips trailing copies of the MIME-derived extension and adds it
                                // back once, so both "report" and "report.pdf" with application/pdf end
                                // up as "report.pdf". A name ending in another extension of the same
                                // type keeps that ending.
                                val file = uploadFileName(newFile, fileExt, mimeType)
                                val finalFile: String = if (mimeType.isEmpty()) {
                                    context?.let { AppLogger.toast(it, getString(R.string.please_select_file_with_extension)) }
                                    return
                                } else {
                                    file
                                }
                                // The cleaned display name becomes the temp file's name.
                                copyUriToTempFile(uri, finalFile)
                            }
                        }
                }
            }
            // Hands the captured photo to the crop screen, filling its extras bundle directly, and
            // waits for code 203.
            requestCode == 6736 && resultCode == Activity.RESULT_OK -> {
                if (cameraFilePath != null) {
                    val file = File(cameraFilePath!!)
                    val uri: Uri = Uri.fromFile(file)
                    val options = CropImageOptions().apply {
                        // Hides the crop guidelines and locks the aspect ratio of the crop frame.
                        guidelines = CropImageView.Guidelines.OFF
                        fixAspectRatio = true
                    }
                    val cropIntent = Intent()
                    cropIntent.setClass(requireContext(), CropImageActivity::class.java)
                    val bundle = Bundle().apply {
                        putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                        putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    }
                    cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    startActivityForResult(cropIntent, 203)
                }
            }
            // Only data is checked, not resultCode; a result without a CropResult or a resolvable
            // path does nothing.
            requestCode == 203 && data != null -> {
                val result = data.getParcelableExtra<Parcelable>("CROP_IMAGE_EXTRA_RESULT") as? CropImageView.CropResult
                val uriPath = result?.uriContent?.let { getFilePathFromUri(requireContext(), it, false) }
                if (uriPath != null) {
                    val uri = Uri.fromFile(File(uriPath))
                    // The crop output is stored as camera.jpg, so copyUriToTempFile takes its
                    // image branch and recompresses it.
                    copyUriToTempFile(uri, "camera.jpg")
                }
            }
        }
    }

    /**
     * A PostJobV2Activity host is replaced by a fresh DashboardActivity; inside DashboardActivity
     * it navigates up; the cancel event is logged after either.
     */
    private fun handleCancel(){
        if (activity is PostJobV2Activity) {
            startActivity(
                Intent(requireContext(), DashboardActivity::class.java)
            )
            requireActivity().finish()
        } else if (activity is DashboardActivity) {
            findNavController().navigateUp()
        }
        AppLogger.logEvent(
            this, AnalyticsEvent.DOC_VERIFICATION_CANCEL_CLICKED, mapOf(
                "screen_name" to AppLogger.getScreenName(this)
            )
        )
    }

    /**
     * Logs first, then leaves the screen the same way as cancel except on the post-job
     * destination.
     */
    private fun handleVerifyLater() {
        AppLogger.logEvent(
            this, AnalyticsEvent.DOC_VERIFICATION_VERIFY_LATER_CLICKED, mapOf(
                "screen_name" to AppLogger.getScreenName(this)
            )
        )
        if (activity is PostJobV2Activity) {
            startActivity(
                Intent(requireContext(), DashboardActivity::class.java)
            )
            requireActivity().finish()
        } else if (activity is DashboardActivity) {
            when (findNavController().currentDestination?.id) {
                R.id.home_navigation -> {
                    findNavController().navigateUp()
                }

                R.id.post_jobs_navigation2 -> {
                    // Pops up to and including postJobPageOne, then switches the bottom navigation
                    // to home so the user lands on the home tab.
                    findNavController().popBackStack(R.id.postJobPageOne, true)
                    (activity as DashboardActivity).binding.bottomNavigation.selectedItemId =
                        R.id.home_navigation
                }

                R.id.profile -> {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Copies the URI's bytes into the cache folder sampleapp_temp_files and points selectedFile at
     * the copy; images are then scaled and re-encoded into cache/images, and any result over 2 MiB
     * triggers a size toast.
     */
    private fun copyUriToTempFile(uri: Uri, fileName: String) {
        try {
            val tempDir = File(requireContext().cacheDir.path, "sampleapp_temp_files")
            if (!tempDir.exists()) {
                tempDir.mkdir()
            }
            // Only the last path segment is used, so a provider-supplied name stays inside the temp folder
            selectedFile = File(tempDir, File(fileName).name)
            // Returns early when the resolver gives no descriptor, after selectedFile has already
            // been set.
            val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(uri, "r") ?: return
            val fileDescriptor = parcelFileDescriptor.fileDescriptor ?: return
            // Both use blocks close the stream and the descriptor even if copying throws.
            parcelFileDescriptor.use { FileInputStream(fileDescriptor).use { inputStream ->
                val copiedFile = selectedFile
                if (copiedFile != null) {
                    AppLogger.copy(inputStream, copiedFile)

                    val ext = selectedFile?.extension
                    // The extension check is case-sensitive, so "photo.PNG" goes through the
                    // non-image branch unscaled.
                    val good = if (ext == "jpg" || ext == "png" || ext == "jpeg") {
                        val path = requireContext().cacheDir.path + File.separator + "images" + File.separator + selectedFile!!.name
                        val file = File(path)

                        val filePath = file.parentFile
                        if (!filePath.exists()) {
                            filePath.mkdirs()
                        }
                        // The image is passed to ImageUtils.scale with 500 by 500 and written as
                        // JPEG at quality 80 under the same file name.
                        val fos = FileOutputStream(path)
                        fos.use { output ->
                            ImageUtils.scale(selectedFile!!, 500, 500).compress(
                                Bitmap.CompressFormat.JPEG, 80, output
                            )
                        }
                        // From here selectedFile points at the compressed copy, which is what the
                        // upload sends.
                        selectedFile = File(path)
                        // 2 * 1024 * 1024 is 2,097,152 bytes; a file of 2,500,000 bytes shows the
                        // size toast.
                        if (selectedFile!!.length() > 2 * 1024 * 1024) {
                            context?.let { AppLogger.toast(it, getString(R.string.file_size_exceeds)) }
                            false
                        } else {
                            true
                        }
                    } else {
                        // A null selectedFile counts as length 0 and passes the size check.
                        if ((selectedFile?.length() ?: 0L) > 2 * 1024 * 1024) {
                            context?.let { AppLogger.toast(it, getString(R.string.file_size_exceeds)) }
                            false
                        } else {
                            true
                        }
                    }
                    if (good) {
                        lifecycleScope.launch {
                        }
                    }
                }
            } }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }
}
