/*
 * Clickable text span that opens the dialer with a phone number and then logs an analytics event.
 * The action code only chooses which holder class the root view is read from; both branches dial
 * and log the same way. Its drawing keeps the default link style but removes the underline.
 */
package app.dashboard.items

import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// action 0 is used with a DashboardViewHolder, any other value with a ComposeDashboardViewHolder
class PhoneClickSpan(private val itemHolder : RecyclerView.ViewHolder , private val phoneNumber : String , private val action : Int) : ClickableSpan() {

    override fun onClick(widget: View) {

        when (action) {

            0 -> {
                // An unchecked cast: action 0 with any holder other than DashboardViewHolder
                // throws ClassCastException.
                val root = (itemHolder as DashboardViewHolder).root
                // +91 is always prefixed, so phoneNumber must not already carry a country code;
                // 12345 becomes tel:+9112345. ACTION_DIAL only opens the dialer without placing
                // the call.
                root.context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:+91${phoneNumber}")
                    )
                )
                val context = root.context
                // Logged after startActivity, so the event is skipped if starting the dialer
                // throws.
                CommonUtils.logEvent(context, AnalyticsEvent.DASHBOARD_CONTACT_US_UNDER_REVIEW, null)
            }

            else -> {
                // Any non-zero action requires a ComposeDashboardViewHolder, or the cast throws
                // ClassCastException.
                val root = (itemHolder as ComposeDashboardViewHolder).root
                root.context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:+91${phoneNumber}")
                    )
                )
                val context = root.context
                CommonUtils.logEvent(context, AnalyticsEvent.DASHBOARD_CONTACT_US_UNDER_REVIEW, null)
            }

        }

    }

    override fun updateDrawState(textPaint: TextPaint) {

        // This branches on the holder's class rather than on action, and both branches behave the
        // same.
        when (itemHolder) {

            is DashboardViewHolder -> {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }

            else -> {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }

        }

    }

}
