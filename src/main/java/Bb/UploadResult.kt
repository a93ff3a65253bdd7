package Bb

/**
 * What a document upload reports while it runs and when it ends: its progress, the server's
 * answer, or the failure.
 */
sealed class UploadResult {

    /** The upload has sent [progress] percent of the file. */
    data class Progress(val progress: Int) : UploadResult()

    /** The server answered; [data] is its answer. */
    data class Success<out T>(val data: T) : UploadResult()

    /** The upload failed with [error]. */
    data class Error(val error: Throwable) : UploadResult()
}
