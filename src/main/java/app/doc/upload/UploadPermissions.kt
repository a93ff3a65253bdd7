package app.doc.upload

import android.Manifest
import android.os.Build
import app.ui.credits.CommonUtils

/** Permissions the upload sheet needs before it opens the camera. */
val REQUIRED_CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)

/**
 * Permission the upload sheet needs before it opens the gallery: the image permission from
 * Android 13 on, external storage read before.
 */
val REQ_PERMISSION_GALLERY: Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

/** Logs a failure of the upload sheet (camera file creation and the like) as an error. */
fun logErrorEvent(message: String) {
    CommonUtils.errorLog(message)
}

/** Text helpers of the upload sheet. */
object CommonUIHelper {

    /** [value], or "" when it is null. */
    @JvmStatic
    fun getStringWithDefault(value: String?): String = value ?: ""
}
