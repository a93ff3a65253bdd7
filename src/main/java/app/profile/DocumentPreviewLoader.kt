/*
 * Builds a preview bitmap of the stored user document, chosen by the file type saved in
 * preferences. PDFs are rendered from their first page and common image types are decoded
 * directly; any other type gives null.
 */
package app.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.ui.text.renderPdfFirstPage
import app.user.prefs.AppPrefs
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

class DocumentPreviewLoader(
    private val permissionDenied: Ref.BooleanRef
) {

    fun load(): Bitmap? {
        val fileType = AppPrefs.preferences().getString("user_document_file_type", "") ?: ""
        // Lowercasing lets "PDF" or "Png" match. A missing preference becomes "" and falls through
        // to null.
        return when (fileType.lowercase(Locale.getDefault())) {

            "pdf" -> {
                try {
                    renderPdfFirstPage(
                        File(AppPrefs.userDocumentFile())
                    )
                } catch (e: SecurityException) {
                    // Flags the denial for the caller, since null alone would not tell it apart
                    // from an unsupported type.
                    permissionDenied.element = true
                    null
                }
            }

            "jpg", "jpeg", "png", "bmp" -> {
                // BitmapFactory returns null for a file it cannot decode.
                BitmapFactory.decodeFile(AppPrefs.userDocumentFile())
            }

            else -> null
        }
    }
}
