/*
 * Decides, a short while after being started, whether to nudge the user about credits. It first
 * shows an education bottom sheet when a stored flag asks for it. Otherwise it posts a
 * high-priority system notification on two fixed days before a date taken from remote config. The
 * notification goes only to logged-in users outside the credit beta and is skipped while the
 * education dialog is added or visible. It is posted at most once per calendar day, by recording
 * in AppPrefs the time it was shown.
 */
package app.dashboard

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import app.ui.credits.CommonUtils
import app.user.prefs.AppPrefs
import app.user.prefs.RemoteConfigPrefs
import ui.credit.EducationDialogFragment
import ui.credit.CreditNotificationType

class CreditComingSoonNotifier(private val fragment: DashboardFragment) {
    suspend fun run() {
        // Suspends for two seconds first; if the calling scope is cancelled during this wait, run
        // ends without doing anything.
        delay(2000L)
        // When the flag is set but the dialog is already added or visible, control falls through
        // to the notification checks below instead of returning.
        if (AppPrefs.preferences.getBoolean("educateAboutCredit", false)) {
            if (!(EducationDialogFragment.instance?.isAdded == true ||
                    EducationDialogFragment.instance?.isVisible == true)
            ) {
                EducationDialogFragment.newInstance(
                    CreditNotificationType.Backend
                ).show(
                    fragment.parentFragmentManager,
                    "CreditComingSoonBottomSheet"
                )
                return
            }
        }

        val remoteDate = RemoteConfigPrefs.preferences.getString("remote_credit_coming_soon_date", "") as String
        // An empty or unset remote date disables the notification entirely.
        if (remoteDate.isEmpty()) return
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // A string not in yyyy-MM-dd form makes parse throw, and nothing in run catches it.
        val targetDate = dateFormat.parse(remoteDate)
        val targetCalendar = Calendar.getInstance().apply { time = targetDate }
        // Dates are compared as formatted yyyy-MM-dd strings, so the time of day plays no part.
        val today = dateFormat.format(Date())
        val threeDaysBefore = (targetCalendar.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, -3)
        }
        val threeDaysBeforeDate = dateFormat.format(threeDaysBefore.time)
        val tenDaysBefore = (targetCalendar.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, -10)
        }
        val tenDaysBeforeDate = dateFormat.format(tenDaysBefore.time)
        // Fires only on two exact days: for a target on day 20 of a month, today must format as
        // day 17 or day 10 of that month; every other day, including the target itself, does
        // nothing.
        if (today == threeDaysBeforeDate || today == tenDaysBeforeDate) {
            val isLoggedIn = AppPrefs.preferences.getBoolean("is_logged_in", false)
            if (isLoggedIn) {
                val isBeta = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)
                if (!isBeta) {
                    if (!(EducationDialogFragment.instance?.isAdded == true ||
                            EducationDialogFragment.instance?.isVisible == true)
                    ) {
                        // A stored 0 means no notification has been shown yet, which takeIf turns
                        // into null so shownToday becomes false.
                        val lastShownTimestamp =
                            AppPrefs.preferences.getLong("educateAboutCreditPNShownDate", 0L)
                        val shownDate = lastShownTimestamp.takeIf {
                            it != 0L
                        }
                        // True only when the stored time falls on today's calendar date, which
                        // limits posting to once per day.
                        val shownToday = shownDate?.let {
                            val todayStr = dateFormat.format(Date())
                            val shownStr = dateFormat.format(Date(it))
                            shownStr == todayStr
                        } ?: false
                        if (!shownToday) {
                            val context = fragment.requireContext()
                            val bigPictureRes = R.drawable.ic_yes_circle
                            val intent = Intent(context, DashboardActivity::class.java).apply {
                                // The same number serves as this extra and as the notification id
                                // passed to notify, so a later post replaces the earlier one.
                                putExtra("extra_notification_id", 888)
                            }
                            // From Android 12 a PendingIntent must declare its mutability, so
                            // FLAG_MUTABLE is added there; FLAG_UPDATE_CURRENT refreshes the
                            // extras of an existing matching intent.
                            val pendingIntent = PendingIntent.getActivity(
                                context,
                                0,
                                intent,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                else PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            // The channel id given here is the same string used to create the
                            // channel below; on Android 8 and later a notification whose channel
                            // does not exist is not shown.
                            val builder = NotificationCompat.Builder(
                                context,
                                context.getString(R.string.channel_name_call)
                            ).apply {
                                setPriority(NotificationCompat.PRIORITY_HIGH)
                                setCategory("call")
                                setContentTitle("\uD83E\uDD42Cheers! To Faster Hiring")
                                setContentIntent(pendingIntent)
                                setContentText("Tap To Know When")
                                setAutoCancel(true)
                                setStyle(NotificationCompat.BigTextStyle())
                                setSound(RingtoneManager.getDefaultUri(2))
                                setContentInfo("\uD83E\uDD42Cheers! To Faster Hiring")
                                setShowWhen(true)
                                setColor(ContextCompat.getColor(context, R.color.orange_500))
                                setLights(
                                    ContextCompat.getColor(context, R.color.orange_500),
                                    1000,
                                    300
                                )
                                setDefaults(Notification.DEFAULT_VIBRATE)
                                setSmallIcon(R.drawable.ic_hanging_bell)
                                addAction(-1, "View", pendingIntent)
                                try {
                                    if (bigPictureRes != 0) {
                                        val bitmap = BitmapFactory.decodeResource(
                                            context.resources,
                                            bigPictureRes
                                        )
                                        val bigPictureStyle = NotificationCompat.BigPictureStyle()
                                            .bigPicture(bitmap)
                                            .setSummaryText("Tap To Know When")
                                        // This replaces the BigTextStyle set above, so the
                                        // big-picture style is the one the notification uses.
                                        setStyle(bigPictureStyle)
                                    }
                                } catch (e: IOException) {
                                    CommonUtils.errorLog(e.message)
                                }
                            }
                            val notificationManager =
                                context.getSystemService("notification") as NotificationManager
                            // Channels exist only from API 26; creating one whose id already
                            // exists keeps most of its earlier user-visible settings.
                            if (Build.VERSION.SDK_INT >= 26) {
                                val channel = NotificationChannel(
                                    context.getString(R.string.channel_name_call),
                                    context.getString(R.string.channel_description_call),
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                                channel.enableLights(true)
                                channel.lightColor = Color.RED
                                channel.enableVibration(true)
                                channel.setShowBadge(true)
                                channel.setBypassDnd(true)
                                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                                channel.vibrationPattern =
                                    longArrayOf(100, 200, 300, 400, 500)
                                notificationManager.createNotificationChannel(channel)
                            }
                            // Posting comes before saving the timestamp, so if notify throws the
                            // day stays unmarked and a later run can try again.
                            notificationManager.notify(888, builder.build())
                            val currentTimeMillis = Date().time
                            AppPrefs.preferences.edit {
                                // Saves the current time in milliseconds, read back above to block
                                // a second post on the same day.
                                putLong(
                                    "educateAboutCreditPNShownDate",
                                    currentTimeMillis
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
