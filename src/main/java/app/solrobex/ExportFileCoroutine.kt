/*
 * Copies the cached file named download into the document at the given Uri and returns a message
 * string for the caller to show.
 */
package app.solrobex

import android.net.Uri
import com.lanletra.recruiter.R
import java.io.File

fun exportFileCoroutine(documentPreviewFragment: DocumentPreviewFragment, uri: Uri): String? {
    // A missing cache file is created empty, so zero bytes are copied; if no output stream is
    // returned, nothing is written.
    documentPreviewFragment.requireContext().contentResolver.openOutputStream(uri, "w")?.use { outStream ->
        File(documentPreviewFragment.requireContext().cacheDir, "download").also { cacheFile ->
            if (!cacheFile.exists()) cacheFile.createNewFile()
        }.inputStream().use { inputStream ->
            inputStream.copyTo(outStream)
        }
    }
    // Null when the fragment has no context.
    return documentPreviewFragment.context?.getString(R.string.file_download)
}
