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
import app.util5.DataTags
import theme.buttonShape
import theme.cardShape
import theme.headerTextStyles
import theme.iconShape
import theme.itemTextStyles
import verification.VerificationConfig
import java.util.Locale
import java.util.Random
import java.util.UUID

/**
 * Only the three listed URL patterns are handled; any other link, or an intent without data, is
 * ignored.
 */
fun handleDeepLink(intent: Intent, activity: SplashActivity) {
    val data = intent.data ?: return
    val urlString = data.toString()

    when {
        urlString.contains("/hire/redirecting?ru=") ||
                urlString.contains("/hire/transaction-status") ||
                urlString.contains("/hire/plan-selection?bypass=true") -> {
            // Chrome is targeted first. If that start throws, for example because Chrome is not
            // installed, the same URL is offered through a chooser instead.
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, data)
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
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
@Composable
fun VerificationSection(verificationConfig: VerificationConfig, onClick: (String) -> Unit) {
    VerificationSummary(verificationConfig, onClick)

}
@Composable
fun VerificationItem(
    title: String,
    status: String,
    iconRes: Int,
    bgColor: Color,
    tintColor: Color,
    onVerify: () -> Unit = {},
    onUpload: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .background(bgColor, RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconRes),
                    contentDescription = "verificationIcon",
                    modifier = Modifier.align(Alignment.Center),
                    tint = tintColor
                )

                // Status badge over the icon
                when (status.lowercase(Locale.ROOT)) {
                    "submitted", "pending" -> Image(
                        painter = painterResource(id = R.drawable.ic_status_pending),
                        contentDescription = "verificationIcon",
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                    "completed" -> Image(
                        painter = painterResource(id = R.drawable.ic_status_completed),
                        contentDescription = "verificationIcon",
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                    else -> {}
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Verification Title
                Text(
                    text = title,
                    style = MaterialTheme.typography.itemTextStyles.primary
                )

                Text(
                    text = status.replaceFirstChar { it.toString().uppercase(Locale.ROOT) },
                    style = MaterialTheme.typography.itemTextStyles.secondary.copy(color = SecondaryGray)
                )
            }
        }

        Box {
            // The titles are compared literally, so they must stay identical to the strings passed
            // from VerificationSummary. Verify shows until email is completed.
            if (title == "Email Verification" &&
                status.lowercase(Locale.ROOT) !in arrayOf("completed")
            ) {
                com.bumptech.glide.e_2.b(
                    text = "Verify",
                    borderColor = BorderGray,
                    textColor = AccentColor,
                    onClick = onVerify,
                    shape = MaterialTheme.buttonShape
                )
            } else if (title == "Document Submission" &&
                status.lowercase(Locale.ROOT) !in arrayOf("completed", "pending", "submitted")
            ) {
                com.bumptech.glide.e_2.b(
                    text = "Upload",
                    borderColor = BorderGray,
                    textColor = AccentColor,
                    onClick = onUpload,
                    shape = MaterialTheme.buttonShape
                )
            }
        }
    }
}


@Composable
fun VerificationSummary(verificationConfig: VerificationConfig, onClick: (String) -> Unit) {
    val widgetConfig = verificationConfig.widgetConfig
    val data: WidgetData? = widgetConfig.data

    // A null widget data or missing state is shown as "Not Started".
    val emailStatus = data?.verificationStates?.emailStatus ?: "Not Started"
    val documentStatus = data?.verificationStates?.documentStatus ?: "Not Started"
    val verificationStatus = data?.verificationStates?.verificationStatus ?: "Not Started"

    Column(
        modifier = Modifier
            .background(Color.White, MaterialTheme.cardShape)
            .border(1.dp, BorderGray, MaterialTheme.cardShape)
            .clip(MaterialTheme.cardShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_ver_tick),
                    contentDescription = "VerificationIcon",
                    modifier = Modifier
                        .background(IconBackground, MaterialTheme.iconShape)
                        .clip(MaterialTheme.iconShape)
                        .size(36.dp)
                        .padding(8.dp)
                )

                // Verification Title
                Text(
                    text = widgetConfig.title ?: "Verification status",
                    style = MaterialTheme.typography.headerTextStyles.primary
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Email Verification
            VerificationItem(
                title = "Email Verification",
                status = if (emailStatus == "notStarted") "Not Started" else emailStatus,
                iconRes = R.drawable.ic_em_g,
                bgColor = if (emailStatus.contains("Completed", ignoreCase = true)) SuccessBackground else NeutralBackground,
                tintColor = if (emailStatus.contains("Completed", ignoreCase = true)) SuccessTint else SecondaryGray,
                onVerify = { onClick("Email Verification") }
            )

            // Document Submission
            VerificationItem(
                title = "Document Submission",
                status = if (documentStatus == "pending") "Submitted"
                else if (documentStatus == "notStarted") "Not Started"
                else documentStatus,
                iconRes = R.drawable.ic_do_bk,
                bgColor = if (documentStatus.contains("Verified", ignoreCase = true)) SuccessBackground else NeutralBackground,
                tintColor = if (documentStatus.contains("Verified", ignoreCase = true)) SuccessTint else SecondaryGray,
                onUpload = { onClick("Document Submission") }
            )

            // Verification Status
            VerificationItem(
                title = "Verification",
                status = if (verificationStatus == "notStarted") "Not Started" else verificationStatus,
                iconRes = R.drawable.ic_ve_g,
                bgColor = if (verificationStatus.contains("Completed", ignoreCase = true)) SuccessBackground else NeutralBackground,
                tintColor = if (verificationStatus.contains("Completed", ignoreCase = true)) SuccessTint else SecondaryGray
            )
        }
    }
}




fun currentDateString(): String {
    val currentTimeMillis = System.currentTimeMillis()
    return DateTimeUtils.format(Date().apply { time = currentTimeMillis })
}

/**
 * The stored id wins once it exists, so the value stays stable across calls. Otherwise ANDROID_ID
 * is used, or a random UUID when it is blank, and the choice is persisted.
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

    // The id is re-registered with DataTags on every call, not only when it is first created.
    DataTags.put(
        this,
        androidId,
        "ANDROID_ID"
    )
    return androidId
}

internal fun ensureDeviceId() {
    // A new id is generated and persisted only when none is stored, so it stays the same until
    // preferences are cleared.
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
    Log.d("DEVICE_ID", deviceId!!)
}
