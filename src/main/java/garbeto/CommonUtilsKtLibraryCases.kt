/*
 * Gathers standalone helpers that share no state: timer and progress alarms for rich push
 * notifications, a tagged binary encoding of key/value data, epoch-second time helpers, a
 * pull-to-refresh container and the verification card of the user dashboard.
 * showProgressNotification schedules exact broadcasts to MoERichPushReceiver and stores a repost
 * record, and cancelTimerAlarms rebuilds the same intents so the alarms can later be cancelled.
 * toByteArray writes a header and then each entry through writeValue, whose type tags readValue
 * decodes in the same order. VerificationSummary maps raw status strings to labels and colours and
 * hands each row to VerificationItem.
 */
package garbeto

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.moengage.core.internal.logger.Logger
import push.config.SdkInstance
import com.moengage.richnotification.internal.MoERichPushReceiver
import entities.RepostCampaignEntity
import events.UsageEvent
import intents.getPendingIntentBroadcast
import json.bundleToJson
import meta.MetaData
import richpush.RichNotificationHandler
import richpush.RichPushRepositoryProvider
import templates.ProgressProperties
import templates.Template
import templates.TimerTemplate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshNestedScrollConnection
import com.google.accompanist.swiperefresh.SwipeRefreshState
import app.ui.credits.CommonUtils
import java.util.Date
import androidx.compose.foundation.layout.size
import androidx.work.Data
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import core.utils.DateTimeUtils
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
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
import verification.VerificationConfig

// Cases of CommonUtilsKt that only library internals reach (the real library does this work); kept aside,
// out of the build.

fun hasExactAlarmPermission(context: android.content.Context): Boolean {
    // Starts true, so below Android S (where exact alarms need no grant) the result is always
    // true.
    var canAlarm = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
        // A null AlarmManager counts as no permission rather than throwing.
        canAlarm = alarmManager?.canScheduleExactAlarms() ?: false
    }
    Logger.print { "hasExactAlarmPermission(): $canAlarm" }
    return canAlarm
}

/**
 * Both arguments are seconds, duration a span and notificationTime an epoch instant; the result is
 * milliseconds, or -1 when no alarm should be set.
 */
fun calculateAlarmDelay(duration: Long, notificationTime: Long): Long {
    // Durations outside 15 minutes to 12 hours (900 to 43200 s) are rejected outright.
    if (duration !in 900..43200)
        return -1L

    val durationsInMillis = duration * 1000

    val millisUntilNotification = notificationTime * 1000 - System.currentTimeMillis()

    // Example: notificationTime only 3 s ahead gives 3000 ms, which is at most 5000, so -1 is
    // returned.
    if (millisUntilNotification <= 5000)
        return -1L

    // Returns the smaller of the two spans: duration 1800 s with the notification 600 s away
    // returns 600000, while the notification 3600 s away returns 1800000.
    if (millisUntilNotification < durationsInMillis)
        return millisUntilNotification

    return durationsInMillis
}
/**
 * Builds one Bundle per event with its type and timestamp, in list order; an empty list gives an
 * empty list.
 */
fun toBundles(events: ArrayList<UsageEvent>): ArrayList<Bundle> {
    val bundles = ArrayList<Bundle>()
    for (event in events) {
        val bundle = Bundle()
        bundle.putInt("event_type", event.eventType)
        bundle.putLong("event_timestamp", event.timestamp)
        bundles.add(bundle)
    }
    return bundles
}

/**
 * Undoes the alarms showProgressNotification schedules; below Android N it does nothing, matching
 * the scheduler, which also returns early there.
 */
