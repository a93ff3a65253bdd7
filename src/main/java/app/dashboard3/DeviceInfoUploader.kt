/*
 * Collects device build fields, the carrier name, the result of loadDeviceInfoInBackground and the
 * stored device id into one map. It passes that map to the app view model's saveExtraData and then
 * sets the is_user_config_sent preference. The carrier lookup runs first and falls back to
 * "unknown". The background load runs on the Default dispatcher and must finish before the map is
 * built. The preference flag is written only after saveExtraData returns, so if that call throws,
 * the flag stays unset.
 */
package app.dashboard3

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.ui.credits.CommonUtils
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeviceInfoUploader(private val activity: SplashActivity) {

    suspend fun upload() {
        // Stays "unknown" when the telephony service is missing, the operator name is null or the
        // lookup throws; a failure is only logged.
        var carrier = "unknown"
        try {
            val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkOperatorName?.let { carrier = it }
        } catch (ex: Exception){
            CommonUtils.debugLog(ex.message)
        }

        val advertisingId = withContext(Dispatchers.Default) {
            loadDeviceInfoInBackground(activity)
        }
        val userData = mutableMapOf<String, Any>()
        // The JSON is serialized and parsed again so that every value can be read back with
        // getString, which turns numeric fields such as SDK_INT and TIME into strings in the map.
        JSONObject().apply {
            put("manufacturer", Build.MANUFACTURER)
            put("brand", Build.BRAND)
            put("device", Build.DEVICE)
            put("model", Build.MODEL)
            put("board", Build.BOARD)
            put("hardware", Build.HARDWARE)
            put("id", Build.ID)
            put("bootloader", Build.BOOTLOADER)

            put("display", Build.DISPLAY)
            put("fingerprint", Build.FINGERPRINT)
            put("host", Build.HOST)
            put("product", Build.PRODUCT)
            put("device_build_time", Build.TIME)
            put("type", Build.TYPE)
            put("user", Build.USER)
            put("version", Build.VERSION.SDK_INT)
            put("codename", Build.VERSION.CODENAME)
            put("release", Build.VERSION.RELEASE)
        }.toString().let { jsonString ->
            val deviceInfo = JSONObject(jsonString)
            deviceInfo.keys().forEach { key ->
                userData[key] = deviceInfo.getString(key)
            }
        }

        userData["carrier"] = carrier
        userData["advertising_id"] = advertisingId
        // A missing device-id falls back to an empty string.
        userData["device_id"] =
            AppPrefs.preferences.getString("device-id", "").toString()
        activity.appViewModel.saveExtraData(userData)
        AppPrefs.preferences.edit().putBoolean("is_user_config_sent", true).apply()
    }
}
