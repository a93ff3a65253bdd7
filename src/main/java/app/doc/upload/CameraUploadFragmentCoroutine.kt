/*
 * Copies a camera image into the upload sheet's cache under the fixed name camera.jpg.
 */
package app.doc.upload

import android.net.Uri

suspend fun CameraUploadFragmentCoroutine(fragment: UploadDocumentSheet, uri: Uri) {
    val fileName = "camera.jpg"
    fragment.copyDocumentToCache(uri, fileName)
}
