package app.doc.upload

import android.graphics.Bitmap

import app.ui.text.createTempFile as createImageFile
import app.ui.text.showContextSnackbar

import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

// Coroutine body — loads the picked document, scales it to the upload card,
// saves it as a PNG and posts its path to the view model; warns when a
// protected pdf could not be read.
class SavePngCoroutine(
    private val fragment: UploadDocumentSheet,
    private val extension: String, private val path: String,
) {
    suspend fun run() {
        val failed = Ref.BooleanRef()
        // A null bitmap skips scaling and saving entirely. The failed flag may still be set.
        val bitmap = withContext(Dispatchers.IO) { LoadImageCoroutine(extension, path, failed).run() }
        if (bitmap != null) {
            val scaledBitmap =
                withContext(Dispatchers.IO) { ScaleBitmapCoroutine(bitmap, fragment).run() }
            val file = fragment.requireContext().createImageFile(extension)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            FileOutputStream(file).use { out ->
                scaledBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out
                )
            }
            // The path is published only after the PNG has been written.
            fragment.viewModel.filePath.value = file.absolutePath
        }
        // This is checked separately from the bitmap, so the warning shows whenever the pdf read
        // failed.
        if (failed.element) {
            fragment.requireContext().showContextSnackbar("Unable to read password protected document")
        }
    }
}
