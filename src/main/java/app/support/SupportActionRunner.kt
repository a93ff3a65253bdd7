/*
 * Runs one support action picked by an integer id. Ids 1 and 2 open the dialer, 3 builds an HTML
 * feedback email with user and device details, 4 and 5 only log analytics events, and 6 logs and
 * opens an FAQ page. Any other id sends a "REFRESH_DASHBOARD" broadcast.
 */
package app.support

import app.ui.credits.logEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import app.media.BroadcastSender
import com.esotericsoftware.kryo.serializers.HtmlFromHtmlCall
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs

/**
 * Implementing () -> Any? lets an instance be passed wherever a no-argument callback is expected.
 */
class SupportActionRunner(val context: Context, val actionId: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            1 -> {
                // ACTION_DIAL only fills in the number in the dialer, and the user still places
                // the call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100"))
                context.startActivity(callIntent)
                // The event is logged after startActivity, so it is skipped if startActivity
                // throws because no dialer app exists.
                logEvent(context, AnalyticsEvent.POST_PAGEONE_TITLE_CALL_CLICKED)
            }

            2 -> {
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100"))
                context.startActivity(callIntent)
                logEvent(context, AnalyticsEvent.POST_PAGEONE_TITLE_CALL_CLICKED)
            }

            3 -> {
                // Unlike the dial cases, this case logs before it builds the email.
                logEvent(context, AnalyticsEvent.ON_CONTACT_US)
                val deviceDetail =
                    "<b>Device Info-</b><br> OS Version: " + System.getProperty("os.version") + "(" + "${Build.VERSION.INCREMENTAL}" + ")" + "<br> OS API Level: " + Build.VERSION.SDK_INT + "<br> Device: " + Build.DEVICE + "<br> Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")"
                val userDetail =
                    "<b>User Info-</b><br>User name: " + AppPrefs.preferences.getString("name", "") + "<br>User phone: " + AppPrefs.preferences.getString("phone", "")
                // The body starts with a separator that the user writes above, then the user
                // block, the device block and a fixed app version code.
                val devicesInfoPlusAppDetails =
                    "<html><body><br><br>-------------------------------------------------------------<br>-Write above this line-<br><i><u><b>[Do not modify useful information for us.]</b></u></i><br>" + userDetail + "<br>" + deviceDetail + "<br><b>App Info-</b><br>App version code: 230010901<br></body></html>"
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                // SENDTO with a mailto: URI limits the targets to email apps.
                emailIntent.data = Uri.parse("mailto:")

                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf<String>("support@helpdesk.example")
                )
                emailIntent.putExtra(
                    Intent.EXTRA_CC,
                    arrayOf("android@helpdesk.example")
                )
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "[App Feedback] Staffing Recruiter App"
                )
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) (HtmlFromHtmlCall.g(
                        devicesInfoPlusAppDetails
                    )) else Html.fromHtml(devicesInfoPlusAppDetails)
                )
                context.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        "We are here to help you"
                    )
                )
            }

            4 -> {
                logEvent(context, AnalyticsEvent.EOTP_OTP_VERIFY)
            }

            5 -> {
                logEvent(context, AnalyticsEvent.EOTP_ALTR_OTP_VERIFY)
            }

            6 -> {
                logEvent(context, AnalyticsEvent.CREDIT_SELECTION_VIEW_ALL_FAQ_CLICKED)
                // The page opens only after the event is logged.
                obviVex.LorneTiaUiHelpers.openUrlInCustomTab(context,"https://www.recruiting.example/hire/recruiter-faqs")
            }

            else -> {
                // This branch also catches 0 and negative ids.
                BroadcastSender.getInstance(context).sendBroadcast(Intent(
                    "REFRESH_DASHBOARD"))
            }
        }
        // The result is always Unit, whatever the id.
        return Unit
    }
}
