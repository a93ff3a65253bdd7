package app.dashboard.items

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Link inside a rejected job's reason: an e-mail address opens the mail app, a phone number
 * (phoneNumber set) opens the dialer. activity is the row holding the text; the intent starts
 * from its context. Underline is removed; the colour comes from the caller's own span.
 */
class EmailClickableSpan(
    val emailId: String? = null,
    val phoneNumber: String? = null,
    val activity: RecyclerView.ViewHolder,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = if (!phoneNumber.isNullOrEmpty()) {
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${emailId.orEmpty()}"))
        }
        try {
            activity.itemView.context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