internal fun cancelTimerAlarms(context: Context, bundle: Bundle, sdkInstance: SdkInstance) {
    sdkInstance.logger.log { "cancelTimerAlarms(): cancelling timer and progress alarms" }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Read untyped only for the log line; the intents below use getInt, which gives 0 when the
        // key is missing.
        val notificationId = bundle.get("MOE_NOTIFICATION_ID")
        val timerAlarmId = bundle.getInt("timerAlarmId")

        sdkInstance.logger.log { "cancelTimerAlarms(): id=$notificationId, timerAlarmId=$timerAlarmId" }

        // The receiver class and action match the timer intent in showProgressNotification;
        // AlarmManager.cancel finds the alarm by an equal PendingIntent, and intent equality
        // ignores extras.
        val intent = Intent(context, MoERichPushReceiver::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("MOE_NOTIFICATION_ID", bundle.getInt("MOE_NOTIFICATION_ID"))
            putExtra("timerAlarmId", bundle.getInt("timerAlarmId"))
            putExtra("displayName", bundle.getString("displayName"))
            putExtra("gcm_campaign_id", bundle.getString("gcm_campaign_id"))
            putExtra("moe_app_id", bundle.getString("moe_app_id"))
            action = "action_timer_on_expiry"
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // timerAlarmId comes from the bundle, so the id stored when scheduling must be passed back
        // here for the right alarm to be matched.
        val pendingIntent = getPendingIntentBroadcast(context, timerAlarmId, intent)
        alarmManager.cancel(pendingIntent)

        val notificationIdValue = bundle.getInt("MOE_NOTIFICATION_ID")
        val progressAlarmId = bundle.getInt("progressAlarmId")

        sdkInstance.logger.log(
            message = TimerCancelLogSupplier(notificationIdValue, progressAlarmId)
        )

        // Same receiver and action as the progress intent in showProgressNotification, paired with
        // progressAlarmId, so this cancels the pending progress update.
        val progressIntent = Intent(context, MoERichPushReceiver::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("MOE_NOTIFICATION_ID", bundle.getInt("MOE_NOTIFICATION_ID"))
            putExtra("gcm_campaign_id", bundle.getString("gcm_campaign_id"))
            putExtra("displayName", bundle.getString("displayName"))
            putExtra("progressAlarmId", progressAlarmId)
            putExtra("moe_app_id", bundle.getString("moe_app_id"))
            action = "action_progress_update"
        }

        val progressAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val progressPendingIntent = getPendingIntentBroadcast(context, progressAlarmId, progressIntent)
        progressAlarmManager.cancel(progressPendingIntent)
    }
}

/**
 * Links a t1.i_2 and a t1.l_2 to each other, then runs resolver.h with the t1.i_2; a non-null
 * result replaces the resolver's class in its a field.
 */
internal fun createResult(resolver: t1.j_2): t1.l_2 {
    val completer = t1.i_2()
    completer.c = t1.o_2()
    val future = t1.l_2(completer)
    completer.b = future
    completer.a = resolver.javaClass
    try {

        val result = resolver.h(completer)

        if (result != null) {
            completer.a = result
        }

    } catch (t: Exception) {
        // An Exception from resolver.h is handed to future.b.k instead of propagating, and the
        // same future is still returned.
        future.b.k(t)
    }
    return future
}



/**
 * Builds a z4.h_2 from the receiver's a and t fields.
 */
fun z4.l_2.convertConfig(): z4.h_2 {
    return z4.h_2(a, t)
}

/**
 * Schedules the timer-expiry alarm and, for progress-bar templates, the next progress update, then
 * stores the campaign for reposting; template must be a TimerTemplate wherever an alarm branch is
 * reached, or the casts below throw.
 */
