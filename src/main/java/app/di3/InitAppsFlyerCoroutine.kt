/*
 * Starts the AppsFlyer SDK for the application with the conversion-data listener, tagging it with
 * the stored device id.
 */
package app.di3

import app.tracking.MultiListener
import com.appsflyer.AppsFlyerLib
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.R
import app.user.prefs.AppPrefs

suspend fun LanleTraRecruiterApplication.initAppsFlyer(conversionDataListener: MultiListener) {
    AppsFlyerLib.getInstance().init(getString(R.string.apps_flyer_key), conversionDataListener, applicationContext)
    // The customer user id is set between init and start, so it is in place when start runs.
    AppsFlyerLib.getInstance().setCustomerUserId(AppPrefs.preferences.getString("device-id", ""))
    AppsFlyerLib.getInstance().start(applicationContext)
}
