package app.doc.upload

import android.webkit.MimeTypeMap

/**
 * The upload name of a picked file: trailing copies of ".[extension]" are removed and one is
 * appended, so "a.pdf.pdf" with application/pdf becomes "a.pdf". A name ending in another
 * extension of the same [mimeType] keeps that ending.
 */
fun uploadFileName(fileName: String, extension: String?, mimeType: String?): String {
    var baseName = fileName
    while (baseName.endsWith(".$extension", ignoreCase = true)) {
        baseName = baseName.dropLast("$extension".length + 1)
    }
    val baseExtension = baseName.substringAfterLast('.', "").lowercase()
    return if (baseExtension.isNotEmpty() &&
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(baseExtension) == mimeType
    ) baseName else "$baseName.$extension"
}