internal fun showProgressNotification(
    context: Context,
    template: Template,
    metaData: MetaData,
    sdkInstance: SdkInstance,
    progressProperties: ProgressProperties
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        return

    val notificationBuilder = metaData.notificationBuilder
    // The builder is changed before the duration check, so these changes remain even when the
    // method returns early below.
    notificationBuilder.i(J1.t_2())
    notificationBuilder.h = null
    notificationBuilder.n = null
    notificationBuilder.w = progressProperties.timerDuration

    // A duration of -1 means no timer: nothing is scheduled and no repost record is stored.
    if (progressProperties.timerDuration == -1L) {
        sdkInstance.logger.log { "showProgressNotification(): timer duration not set" }
        return
    }

    val currentTime = System.currentTimeMillis()
    // Milliseconds at which the timer ends; it is both the expiry alarm time and the time saved in
    // the repost record.
    val totalTime = currentTime + progressProperties.timerDuration
    Logger.print { "showProgressNotification(): $progressProperties" }

    val metaDataBundle = metaData.payload.payload

    // On a re-notify the expiry alarm is assumed to be already pending, so it is set only on the
    // first display.
    if (!metaDataBundle.getBoolean("moe_re_notify")) {
        val timerTemplate = template as TimerTemplate
        if (hasExactAlarmPermission(context)) {
            val timerIntent =
                Intent(context, MoERichPushReceiver::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("MOE_NOTIFICATION_ID", metaData.notificationId)
                    putExtra("timerAlarmId", progressProperties.timerAlarmId)
                    putExtra("displayName", timerTemplate.templateName)
                    putExtra("gcm_campaign_id", metaData.payload.campaignId)
                    putExtra("moe_app_id", metaData.payload.payload.getString("moe_app_id"))
                    action = "action_timer_on_expiry"
                }

            // Writes into the payload bundle the id and name that cancelTimerAlarms later reads
            // back from a bundle.
            metaDataBundle.apply {
                putInt("MOE_NOTIFICATION_ID", metaData.notificationId)
                putString("displayName", timerTemplate.templateName)
            }
            val timerAlarmPendingIntent =
                getPendingIntentBroadcast(context, progressProperties.timerAlarmId, timerIntent)

            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock time totalTime
            // even in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, totalTime, timerAlarmPendingIntent
            )

            Logger.print { "showProgressNotification(): timer alarm scheduled, $progressProperties" }
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        val timerMetaData = template.collapsedTemplate?.type
        val progressbarTimerMetaData = template.expandedTemplate?.type

        // Progress updates run only when both template parts have a type and at least one of them
        // is timerWithProgressbar.
        if (timerMetaData != null && progressbarTimerMetaData != null &&
            (timerMetaData == "timerWithProgressbar" || progressbarTimerMetaData == "timerWithProgressbar")
        ) {

            // On the last update the interval becomes the full timer duration; for example, with
            // maxUpdatesCount 10 and currentUpdatesCount 9 the next alarm is timerDuration ms
            // away.
            if (progressProperties.currentUpdatesCount == progressProperties.maxUpdatesCount - 1) {
                progressProperties.updateInterval = progressProperties.timerDuration
            }

            Logger.print { "showProgressNotification(): scheduling progress update, $progressProperties" }

            val timerTemplate = template as TimerTemplate
            if (hasExactAlarmPermission(context)) {
                val progressIntent =
                    Intent(context, MoERichPushReceiver::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("MOE_NOTIFICATION_ID", metaData.notificationId)
                        putExtra("gcm_campaign_id", metaData.payload.campaignId)
                        putExtra("displayName", timerTemplate.templateName)
                        putExtra("progressAlarmId", progressProperties.progressAlarmId)
                        putExtra("moe_app_id", metaData.payload.payload.getString("moe_app_id"))
                        action = "action_progress_update"
                    }

                // Stores the values for the next update already advanced by one step: progress
                // plus its increment and the update count plus one.
                metaData.payload.payload.apply {
                    putInt("MOE_NOTIFICATION_ID", metaData.notificationId)
                    putString("displayName", timerTemplate.templateName)
                    putInt(
                        "current_progress_value",
                        progressProperties.currentProgressValue + progressProperties.progressIncrementValue
                    )
                    putInt("progress_increment_value", progressProperties.progressIncrementValue)
                    putLong("progress_update_interval", progressProperties.updateInterval)
                    putInt("max_progress_updates_count", progressProperties.maxUpdatesCount)
                    putInt(
                        "current_progress_updates_count",
                        progressProperties.currentUpdatesCount + 1
                    )
                }
                val progressPendingIntent =
                    getPendingIntentBroadcast(context, progressProperties.progressAlarmId, progressIntent)
                val alarmManagerProgress =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The next progress alarm is measured from now, not from the timer start, so each
                // update reschedules the one after it.
                alarmManagerProgress.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + progressProperties.updateInterval,
                    progressPendingIntent
                )
            }
        }
    }

    // Double-checked creation: the second read under the class lock keeps two threads from each
    // setting a new instance.
    if (RichNotificationHandler.instance == null) {
        synchronized(RichNotificationHandler::class.java) {
            val instance = RichNotificationHandler.instance
            RichNotificationHandler.instance = instance ?: RichNotificationHandler()
        }
    }

    // Store the campaign so it can be reposted until the timer expires
    val richPush = metaData.payload
    // The record keeps the campaign id, the end time and the payload as JSON; -1 is passed as the
    // entity's first value.
    val localRepository = RichPushRepositoryProvider.getRepository(context, sdkInstance).localRepository
    try {
        val campaignId = richPush.campaignId
        val contentValues = localRepository.marshallingHelper.toContentValues(
            RepostCampaignEntity(-1L, campaignId, totalTime, bundleToJson(richPush.payload))
        )
        val dataAccessor = localRepository.dataAccessor
        // Updates the row whose campaign_id matches, otherwise inserts one, so each campaign keeps
        // at most one repost row from this path.
        if (localRepository.isCampaignPresent(campaignId)) {
            val baseDao = dataAccessor.dbAdapter.baseDao
            try {
                baseDao.databaseHelper.writableDatabase
                    .update("PUSH_REPOST_CAMPAIGNS", contentValues, "campaign_id = ? ", arrayOf(campaignId))
            } catch (t: Throwable) {
                // A failed update is only logged; the notification flow continues.
                Logger.print(1, t) { "update(): failed to update PUSH_REPOST_CAMPAIGNS" }
            }
        } else {
            dataAccessor.dbAdapter.insert("PUSH_REPOST_CAMPAIGNS", contentValues)
        }
    } catch (t: Throwable) {
        // Any other storage failure is logged and swallowed, so the alarms set above stay in
        // place.
        localRepository.sdkInstance.logger.log(1, t) { "showProgressNotification(): failed to store repost campaign" }
    }

}



