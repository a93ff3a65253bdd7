/*
 * Copies and uploads a picked document under the name held in the reference. The name is read once
 * when the coroutine starts, so later changes to the reference are not seen.
 */
package app.doc.upload

import android.net.Uri
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import kotlin.jvm.internal.Ref

suspend fun DocumentUploadCoroutine(fragment: DocVerificationScreenv3Fragment, uri: Uri, fileNameRef: Ref.ObjectRef<String>) {
    val fileName = fileNameRef.element
    fragment.copyAndUploadFile(uri, fileName)
}
