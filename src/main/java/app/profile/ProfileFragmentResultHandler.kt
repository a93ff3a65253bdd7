/*
 * Handles ProfileFragment events as a fragment result listener and as a crop result callback. As a
 * listener, caseIndex 0 observes the user profile once and hands it to ProfileFragmentHandler.
 * Other indexes trigger the email prompt and a toast. As a callback, a successful crop is uploaded
 * in the fragment's lifecycle scope, and failures are logged or shown.
 */
package app.profile

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.ui.profile.ProfileFragment
import app.common.CropException
import app.common.CropResult
import app.brinodor.ResultCallback
import kotlinx.coroutines.launch
import app.common.observeOnce
import lornetia.ui.BoostComposables.dashboardActivityOf

/**
 * Fragment result listener and crop result callback for [ProfileFragment].
 *
 * caseIndex 0 reloads the user profile; other cases ask the user to update the email first.
 */
internal class ProfileFragmentResultHandler(
    private val caseIndex: Int,
    private val fragment: ProfileFragment
) : FragmentResultListener, ResultCallback {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            0 -> {
                observeOnce(fragment, fragment.profileVM.userProfile, ProfileFragmentHandler(fragment, 3))
            }
            else -> {
                fragment.dashboardActivityOf()?.onEmailRequired()
                fragment.requireContext().showToast("Firstly, please update your email id")
            }
        }
    }

    override fun onResult(result: Any?) {
        // The result must be a CropResult, or the cast throws.
        val cropResult = result as CropResult
        if (cropResult.isSuccessful) {
            val resultCode = cropResult.getFilePath(fragment.requireContext()).toString()
            val uri = cropResult.uri
            if (uri?.scheme?.startsWith("content") == true) {
                // Content uris are handed on as a file uri built from the cropped file path
                val fileUri = Uri.Builder().apply {
                    scheme("file").appendPath(resultCode)
                }.build()
                // Both upload paths launch in lifecycleScope, so the work is cancelled when the
                // fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = ProfileUriUploadCoroutine(fragment, fileUri))
                return
            }
            // Non-content schemes and a null uri are passed through unchanged.
            fragment.lifecycleScope.launch(block = ProfileUriSaveCoroutine(fragment, uri))
            return
        }
        val error = cropResult.error
        // CropException failures are only logged. Any other error, including null, shows a toast
        // with its text.
        if (error is CropException) {
            logError(error.message)
        } else {
            fragment.requireContext().showToast("Try again later. Error: $error")
        }
    }
}
