package app.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import java.io.File

/**
 * Copies a picked file into the app's cache so that it can be uploaded after the picker's grant
 * ends; log gets a line about the copy. Returns the copy.
 */
fun copyFile(context: Context, file: File, log: (String) -> Unit): File {
    val copy = File(context.cacheDir, file.name)
    if (copy.canonicalFile != file.canonicalFile) file.copyTo(copy, overwrite = true)
    log("copied ${file.name} (${copy.length()} bytes)")
    return copy
}

/**
 * A picked [uri] as a local file: a file URI as it is; a content URI is copied into the app's
 * cache under a name with its type's extension, which the upload needs to find its type.
 */
fun pickedFile(context: Context, uri: Uri): File {
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.toFile()
    val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    val file = File.createTempFile("picked", ext?.let { ".$it" }, context.cacheDir)
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}
