/*
 * Runs an export of the given URI off the main thread, then shows its result as a long snackbar
 * with a print action, a white background and black action and message text.
 */
package app.solrobex

import android.net.Uri
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.dashboard.items.RepostClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.lanletra.recruiter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentPreviewFragment.showExportSnackbar(uri: Uri) {
    // withContext suspends until the export finishes on the IO pool and then resumes on the
    // caller's dispatcher, so the snackbar is built on the caller's thread; the result becomes
    // text through toString.
    val resultText = withContext(Dispatchers.IO) { exportFileCoroutine(this@showExportSnackbar, uri) }.toString()
    Snackbar.make(binding.root, resultText, Snackbar.LENGTH_LONG).apply {
        setAction(context.getText(R.string.print), RepostClickListener(1, this@showExportSnackbar, uri))
        setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.white))
        val actionTextColor = ContextCompat.getColor(requireContext(), R.color.black)
        ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionTextColor)
        val messageTextColor = ContextCompat.getColor(requireContext(), R.color.black)
        ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(messageTextColor)
    }.show()
}
