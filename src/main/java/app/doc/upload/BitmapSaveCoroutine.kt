/*
 * Turns a document file into a scaled PNG preview for the verification screen and stores its path
 * in the view model. Decoding and then scaling run on the IO dispatcher, in that order. The PNG is
 * written at quality 100 to a temp file, and documentPath is set, only when decoding gave a
 * bitmap.
 */
package app.doc.upload

import android.graphics.Bitmap
import app.ui.text.createTempFile
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

suspend fun BitmapSaveCoroutine(fragment2: DocVerificationScreenv3Fragment, fileName: String, filePath: String) {
    val errorState = Ref.BooleanRef()
    val decodedBitmap = withContext(Dispatchers.IO) {
        ImageDecodeCoroutine(fileName, filePath, errorState)
    }
    decodedBitmap?.let { bitmap ->
        val scaledBitmap = withContext(Dispatchers.IO) {
            BitmapScaleCoroutine(bitmap, fragment2)
        }
        scaledBitmap?.let { finalBitmap ->
            val tempFile = fragment2.requireContext().createTempFile(fileName)
            FileOutputStream(tempFile).use { outputStream ->
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            fragment2.viewModel.documentPath.value = tempFile.absolutePath
        }
    }
    // The decoder sets this flag only when a PDF throws SecurityException. Decoding then returned
    // null, so nothing was saved.
    if (errorState.element) {
        fragment2.requireContext().showContextSnackbar("Unable to read password protected document")
    }
}
