@file:JvmName("FileNames")

package files

import java.io.File

/** The file name's extension, without the dot (kotlin.io's [File.extension]). */
val File.fileExtension: String
    get() = extension
