/*
 * Makes links in the sales pop-up open contact apps: type 0 opens the dialer for the support
 * phone, and any other type opens an email draft to the support address. If no dialer or mail app
 * is present, ActivityNotFoundException is raised and only logged, so the click then does nothing
 * visible.
 */
package app.credit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import app.ui.credits.CommonUtils
import app.user.prefs.AppPrefs
import app.user.prefs.AnalyticsEvent

public class SalesPopUpLinkSpan(
    val target: ContactSalesFeedbackFragment,
    val type: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                CommonUtils.trackFragmentEvent(
                    fragment = target,
                    event = AnalyticsEvent.SALES_POP_UP_PHONE_CLICKED,
                )
                val fragment = target.requireContext()
                // A null value on the fragment falls back to the stored preference, and that falls
                // back to a built-in default number.
                val supportPhone = target.supportPhone ?: AppPrefs.preferences.getString(
                    "job_post_mod_number",
                    "18005550100",
                )
                val parse =
                    Uri.parse("tel:$supportPhone")
                try {
                    // ACTION_DIAL only fills in the number; the user still places the call. The
                    // phone click is logged before this attempt, even if it fails.
                    fragment.startActivity(
                        Intent(
                            "android.intent.action.DIAL",
                            parse,
                        ),
                    )
                } catch (exception: ActivityNotFoundException) {
                    CommonUtils.debugLog(
                        message = exception.message,
                    )
                }
                return
            }
            else -> {
                val supportEmail = target.supportEmail
                // Uri.encode turns spaces into %20, so the subject becomes Job%20purchase%20Query;
                // the body is empty.
                val encode = Uri.encode(
                    "Job purchase Query",
                )
                val encode2 = Uri.encode("")
                val parse =
                    "mailto:$supportEmail?subject=$encode&body=$encode2"
                val intent = Intent(
                    "android.intent.action.SENDTO",
                ).apply {
                    data = Uri.parse(
                        parse,
                    )
                }
                try {
                    target.startActivity(intent)
                    // Logged only after startActivity returns, so a failed email launch records no
                    // click.
                    CommonUtils.trackFragmentEvent(
                        fragment = target,
                        event = AnalyticsEvent.SALES_POP_UP_EMAIL_CLICKED,
                    )
                } catch (exception: ActivityNotFoundException) {
                    CommonUtils.debugLog(
                        message = exception.message,
                    )
                }
                return
            }
        }
    }
}
