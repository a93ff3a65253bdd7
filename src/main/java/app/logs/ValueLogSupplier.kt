/*
 * Turns one integer value into a deferred result, where the mode picks either a log string or an
 * object built from the source. Modes 1, 2 and 3 cast the source and throw ClassCastException on a
 * mismatched type.
 */
package app.logs

import backoff.BackoffTimer
import campaign.CampaignState
import host.TimerHost
import kotlin.jvm.internal.Lambda
import timer.TimerHolder

class ValueLogSupplier(
    private val source: Any?,
    private val value: Int,
    private val mode: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Fixes mode at 2, so invoke builds a BackoffTimer from the value and the given function.
     */
    constructor(value: Int, source: Function0<*>) : this(source, value, 2)

    /**
     * Modes below 0 or above 6 reach the final branch.
     */
    override fun invoke(): Any = when (mode) {
        0 -> "Core_SyncHandler scheduleDataSendingJob() : Schedule Result: $value"
        1 -> "InApp_7.0.0_UpdateCampaignState update() : State Updates: ${(source as CampaignState).stateUpdates}, Count: $value"
        2 -> BackoffTimer(value, 0f, source as Function0<*>)
        // Resolves the value through the host's registry, so value 5 becomes resolve(5).
        3 -> ((source as TimerHolder).host as TimerHost).registry.resolve(value)
        // Source is interpolated uncast, so a null source prints as null.
        4 -> "RichPush_4.7.1_RichPushTimerUtils cancelTimerAlarmIfAny(): notificationId:${source}, timerAlarmId: $value"
        5 -> "RichPush_4.7.1_CarouselBuilder removeFailedImagesFromPayload() : Removing card as image download failed. Index: $value"
        6 -> "RichPush_4.7.1_TemplateHelper scaleBitmap() : Max height: $value"
        else -> "InApp_7.1.0_ActionHandler requestNotificationPermissionAction() : requestCount:  $value >= 2, " +
            "redirecting user to Notification Settings page."
    }
}
