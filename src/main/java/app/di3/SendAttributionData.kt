/*
 * Sends attribution data through the app repository at most once, guarded by a stored boolean
 * flag.
 */
package app.di3

import app.user.prefs.AppPrefs
import util.PreferenceUtils
import com.lanletra.recruiter.LanleTraRecruiterApplication

class SendAttributionData(private val application: LanleTraRecruiterApplication, private val attributionData: MutableMap<String, Any?>){


    suspend fun run(){
        if (AppPrefs.preferences.getBoolean("is_attribution_captured",false)){
            return
        }
        application.appRepository.sendAppsflyerData(attributionData)
        // The flag is set only after the send returns, so a thrown error leaves it false and a
        // later run retries.
        PreferenceUtils.putBoolean(AppPrefs.preferences,"is_attribution_captured",true)
    }
}
