/*
 * Decodes a file to a bitmap by a lowercased extension key. pdf renders the first page. bmp, jpg,
 * png and jpeg go to BitmapFactory, which returns null for an unreadable file. Any other key gives
 * null without setting the error flag.
 */
package app.doc.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.ui.text.renderPdfFirstPage
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

fun ImageDecodeCoroutine(extension: String, path: String, errorState: Ref.BooleanRef): Bitmap? {
    return when (extension.lowercase(Locale.getDefault())) {
        "pdf" -> try {
            val file = File(path)
            renderPdfFirstPage(file)
        } catch (ex: SecurityException) {
            // The PDF could not be opened; let the caller report it
            errorState.element = true
            null
        }
        "bmp", "jpg", "png", "jpeg" -> BitmapFactory.decodeFile(path)
        else -> null
    }
}
