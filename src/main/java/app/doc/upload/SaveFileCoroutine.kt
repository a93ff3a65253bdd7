package app.doc.upload

import android.net.Uri

import kotlin.jvm.internal.Ref

// Coroutine body that copies the picked document into the cache under the referenced name.
class SaveFileCoroutine(
    private val fragment: UploadDocumentSheet,
    private val uri: Uri, private val nameRef: Ref.ObjectRef<String>,
) {
    /**
     * The name is read when this runs, not when it is constructed, so later writes to the ref are
     * used.
     */
    suspend fun run() { fragment.copyDocumentToCache(uri, nameRef.element) }
}