// Pull-to-refresh container
@Composable
fun PullRefreshContent(
    state: SwipeRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    refreshingOffset: Dp = 80.dp,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (state: SwipeRefreshState, refreshTrigger: Dp) -> Unit = { s, trigger ->
        SwipeRefreshIndicator(s, trigger)
    },
    clipIndicatorToPadding: Boolean = true,
    content: @Composable () -> Unit
) {
    // Scope in which the nested-scroll connection runs its work.
    val coroutineScope = rememberCoroutineScope()
    // Holds the latest onRefresh so the remembered connection below calls the current lambda
    // without being rebuilt.
    val updatedOnRefresh = rememberUpdatedState(onRefresh)

    // Move the indicator back to its resting position once the swipe ends
    val refreshingOffsetPx = with(LocalDensity.current) { refreshingOffset.toPx() }
    // Keyed on both flags, so it reruns when a swipe ends or refreshing changes; at density 2,
    // 80.dp rests the indicator 160 px down while refreshing and 0 otherwise.
    LaunchedEffect(state.isSwipeInProgress, state.isRefreshing) {
        if (!state.isSwipeInProgress) {
            state.animateOffsetTo(if (state.isRefreshing) refreshingOffsetPx else 0f)
        }
    }

    // Recreated only when the state or scope changes; the apply block below runs on every
    // recomposition so enabled and the trigger distance follow the current arguments.
    val nestedScrollConnection = remember(state, coroutineScope) {
        SwipeRefreshNestedScrollConnection(state, coroutineScope) {
            updatedOnRefresh.value.invoke()
        }
    }.apply {
        this.enabled = enabled
        this.refreshTrigger = with(LocalDensity.current) { refreshingOffset.toPx() }
    }

    // Content is drawn first and the indicator layer after it, so the indicator sits on top.
    Box(modifier = modifier.nestedScroll(connection = nestedScrollConnection)) {
        content()

        // Matches the container's size inside the given padding, and clips to it only when
        // clipIndicatorToPadding is true.
        Box(
            Modifier
                .padding(indicatorPadding)
                .matchParentSize()
                .let { if (clipIndicatorToPadding) it.clipToBounds() else it }
        ) {
            Box(Modifier.align(indicatorAlignment)) {
                indicator(state, refreshingOffset)
            }
        }
    }
}



/**
 * Appends Z to a string without one, so the text is read as UTC, then divides milliseconds by
 * 1000, dropping any fraction of a second.
 */
