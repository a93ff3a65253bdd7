/*
 * Streams a file into an OkHttp request body while reporting progress: building the body signals
 * uploadStart to the optional listener, and writeTo copies the file into the sink in chunks of up
 * to 2048 bytes, posting the running byte count to the main thread after each chunk.
 */
package app.upload

import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import files.fileExtension
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import streams.ByteSink

class ProgressFileRequestBody(
        val mFile: File,
        val mListener: UploadCallback?
) : RequestBody() {

    init {
        // This fires when the body is constructed, not when writing begins, so a body that is
        // built but never sent still reports a start.
        mListener?.uploadStart();
    }

    override fun contentLength(): Long {
        return mFile.length()
    }

    override fun contentType(): MediaType?{
        // Returns null when the MIME map has no entry for the file's extension; otherwise the MIME
        // string is passed to MediaType.Companion.a.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(mFile.fileExtension)
                ?.let { MediaType.Companion.a(it) }
    }

    override fun writeTo(sink: ByteSink) {
        val fileLength = mFile.length()

        val buffer = ByteArray(2048)
        val inputStream = FileInputStream(mFile)
        var uploaded: Long = 0

        inputStream.use {
            val handler = Handler(Looper.getMainLooper())
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                sink.write(buffer, read)
                uploaded += read;
                // Counts are cumulative: a 5000-byte file read in full chunks posts 2048, then
                // 4096, then 5000, each against fileLength.
                handler.post(ProgressRunnable(this, uploaded, fileLength))
            }
        }
    }
}
