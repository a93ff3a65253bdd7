package app.upload

/**
 * Posted on the main thread while a [ProgressFileRequestBody] is written: hands the share of the
 * file sent so far, in percent, to the body's listener.
 */
class ProgressRunnable(
    private val body: ProgressFileRequestBody,
    private val uploaded: Long,
    private val total: Long,
) : Runnable {
    override fun run() {
        // An empty file counts as fully sent.
        val percentage = if (total > 0) (100 * uploaded / total).toInt() else 100
        body.mListener.onProgress(percentage)
    }
}
