package app.ui.text

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

/**
 * The target of shareToWhatsApp's image request (Android 11 and up): once the image has loaded it
 * is saved (saveBitmapToUri) and shared with the referral text through a chooser, as the older
 * versions' branch shares the given uri. [kind] is the share's kind as the callers pass it.
 */
class ChooserShareTarget(
    private val context: Context,
    private val referralText: String?,
    private val chooserTitle: String?,
    val kind: Int,
) : Target {
    override fun onSuccess(result: Drawable) {
        val uri = context.saveBitmapToUri(result.toBitmap())
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, referralText)
            putExtra(Intent.EXTRA_SUBJECT, "Download Workly")
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(
            Intent.createChooser(shareIntent, chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
