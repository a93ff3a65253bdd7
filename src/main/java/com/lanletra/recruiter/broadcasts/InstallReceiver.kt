/*
 * Handles app-install broadcasts. It first passes the intent to WebEngage's install tracking and,
 * when a context is present, to a new AppsFlyer install receiver. It then parses the "referrer"
 * extra for five utm_ parameters. Each value found is URL-decoded, stored in preferences under its
 * own key and added to a map that also holds the raw referrer. The map is logged as an analytics
 * event only for install-referrer actions with a non-empty referrer.
 */
package com.lanletra.recruiter.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.user.prefs.AnalyticsEvent
import com.webengage.sdk.android.WebEngage
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern
import com.appsflyer.SingleInstallBroadcastReceiver as ReferrerReceiver
import app.user.prefs.AppPrefs
import app.ui.credits.logEvent
import util.PreferenceUtils
import utils.logWithTag

class InstallReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Group 2 captures the value up to the next '&', '#' or the end, and the key must start
         * the string or follow '&'. For example, "utm_source=a%20b&utm_medium=c" yields "a%20b",
         * while "xutm_source=a" does not match. A value containing '=' fails to match at that
         * spot.
         */
        val UTM_SOURCE_PATTERN = Pattern.compile("(^|&)utm_source=([^&#=]*)([#&]|$)")
        val UTM_MEDIUM_PATTERN = Pattern.compile("(^|&)utm_medium=([^&#=]*)([#&]|$)")
        val UTM_CAMPAIGN_PATTERN = Pattern.compile("(^|&)utm_campaign=([^&#=]*)([#&]|$)")
        val UTM_CONTENT_PATTERN = Pattern.compile("(^|&)utm_content=([^&#=]*)([#&]|$)")
        val UTM_TERM_PATTERN = Pattern.compile("(^|&)utm_term=([^&#=]*)([#&]|$)")
    }

    /**
     * Only the first match is used, and its group 2 is decoded as UTF-8. Returns null when there
     * is no match or decoding throws, for example on a malformed escape like "%zz". An empty value
     * such as "utm_source=&x" returns "" rather than null.
     */
    fun extractUtmValue(matcher: Matcher): String? {

        if (matcher.find()) {

            matcher.group(2)?.let { urlEncodedUtmValue ->

                val utmValue: String?

                try {

                    // URLDecoder also turns '+' into a space, so "a+b" becomes "a b".
                    utmValue = URLDecoder.decode(urlEncodedUtmValue, "UTF-8")

                    return utmValue

                } catch (exception: UnsupportedEncodingException) {

                    logWithTag(this, "Could not decode a parameter into UTF-8", "InstallReceiver")
                } catch (exception: IllegalArgumentException) {

                    logWithTag(this, "Could not decode a parameter", "InstallReceiver")
                }

            }

        }
        return null
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        logWithTag(this, "Install Receiver", "InstallReceiver")

        // This runs before any null check, so it receives the intent even when it is null.
        WebEngage.get().analytics().installed(intent)

        // Forwarding to the referrer receiver is skipped entirely when no context was supplied.
        context?.let {

            val receiver = ReferrerReceiver()
            receiver.onReceive(it, intent)

        }

        // All UTM parsing and the event depend on a "referrer" string extra; without it, only the
        // two forwards above happen.
        intent?.extras?.getString("referrer")?.let { referrer ->

            val params = HashMap<String, String>()
            params["referrer"] = referrer

            // Each pattern gets a fresh matcher, so every search starts at the beginning of the
            // referrer. A parameter that is missing leaves its earlier stored preference
            // untouched, while a found one overwrites it.
            var matcher = UTM_SOURCE_PATTERN.matcher(referrer)
            extractUtmValue(matcher)?.let { utmValue ->

                params["utm_source"] = utmValue
                PreferenceUtils.putString(AppPrefs.preferences, "utm_source", utmValue)
            }

            matcher = UTM_MEDIUM_PATTERN.matcher(referrer)
            extractUtmValue(matcher)?.let { utmValue ->

                params["utm_medium"] = utmValue
                PreferenceUtils.putString(AppPrefs.preferences, "utm_medium", utmValue)
            }

            matcher = UTM_CAMPAIGN_PATTERN.matcher(referrer)
            extractUtmValue(matcher)?.let { utmValue ->

                params["utm_campaign"] = utmValue
                PreferenceUtils.putString(AppPrefs.preferences, "utm_campaign", utmValue)
            }

            matcher = UTM_CONTENT_PATTERN.matcher(referrer)
            extractUtmValue(matcher)?.let { utmValue ->

                params["utm_content"] = utmValue
                PreferenceUtils.putString(AppPrefs.preferences, "utm_content", utmValue)
            }

            matcher = UTM_TERM_PATTERN.matcher(referrer)
            extractUtmValue(matcher)?.let { utmValue ->

                params["utm_term"] = utmValue
                PreferenceUtils.putString(AppPrefs.preferences, "utm_term", utmValue)
            }

            // Preferences are written for any action carrying a referrer, but the event is logged
            // only when the action starts with this prefix. The referrer must also be non-empty,
            // and a context is needed to log.
            if (intent?.action?.startsWith("com.android.vending.INSTALL_REFERRER") == true
                    && referrer.isNotEmpty() && context != null) {

                logEvent(context, AnalyticsEvent.APP_INSTALL_REFERRER, params)

            }

        }
    }
}
