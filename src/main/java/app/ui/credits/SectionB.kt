package app.ui.credits

import java.io.File

/** Holder of the file helper the session code calls through this name; it hands on to kotlin.io. */
object SectionB {

    /** Writes [bytes] to [file], replacing what it held. */
    @JvmStatic
    fun writeFile(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}