fun isoToEpochSeconds(isoString: String): Long {
    val normalizedIso =
        if (isoString.endsWith("Z")) isoString else "${isoString}Z"

    val date: Date =
        CommonUtils.parseIsoDate(normalizedIso)

    return date.time / 1000
}
/**
 * Converts epoch seconds to milliseconds for Date before formatting.
 */
fun formatSeconds(seconds: Long): String {
    val date = Date(seconds * 1000)
    return CommonUtils.formatDate(date)
}

/**
 * Whole epoch seconds, truncated.
 */
fun currentTimeSeconds(): Long {
    return System.currentTimeMillis() / 1000
}


/**
 * Puts the float's raw bits in both halves: 1.0f, bits 0x3F800000, gives 0x3F8000003F800000; the
 * mask keeps sign extension out of the low half.
 */
fun Float.packFloatBits(): Long {
    val floatBits = java.lang.Float.floatToRawIntBits(this)
    return floatBits.toLong() shl 32 or (floatBits.toLong() and 0xFFFFFFFFL)
}

/**
 * Reads only a value whose tag byte was already read; writeValue writes the key after the value,
 * so the caller reads the key next.
 */
fun readValue(type: Byte, stream: DataInputStream): Serializable? {
    return when (type) {
        0.toByte() -> null
        1.toByte() -> stream.readBoolean()
        2.toByte() -> stream.readByte()
        3.toByte() -> stream.readInt()
        4.toByte() -> stream.readLong()
        5.toByte() -> stream.readFloat()
        6.toByte() -> stream.readDouble()
        7.toByte() -> stream.readUTF()
        // Array tags read an int length and then that many elements, returned as boxed arrays.
        8.toByte() -> Array(stream.readInt()) {
            stream.readBoolean()
        }
        9.toByte() -> Array(stream.readInt()) {
            stream.readByte()
        }
        10.toByte() -> Array(stream.readInt()) {
            stream.readInt()
        }
        11.toByte() -> Array(stream.readInt()) {
            stream.readLong()
        }
        12.toByte() -> Array(stream.readInt()) {
            stream.readFloat()
        }
        13.toByte() -> Array(stream.readInt()) {
            stream.readDouble()
        }
        14.toByte() -> Array<String?>(stream.readInt()) {
            val utf = stream.readUTF()
            // The fixed marker string that writeValue writes for a null string element reads back
            // as null.
            if (utf == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else utf
        }
        else -> {
            // Any tag outside 0 to 14 stops decoding with an exception.
            throw IllegalStateException("Unsupported type " + type)
        }
    }
}

/**
 * Writes the argument and its type indication byte to the stream.
 */
fun writeValue(stream: DataOutputStream, key: String, value: Any?) {
    // Each case writes the tag byte that readValue matches, then the payload.
    when (value) {
        null -> stream.writeByte(0)
        is Boolean -> {
            stream.writeByte(1)
            stream.writeBoolean(value)
        }
        is Byte -> {
            stream.writeByte(2)
            stream.writeByte(value.toInt())
        }
        is Int -> {
            stream.writeByte(3)
            stream.writeInt(value)
        }
        is Long -> {
            stream.writeByte(4)
            stream.writeLong(value)
        }
        is Float -> {
            stream.writeByte(5)
            stream.writeFloat(value)
        }
        is Double -> {
            stream.writeByte(6)
            stream.writeDouble(value)
        }
        is String -> {
            stream.writeByte(7)
            stream.writeUTF(value)
        }
        is Array<*> -> {
            // Only boxed arrays reach here; primitive arrays such as IntArray are not Array<*> and
            // fall to the else branch below.
            val valueType = value::class
            // The match is on the runtime array class, so an Array<Any> holding only Ints still
            // throws.
            val type = when (valueType) {
                Array<Boolean>::class -> 8
                Array<Byte>::class -> 9
                Array<Int>::class -> 10
                Array<Long>::class -> 11
                Array<Float>::class -> 12
                Array<Double>::class -> 13
                Array<String>::class -> 14
                else -> {
                    throw IllegalArgumentException(
                        "Unsupported value type " +
                                valueType.qualifiedName
                    )
                }
            }
            // Layout: tag, int length, then each element.
            stream.writeByte(type)
            stream.writeInt(value.size)
            for (o in value) {
                when (type) {
                    // Null elements cannot be written, so they become false, 0 or 0.0, and for
                    // strings the marker that readValue turns back into null.
                    8 -> stream.writeBoolean(o as? Boolean ?: false)
                    9 -> stream.writeByte((o as? Byte)?.toInt() ?: 0)
                    10 -> stream.writeInt(o as? Int ?: 0)
                    11 -> stream.writeLong(o as? Long ?: 0L)
                    12 -> stream.writeFloat(o as? Float ?: 0f)
                    13 -> stream.writeDouble(o as? Double ?: 0.0)
                    14 -> stream.writeUTF(o as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                }
            }
        }
        else -> {
            throw IllegalArgumentException(
                "Unsupported value type " + value::class.simpleName
            )
        }
    }
    // The key follows the value, which is the order a reader must keep.
    stream.writeUTF(key) // key
}

/**
 * Layout: a fixed short header, version 1, the entry count, then each entry from writeValue.
 */
fun toByteArray(data: Data): ByteArray {
    try {
        val outputStream = ByteArrayOutputStream()
        DataOutputStream(outputStream).use { objectOutputStream ->
            objectOutputStream.writeShort(-21521)
            objectOutputStream.writeShort(1)
            // Written first so a reader knows how many entries follow.
            objectOutputStream.writeInt(data.a.size)
            for ((key, value) in data.a) {
                writeValue(objectOutputStream, key, value)
            }
            objectOutputStream.flush()

            // After serializing the data map out, validate if it's beyond reasonable limits.
            if (objectOutputStream.size() > 10240) {
                // Thrown as IllegalStateException, which the IOException catch below does not
                // take, so it reaches the caller.
                throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
            }
            return outputStream.toByteArray()
        }
    } catch (ex: IOException) {
        // On an IOException the error is passed to q4.x_2.d().c and an empty array is returned.
        q4.x_2.d().c(
            q4.l_2.a,
            "Error in Data#toByteArray: ",
            ex
        )
        return ByteArray(0)
    }
}

// Members of CommonUtilsKt that nothing in the build calls (the verification widget of the user
// dashboard: only lambda classes that nothing creates name them); kept aside, out of the build.

@Composable
fun VerificationSection(verificationConfig: VerificationConfig, onClick: (String) -> Unit) {
    // Delegates to VerificationSummary, which maps raw status values before rows are drawn.
    VerificationSummary(verificationConfig, onClick)

}
/**
 * One row: icon with a status badge, title and status text on the left, an optional action button
 * on the right.
 */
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
    // SpaceBetween pushes the button Box to the far end of the row.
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

                // Capitalises only the first character; Not Started stays as given.
                Text(
                    text = status.replaceFirstChar { it.toString().uppercase(Locale.ROOT) },
                    style = MaterialTheme.typography.itemTextStyles.secondary.copy(color = SecondaryGray)
                )
            }
        }

        // Stays empty when neither case applies, as for the Verification row, which never shows a
        // button.
        Box {
            // Verify is shown for any email status other than completed.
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


/**
 * Each row's onClick passes the row title, so the caller tells Email Verification from Document
 * Submission by that string.
 */
@Composable
fun VerificationSummary(verificationConfig: VerificationConfig, onClick: (String) -> Unit) {
    // Missing data or missing states give Not Started for each status.
    val widgetConfig = verificationConfig.widgetConfig
    val data: WidgetData? = widgetConfig.data

    val emailStatus = data?.verificationStates?.emailStatus ?: "Not Started"
    val documentStatus = data?.verificationStates?.documentStatus ?: "Not Started"
    val verificationStatus = data?.verificationStates?.verificationStatus ?: "Not Started"

    Column(
        modifier = Modifier
            .background(Color.White, MaterialTheme.cardShape)
            .border(1.dp, BorderGray, MaterialTheme.cardShape)
            .clip(MaterialTheme.cardShape)
    ) {
        // Header row with the tick icon and the widget title, falling back to Verification status
        // when the title is null.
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

        // The rows share 6.dp spacing and 16.dp side and bottom padding.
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
