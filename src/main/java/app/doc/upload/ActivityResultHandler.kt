/*
 * Handles three activity results for an upload sheet, chosen by index: a picked document, a camera
 * capture and a crop result. A picked document must have a MIME type in the sheet's
 * allowedMimeTypes. It is then given a file name with an extension and saved in a coroutine. A
 * camera capture saved at the sheet's documentPath goes to cropLauncher as a square JPEG crop. The
 * crop result is either copied to cache or saved, depending on its Uri's scheme.
 */
package app.doc.upload

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.ui.credits.debugLog
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.R
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

// index 0: picked document, 1: camera capture, otherwise: crop result
class ActivityResultHandler(private val fragment: UploadDocumentSheet, private val index: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (index) {
            0 -> {
                // The cast is nullable, so a null result skips the whole branch.
                val fileUri = result as Uri?
                if (fileUri != null) {
                    // If the query returns null, nothing happens. use closes the cursor, and
                    // because use is inline, the return below leaves onActivityResult itself.
                    fragment.requireContext().contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                        val mimeType = if (fileUri.scheme == "content") {
                            fragment.context?.contentResolver?.getType(fileUri) ?: ""
                        } else ""

                        if (!fragment.allowedMimeTypes.contains(mimeType)) {
                            fragment.context?.showContextSnackbar(fragment.getString(R.string.please_select_file))
                            return
                        }

                        // The display name is read from the first row of the query.
                        val columnIndex = cursor.getColumnIndex("_display_name")
                        cursor.moveToFirst()

                        val fileNameRef = Ref.ObjectRef<String>()
                        fileNameRef.element = cursor.getString(columnIndex)
                        // A name with no dot gets the MIME type's extension: scan with
                        // application/pdf becomes scan.pdf.
                        if (fileNameRef.element.indexOf('.') == -1) {
                            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                            fileNameRef.element += ".$ext"
                        }

                        val extension = mimeType?.let { mime -> MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) }
                        // Trailing copies of the mapped extension are stripped and one is
                        // appended: photo.png.png becomes photo.png. A name ending in another
                        // extension of the same type keeps that ending.
                        fileNameRef.element = uploadFileName(fileNameRef.element, extension, mimeType)

                        // An empty type gets its own prompt to pick a file with an extension.
                        // Otherwise the Uri and the name reference go to SaveFileCoroutine on the
                        // fragment's lifecycleScope, which cancels the save when the fragment's
                        // lifecycle ends.
                        if (mimeType.isEmpty()) {
                            fragment.context?.showContextSnackbar(fragment.getString(R.string.please_select_file_with_extension))
                        } else {
                            fragment.lifecycleScope.launch {
                                SaveFileCoroutine(fragment, fileUri, fileNameRef)
                            }
                        }
                    }
                }
            }
            1 -> {
                val isSaved = result as Boolean
                val path = fragment.documentPath
                // Runs only when the capture reports true and the sheet still holds the path it
                // wrote to. That path becomes a file Uri for the crop launcher, with JPEG output,
                // ON_TOUCH crop mode and a fixed 1:1 aspect ratio.
                if (isSaved && path != null) {
                    val fileUri = Uri.fromFile(File(path))

                    fragment.cropLauncher.launch(
                        O5.v_2(
                            fileUri,
                            O5.w_2(
                                outputCompressFormat = Bitmap.CompressFormat.JPEG,
                                cropMode = O5.A_2.ON_TOUCH,
                                fixAspectRatio = true,
                                aspectRatioX = 1,
                                aspectRatioY = 1,
                            )
                        )
                    )
                }
            }
            else -> {
                val cropResult = result as O5.y_2
                // When e() is true, d(context) gives a path string and b gives a Uri. A
                // content-scheme Uri is replaced by a file-scheme Uri built from that path and
                // copied to cache as camera.jpg. Any other non-null Uri is saved as it is, and a
                // null Uri does nothing.
                if (cropResult.e()) {
                    val filePath = cropResult.d(fragment.requireContext()).toString()
                    val fileUri = cropResult.b

                    if (fileUri != null && fileUri.scheme?.contains("content") == true) {
                        val fileScheme = Uri.Builder().scheme("file").appendPath(filePath).build()
                        fragment.lifecycleScope.launch {
                            CameraUploadFragmentCoroutine(fragment, fileScheme)
                        }
                    } else if (fileUri != null) {
                        fragment.lifecycleScope.launch {
                            CameraSaveCoroutine(fragment, fileUri)
                        }
                    }
                } else {
                    // Otherwise c holds the error. An O5.m_2 is only written to the debug log; any
                    // other value is shown to the user in a snackbar.
                    val cropException = cropResult.c
                    if (cropException is O5.m_2) {
                        debugLog(cropException.message)
                    } else {
                        fragment.requireContext().showContextSnackbar("Try again later. Error: $cropException")
                    }
                }
            }
        }
    }
}
