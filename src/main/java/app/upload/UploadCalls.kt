package app.upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSink

/** The MIME type named by [value], or null when it is not one (OkHttp's toMediaTypeOrNull). */
internal fun MediaType.Companion.a(value: String): MediaType? = value.toMediaTypeOrNull()

/** Writes the first [byteCount] bytes of [source]. */
internal fun BufferedSink.write(source: ByteArray, byteCount: Int): BufferedSink = write(source, 0, byteCount)
