package app.upload

/**
 * Reports a file upload's course: the start, the percentage sent, the end or the failure.
 */
interface UploadCallback {
    fun onProgress(percentage: Int)

    fun uploadStart()

    fun onFinish()

    fun onError(e: Exception)
}
