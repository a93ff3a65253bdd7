package app.files

import android.content.Context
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
