/*
 * Top-level helpers used around app start: sending certain incoming web links to an external
 * browser, drawing a Compose banner, formatting the current time, and keeping two persistent
 * identifiers. Both identifier helpers read AppPrefs first and only create and store a new value
 * when the stored one is null or blank. Later calls therefore return the same value until the
 * preference is cleared. The hardware identifier is also sent to MoEngage as a user attribute each
 * time it is read.
 */
package garbeto

import java.util.Date
import core.utils.DateTimeUtils
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.userdashboard.WidgetData
import com.lanletra.recruiter.ui.SplashActivity
import theme.AccentColor
import theme.BannerBackground
import theme.BannerText
import theme.BorderGray
import theme.IconBackground
import theme.NeutralBackground
import theme.SecondaryGray
import theme.SuccessBackground
import theme.SuccessTint
import theme.regularTextStyle
import logging.LogHelper as AppLog
import app.user.prefs.AppPrefs
import com.moengage.core.analytics.MoEAnalyticsHelper
import theme.buttonShape
import theme.cardShape
import theme.headerTextStyles
import theme.iconShape
import theme.itemTextStyles
import java.util.Locale
import java.util.Random
import java.util.UUID

/**
 * Returns without doing anything when the intent carries no data URI; only the three matched URL
 * patterns below are acted on, and every other link falls through the when with no effect.
 */
fun handleDeepLink(intent: Intent, activity: SplashActivity) {
    val data = intent.data ?: return
    val urlString = data.toString()

    when {
        // These are plain substring checks on the whole URL, so a fragment matches wherever it
        // appears, including inside another link's query string.
        urlString.contains("/hire/redirecting?ru=") ||
                urlString.contains("/hire/transaction-status") ||
                urlString.contains("/hire/plan-selection?bypass=true") -> {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, data)
                // NEW_TASK is needed because a browser activity is launched, and CLEAR_TASK makes
                // it start in a fresh task.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Pinning the package to Chrome makes startActivity throw when Chrome is not
                // installed; the catch then opens the same URL through the system chooser with the
                // same flags and logs the message.
                browserIntent.setPackage("com.android.chrome")
                activity.startActivity(browserIntent)
            } catch (e: Exception) {
                val browserIntent = Intent(Intent.ACTION_VIEW, data)
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val chooser = Intent.createChooser(browserIntent, "Open with")
                activity.startActivity(chooser)
                AppLog.logError(e.message)
            }
        }
    }
}
@Composable
fun RejectBanner() {
    // Modifier order matters: the first padding is an outer margin outside the background, and the
    // second padding insets the content inside it.
    Column(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 8.dp)
            .fillMaxWidth()
            .background(BannerBackground)
            .padding(start = 20.dp, top = 13.dp, end = 20.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.drawable.reject_banner), contentDescription = "Reject Banner")

        androidx.compose.material3.Text(
            text = stringResource(id = R.string.already_have_an_account),
            textAlign = TextAlign.Center,
            style = androidx.compose.material3.MaterialTheme.typography.regularTextStyle()
                .copy(color = BannerText)
        )
    }
}




/**
 * Equivalent to formatting new Date(now); the output pattern comes entirely from
 * DateTimeUtils.format.
 */
fun currentDateString(): String {
    val currentTimeMillis = System.currentTimeMillis()
    return DateTimeUtils.format(Date().apply { time = currentTimeMillis })
}

/**
 * The first call prefers the trimmed Settings.Secure ANDROID_ID and falls back to a random UUID
 * when that is null or blank. The result is stored under "hardware-id" so it stays stable
 * afterwards.
 */
fun Context.getHardwareId(): String {
    val storedId = AppPrefs.preferences.getString("hardware-id", "")
    val androidId: String
    if (storedId.isNullOrBlank()) {
        val secureId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)?.trim()
                ?: ""
        androidId = if (secureId.isBlank()) UUID.randomUUID().toString() else secureId
        util.PreferenceUtils.putString(AppPrefs.preferences, "hardware-id", androidId)
    } else {
        androidId = storedId
    }

    // Runs on every call, not only when the id is first created, so each read pushes the value to
    // analytics again.
    MoEAnalyticsHelper.setUserAttribute(
        this,
        "ANDROID_ID",
        androidId
    )
    return androidId
}

/**
 * Creates a random UUID under "device-id" only if none is stored yet, so the value stays the same
 * until the preference is removed.
 */
internal fun ensureDeviceId() {
    var deviceId = AppPrefs.preferences.getString("device-id", "")
    if (deviceId.isNullOrBlank()) {
        deviceId =
            UUID.randomUUID().toString() // generates different ID each install
        if (deviceId.isNullOrBlank()) {
            val str = "abcdef-ghijk1lmn2opqrs3tuv4w-56789xyz"
            val r = Random()
            val sb = StringBuilder(24)
            for (i in 0 until 24) {
                sb.append(str[r.nextInt(24)])
            }
            deviceId = sb.toString() + System.currentTimeMillis()
        }
        util.PreferenceUtils.putString(AppPrefs.preferences, "device-id", deviceId)
    }
    // Non-null here because a blank or missing stored value was replaced above.
    Log.d("DEVICE_ID", deviceId!!)
}
