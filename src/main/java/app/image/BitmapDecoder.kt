package app.image

import java.io.InputStream

/**
 * Reads a downloaded file's bytes (TaskRunnable kind 15 hands them to the Rive animation's
 * state); hands on to kotlin.io's readBytes.
 */
object BitmapDecoder {
    @JvmStatic
    fun decode(stream: InputStream): ByteArray = stream.readBytes()
}
