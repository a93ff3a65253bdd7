/*
 * Receives the result of an install-referrer connection for a splash screen and, once per install,
 * records where the install came from. When the connection reports OK, it reads the referrer
 * string and its click and install timestamps and logs them as an analytics event. It then pulls
 * the UTM fields out of the referrer into a map, hands any non-empty map to the splash screen's
 * view model, and sets a stored flag so this work does not repeat. The class also tags what it
 * wraps with an integer kind, which toString uses.
 */
package app.bridge

import android.content.Context
import android.view.ContentInfo
import api.ApiInterface
import collectionutils.MapBuilder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs as Prefs
import referrer.ReferrerParser
import com.lanletra.recruiter.base.enums.Screen
import session.SessionInfo
import util.PreferenceUtils as PreferenceWriter
import app.ui.credits.CommonUtils as EventLogger

/**
 * The kind value picks the toString format; the secondary constructors fix it at 24 or 29.
 */
open class DispatchHolder(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    InstallReferrerStateListener {

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any non-OK response code leaves the stored flag unset, so a later successful connection
        // can still record the referrer.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return

        // This callback works only when the delegate is a SplashActivity; any other delegate, or
        // null, makes this cast throw.
        val splashActivity = delegate as SplashActivity
        val installReferrerClient: InstallReferrerClient? = splashActivity.installReferrerClient
        if (installReferrerClient != null) {
            val details = installReferrerClient.installReferrer
            if (details != null) {
                val referrerUrl: String = details.installReferrer
                val referrerClickTime = details.referrerClickTimestampSeconds
                val appInstallTime = details.installBeginTimestampSeconds
                // The stored "isReferrerDone" flag stops the event and the save from repeating on
                // later launches.
                if (!Prefs.preferences.getBoolean("isReferrerDone", false)) {
                    EventLogger.logEvent(
                        splashActivity,
                        AnalyticsEvent.APP_INSTALL_REFERRER_PS,
                        MapBuilder.of(
                            Pair("referrer_url", referrerUrl),
                            Pair("referrer_click_time", referrerClickTime.toString()),
                            Pair("app_install_time", appInstallTime.toString())
                        )
                    )
                    val parser = ReferrerParser()
                    // LinkedHashMap keeps the keys in the order they are added: referrer first,
                    // then source, medium, campaign, content and term.
                    val params: MutableMap<String, Any> = LinkedHashMap()
                    if (referrerUrl.isNotEmpty()) {
                        params["referrer"] = referrerUrl
                    }
                    val source = parser.extractValue(ReferrerParser.SOURCE_PATTERN.matcher(referrerUrl))
                    if (!source.isNullOrEmpty()) {
                        params["utm_source"] = source
                    }
                    val medium = parser.extractValue(ReferrerParser.MEDIUM_PATTERN.matcher(referrerUrl))
                    if (!medium.isNullOrEmpty()) {
                        params["utm_medium"] = medium
                    }
                    val campaign = parser.extractValue(ReferrerParser.CAMPAIGN_PATTERN.matcher(referrerUrl))
                    if (!campaign.isNullOrEmpty()) {
                        params["utm_campaign"] = campaign
                    }
                    val content = parser.extractValue(ReferrerParser.CONTENT_PATTERN.matcher(referrerUrl))
                    if (!content.isNullOrEmpty()) {
                        params["utm_content"] = content
                    }
                    val term = parser.extractValue(ReferrerParser.TERM_PATTERN.matcher(referrerUrl))
                    if (!term.isNullOrEmpty()) {
                        params["utm_term"] = term
                    }
                    // saveRST is called only when at least one entry exists. If the referrer is
                    // empty and no pattern yields a value, nothing is saved.
                    params.takeIf(Map<*, *>::isNotEmpty)?.let {
                        splashActivity.appViewModel.saveRST(it, SessionInfo.fromContext(splashActivity))
                    }
                    // The flag is set even when nothing was saved, so an empty referrer still
                    // counts as done.
                    PreferenceWriter.putBoolean(Prefs.preferences, "isReferrerDone", true)
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 18, the delegate must be a ContentInfo, or this cast throws.
            18 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(apiInterface: ApiInterface) : this(apiInterface, 24)

    /**
     * It stores the application context rather than the given context.
     */
    constructor(context: Context) : this(context.applicationContext, 29)

    companion object {
    }
}
