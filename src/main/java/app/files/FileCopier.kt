package app.files

import android.content.Context
import java.io.File

/**
 * Copies picked documents and images into the app's cache, so that they can be uploaded after
 * the picker's grant ends.
 */
object FileCopier {

    /** Copies [file] into the cache under the name [allocator] gives it, and returns the copy. */
    fun copy(context: Context, file: File, allocator: (File) -> File): File {
        val copy = File(context.cacheDir, allocator(file).name)
        if (copy.canonicalFile != file.canonicalFile) file.copyTo(copy, overwrite = true)
        return copy
    }

    /**
     * Copies an image into the cache before its size is checked; [configure] runs once before
     * the copy (the screens pass an empty block). Returns the copy.
     */
    fun compress(context: Context, file: File, configure: () -> Unit): File {
        configure()
        val copy = File(context.cacheDir, file.name)
        if (copy.absolutePath != file.absolutePath) {
            file.copyTo(copy, overwrite = true)
        }
        return copy
    }
}
