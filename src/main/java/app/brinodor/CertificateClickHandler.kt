/*
 * Handles taps on the job-close certificate. A handler built with type 0 receives a
 * CertificateAction, and any other type receives an ImageBitmap to share. A referral tap logs an
 * event and shows a progress sheet. It then observes the view model's referral LiveData through
 * FunctionObserverAdapter, which hands each result to ShareResultHandler with type 0. A share tap
 * writes the bitmap as a PNG in the app's external pictures directory, wraps it in a FileProvider
 * content URI and passes it to shareToWhatsApp.
 */
package app.brinodor

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.content.FileProvider
import app.credits.sheets.HiltBottomSheetFragment
import app.startup.CertificateAction
import app.ui.credits.debugLog
import app.ui.credits.trackFragmentEvent
import app.ui.text.shareToWhatsApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import app.user.prefs.AnalyticsEvent

/**
 * Keeps no counter of its own: both paths increment fragment.successCount, so every handler on the
 * same fragment shares one count.
 */
internal class CertificateClickHandler(
    private val fragment: BrinoDorCertificateFragment,
    private val handlerType: Int
) : (Any?) -> Unit {
    
    // handlerType 0 handles certificate actions, any other value shares the certificate image
    override fun invoke(result: Any?) {
        when (handlerType) {
            // A type-0 handler given anything but a CertificateAction throws ClassCastException
            // here; every action other than REFERRAL_CLICK dismisses the fragment.
            0 -> when (result as CertificateAction) {
                CertificateAction.REFERRAL_CLICK -> {
                    fragment.successCount += 1
                    // The count is logged after the increment, so if successCount was 0 the first
                    // tap logs "1".
                    fragment.trackFragmentEvent(
                        AnalyticsEvent.JOB_CLOSE_CERTIFICATE_REFERRAL_CLICKED,
                        mapOf("clickedOn" to "${fragment.successCount}")
                    )
                    val progressDialog = HiltBottomSheetFragment()
                    // The sheet is shown only when a fragment manager is available, but the
                    // referral request below runs either way.
                    fragment.parentFragmentManager?.let { fragmentManager ->
                        progressDialog.show(fragmentManager, "ProgressDialogFragment")
                    }
                    // The sheet is held weakly so the pending observer does not keep it alive;
                    // ShareResultHandler dismisses it when a value arrives.
                    val referralObserver = FunctionObserverAdapter(
                        ShareResultHandler(WeakReference(progressDialog), fragment, 0)
                    )
                    // Observing with viewLifecycleOwner stops delivery once the fragment's view is
                    // destroyed.
                    fragment.viewModel.appReferral("JOB_CLOSE_CERTIFICATE")
                        .observe(fragment.viewLifecycleOwner, referralObserver)
                }
                else -> fragment.dismiss()
            }
            else -> {
                // Any other handler type must receive an ImageBitmap, or this cast throws.
                val imageBitmap = result as ImageBitmap
                fragment.successCount++
                fragment.trackFragmentEvent(
                    AnalyticsEvent.JOB_CLOSE_CERTIFICATE_SHARE_CLICKED,
                    mapOf("clickedOn" to fragment.successCount.toString())
                )
                try {
                    // The millisecond timestamp gives each share its own file name.
                    val file = File(
                        fragment.requireContext().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                        "Job_Close_Certificate${System.currentTimeMillis()}.png"
                    )
                    val fileOutputStream = FileOutputStream(file)
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    imageBitmap.asAndroidBitmap().compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        fileOutputStream
                    )
                    fileOutputStream.close()
                    // The authority is the package name plus ".provider", and it must match a
                    // FileProvider declared for the app.
                    val contentUri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.requireActivity().applicationContext.packageName + ".provider",
                        file
                    )
                    fragment.requireContext().shareToWhatsApp(
                        referralText = null,
                        uri = contentUri,
                        isRemoveWatermark = false,
                        chooserTitle = "Share your Certificate"
                    )
                } catch (e: IOException) {
                    // A failed write is only logged, so nothing is shared and the user sees no
                    // message.
                    debugLog(e.message)
                }
            }
        }
    }
}
