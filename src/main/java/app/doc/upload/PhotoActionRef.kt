/*
 * Turns one of three upload-sheet actions into a no-argument callback picked by kind: 0 opens the
 * dialer with a fixed number, 1 logs an upload click and opens the document picker, and any other
 * value starts the camera. The camera branch stores the target file path in fragment.documentPath
 * before launching, so the capture result can be found there.
 */
package app.doc.upload

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.provider.MediaStore

import androidx.core.content.FileProvider

import app.ui.credits.trackFragmentEvent

import app.ui.text.getScreenNameForFragment

import app.user.prefs.AnalyticsEvent

import java.io.File
import java.io.IOException

// Actions of the upload sheet, referenced from PhotoScreenContent.
// kind: 0=dial the helpline, 1=pick a document, 2=open the camera.
class PhotoActionRef(
    private val kind: Int,
    private val fragment: UploadDocumentSheet,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is needed.
            0 -> fragment.requireContext().startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100"))
            )

            1 -> {
                fragment.trackFragmentEvent(
                    AnalyticsEvent.DOC_VERIFICATION_UPLOAD_CLICKED,
                    mapOf("screen_name" to fragment.getScreenNameForFragment()),
                )
                // allowedMimeTypes limits which documents the picker offers.
                fragment.documentPickerLauncher.launch(fragment.allowedMimeTypes)
            }

            else -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // If no app can handle image capture, the tap does nothing and shows no message.
                if (takePictureIntent.resolveActivity(fragment.requireContext().packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        // Uses the internal cache when external storage is unavailable; the fixed
                        // name means each capture overwrites the last one.
                        val mediaStorageDir = fragment.requireContext().externalCacheDir
                            ?: fragment.requireContext().cacheDir
                        photoFile = File(mediaStorageDir, "camera.jpg")
                        fragment.documentPath = photoFile.absolutePath
                    } catch (ignored: IOException) {}
                    if (photoFile != null) {
                        // The authority is the package name plus ".provider"; getUriForFile throws
                        // IllegalArgumentException if no provider with that authority covers this
                        // file.
                        val photoURI = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            fragment.requireActivity().applicationContext
                                .packageName + ".provider",
                            photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        val manager =
                            fragment.requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
                        // Pass the id of the first back-facing camera, if any
                        through@ for (camID: String in manager.cameraIdList) {
                            val c = manager.getCameraCharacteristics(camID)
                            if (c.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", camID)
                                break@through
                            }
                        }
                        // The camera app writes the photo to photoURI, which points at the file
                        // saved in documentPath.
                        fragment.cameraLauncher.launch(photoURI)
                    }
                }
            }
        }
    }
}
