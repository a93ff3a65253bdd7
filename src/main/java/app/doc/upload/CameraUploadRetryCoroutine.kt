/*
 * Copies and uploads a camera image again from the verification screen, always naming it
 * camera.jpg regardless of the Uri.
 */
package app.doc.upload

import android.net.Uri
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment

suspend fun CameraUploadRetryCoroutine(fragment: DocVerificationScreenv3Fragment, uri: Uri) {
    val fileName = "camera.jpg"
    fragment.copyAndUploadFile(uri, fileName)
}
