/*
 * Copies and uploads a camera image from the verification screen under the fixed name camera.jpg,
 * whatever name the Uri carries.
 */
package app.doc.upload

import android.net.Uri
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment

suspend fun CameraUploadCoroutine(fragment: DocVerificationScreenv3Fragment, uri: Uri) {
    val fileName = "camera.jpg"
    fragment.copyAndUploadFile(uri, fileName)
}
