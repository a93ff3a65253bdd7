/*
 * Loads a document preview on the IO dispatcher, then a profile image built from it. The preview
 * bitmap is published to the view model only when both steps return non-null. If a
 * password-protected PDF was reported, a snackbar appears afterwards.
 */
package app.profile

import com.lanletra.recruiter.ui.profile.ProfileFragment
import app.ui.text.showContextSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileFragment.loadProfileBitmap() {
    // Set inside the IO callback and read only after withContext returns, so the value is settled
    // by the time it is checked.
    var isPasswordProtected = false

    val bitmap = withContext(Dispatchers.IO) {
        DocumentPreviewLoader().getPreview(
            onPdfPasswordProtected = { isPasswordProtected = true }
        )
    }

    if (bitmap != null) {
        val profileImage = withContext(Dispatchers.IO) {
            loadProfileImage(bitmap, this@loadProfileBitmap)
        }
        if (profileImage != null) {
            viewModel().bitmap.value = bitmap
        }
    }

    if (isPasswordProtected) {
        requireContext().showContextSnackbar("Unable to read password protected document")
    }
}
