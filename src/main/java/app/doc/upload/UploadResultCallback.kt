/*
 * Handles three kinds of activity result for the verification fragment, and the handler number
 * picks which one. Case 0 is a picked document URI, case 1 is a TakePicture success flag, and any
 * other number is a crop result. Picked files are filtered against the fragment's allowedMimeTypes
 * and renamed before DocumentUploadCoroutine receives them. Successful photos go to the cropper
 * through the fragment's photoPath and cropLauncher, and crop output goes to one of two camera
 * coroutines. obj is cast to the type each case expects, so the handler must match the contract it
 * is registered with.
 */
package app.doc.upload

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.ui.credits.debugLog
import app.ui.text.showContextSnackbar
import com.canhub.cropper.CropException
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File

class UploadResultCallback(private val fragment: DocVerificationScreenv3Fragment, private val handler: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(obj: Any?) {
        when (handler) {
            0 -> {
                // A null URI means nothing was picked, and the callback then does nothing.
                val uri = obj as Uri?
                uri?.let { doc ->
                    fragment.requireContext().contentResolver.query(doc, null, null, null, null)
                        ?.use { cursor ->
                            val mimeType: String = doc.let { returnUri ->
                                if (returnUri.scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = false)) {
                                    fragment.context?.contentResolver?.getType(returnUri)
                                } else ""
                            }.orEmpty()

                            if (!fragment.allowedMimeTypes.contains(mimeType)) {
                                fragment.context?.let {
                                    showContextSnackbar(
                                        it,
                                        fragment.getString(R.string.file_is_not_supported)
                                    )
                                }
                            } else {
                                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                cursor.moveToFirst()
                                // The display name is cut to its last path segment here, so
                                // "docs/scan.pdf" becomes "scan.pdf" before the extension is
                                // handled.
                                var fileName = File(cursor.getString(nameIndex)).name
                                // A name without a dot gets the type's extension, so "scan" with
                                // image/png becomes "scan.png".
                                if (fileName.indexOf('.') == -1) {
                                    val fileExtension = MimeTypeMap.getSingleton()
                                        .getExtensionFromMimeType(
                                            mimeType
                                        )
                                    fileName += ".$fileExtension"
                                }
                                val extension = MimeTypeMap.getSingleton()
                                    .getExtensionFromMimeType(
                                        mimeType
                                    )
                                // The extension is normalised to appear once at the end. For
                                // example, "a.pdf.pdf" with application/pdf becomes "a.pdf". A name
                                // ending in another extension of the same type keeps that ending.
                                fileName = uploadFileName(fileName, extension, mimeType)
                                if (mimeType.isEmpty()) {
                                    fragment.context?.let {
                                        showContextSnackbar(
                                            it,
                                            fragment.getString(R.string.supported_doc)
                                        )
                                    }
                                } else {
                                    // The name is wrapped in a Ref.ObjectRef, a mutable holder,
                                    // and handed with the fragment and the URI to
                                    // DocumentUploadCoroutine in the fragment's lifecycleScope.
                                    val fileNameRef = Ref.ObjectRef<String>()
                                    fileNameRef.element = fileName
                                    fragment.lifecycleScope.launch { DocumentUploadCoroutine(fragment, doc, fileNameRef) }
                                }
                            }
                        }
                }
            }
            1 -> {
                val success = obj as Boolean
                // The photo is cropped only when TakePicture reports success and the fragment
                // still holds photoPath. The crop is square and saved as JPEG.
                if (success && fragment.photoPath != null) {
                    val uri = Uri.fromFile(File(fragment.photoPath!!))
                    val options = CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON_TOUCH,
                        aspectRatioX = 1,
                        aspectRatioY = 1,
                        imageSourceIncludeCamera = false,
                        imageSourceIncludeGallery = false,
                        outputCompressFormat = Bitmap.CompressFormat.JPEG
                    )
                    fragment.cropLauncher.launch(CropImageContractOptions(uri, options))
                }
            }
            else -> {
                val result = obj as CropImageView.CropResult
                if (result.isSuccessful) {
                    val imageFilePath = result.getUriFilePath(fragment.requireContext()).toString()
                    // Content results reach CameraUploadCoroutine as a file-scheme URI built from
                    // the crop's local path. Other results pass their own URI to
                    // CameraUploadRetryCoroutine.
                    if (result.uriContent?.scheme?.startsWith(ContentResolver.SCHEME_CONTENT) == true) {
                        val imageUri: Uri = Uri.Builder().scheme("file")
                            .appendPath(imageFilePath).build()
                        fragment.lifecycleScope.launch { CameraUploadCoroutine(fragment, imageUri) }
                    } else
                        result.uriContent?.let {
                            fragment.lifecycleScope.launch { CameraUploadRetryCoroutine(fragment, it) }
                        }

                } else {
                    val exception = result.error
                    // CropException errors are only logged, while any other error, null included,
                    // is shown in a snackbar.
                    if (exception is CropException) {
                        debugLog(exception.message)
                    } else
                        showContextSnackbar(fragment.requireContext(), "Try again later. Error: $exception")
                }
            }
        }
    }
}
