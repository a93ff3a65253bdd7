package app.doc.upload

import android.net.Uri

// Coroutine body that copies the captured photo into the cache as "camera.jpg".
class CameraSaveCoroutine(private val fragment: UploadDocumentSheet, private val uri: Uri) {
    /**
     * The name matches the file the camera action asks the camera app to write.
     */
    suspend fun run() { fragment.copyDocumentToCache(uri, "camera.jpg") }
}
