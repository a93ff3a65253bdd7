/*
 * Copies a picked content URI into a per-app cache subfolder, shrinks image files through
 * FileCopier.compress, and publishes the result into the view model's UI state only when it fits
 * under the size limit. A single copy() call does all of this, and every early exit leaves the UI
 * state unchanged.
 */
package app.documentverification

import android.content.Context
import android.net.Uri
import app.ui.credits.CommonUtils
import app.files.FileCopier
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.flow.update

class FileUploadCopier(
    private val context: Context,
    private val fileName: String,
    private val uri: Uri,
    private val viewModel: DocumentVerificationViewModel,
) {
   suspend fun copy() {
        val rootPath = context.cacheDir.path
        val file = File(rootPath, "example_temp_files")
        if (!file.exists()) {
            file.mkdir()
        }
        // Only the last path segment of fileName is kept, so "docs/id.pdf" becomes "id.pdf" inside
        // the cache folder.
        var output = File(file, File(fileName).name)
        // The separator is appended so the target must lie strictly inside the folder; a name of
        // ".." resolves to the cache directory itself and returns here without copying.
        if (!output.canonicalPath.startsWith(file.canonicalPath + File.separator)) {
            return
        }

        val maxFileSize = 2 * 1024 * 1024

        try {
            val parcelFileDescriptor = context.contentResolver
                .openFileDescriptor(uri, "r") ?: return
            parcelFileDescriptor.use {
            val fd = parcelFileDescriptor.fileDescriptor ?: return
            FileInputStream(fd).use { inputStream ->
                FileOutputStream(output).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
                inputStream.close()

                // Images are compressed before the size check
                val ext = output.extension
                if (ext in listOf("jpg","png","jpeg")) {
                    output =
                        FileCopier.compress(
                            context = context,
                            file = output
                        ) { }
                }
                // The size is measured after compression against 2 * 1024 * 1024 = 2,097,152
                // bytes, so a large image may still pass once shrunk.
                if (output.length() > maxFileSize) {
                    CommonUtils.showToast(
                        context,
                        "File size can not be more than 2MB"
                    )
                } else {
                    viewModel._uiState.update {
                        it.copy(file = output)
                    }
                }
            }
            }

        } catch (e: FileNotFoundException) {
            CommonUtils.debugLog(e.message)
        }

    }
}
