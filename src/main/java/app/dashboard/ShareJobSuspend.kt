package app.dashboard

import android.net.Uri

import app.ui.text.CommonUtilsKt.captureViewBitmap
import app.ui.text.CommonUtilsKt.saveBitmapToUri

fun ActiveJobsFragment.ShareJobSuspend(): Uri? {
    // Captures composeDorraDex as currently drawn, so the share sheet must already be rendered.
    return saveBitmapToUri(requireContext(), captureViewBitmap(binding.composeDorraDex))
}
