/*
 * Decides, under showLock, whether a campaign view is attached to the root layout, and tracks
 * non-intrusive nudge positions per activity class name. addProcessingNudgePosition records a
 * pending position, markNudgePositionVisible moves it to the visible map once its view is
 * attached, and clearScreenState drops both along with that activity's cached campaign ids.
 * onAppBackground resets the last shown data, every cache and every controller, then queues a
 * stats upload per SDK instance.
 */
package app.inapp.log

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.RelativeLayout
import inapp.campaign.BaseCampaignPayload
import inapp.campaign.NativeCampaignPayload
import config.ScreenData
import lifecycle.AppBackgroundListener
import logging.Logger
import app.messaging.logs.MixedLogMessages
import position.Position
import state.LastShownData
import taskhandler.TaskJob
import util.ArrayUtils
import java.lang.ref.WeakReference
import java.util.Collections

object InAppModuleManager : AppBackgroundListener {

    /**
     * This is written and read under showLock.
     */
    private var canShowGeneralInApp = false
    /**
     * Weak, so a destroyed activity can be collected; name lookups return null once the referent
     * is gone.
     */
    var currentActivityRef: WeakReference<Activity>? = null

    val stateLock = Any()
    val showLock = Any()
    val screenDataLock = Any()
    val processingSet = HashSet<Any>()
    /**
     * Keyed by activity class name; positions whose nudges are pending, moved to the visible map
     * by markNudgePositionVisible.
     */
    val processingNonIntrusiveNudgePositions =
        Collections.synchronizedMap(HashMap<String, MutableSet<Position>>())
    /**
     * Same keys; positions with attached nudge views, whose set size caps nudges at three per
     * activity.
     */
    val visibleNonIntrusiveNudgePositions =
        Collections.synchronizedMap(HashMap<String, MutableSet<Position>>())

    val lock = Any()

    /**
     * Sets each cache's lastScreenData to a null name and -1 under screenDataLock; any Throwable
     * is logged, not thrown.
     */
    fun resetScreenData() {
        try {
            synchronized(screenDataLock) {
                AnalyticsRegistrar.caches.values.forEach {
                    it.lastScreenData = ScreenData(null, -1)
                }
            }
        } catch (e: Throwable) {
            Logger.print(1, e, InAppLogMessage2.resetShowStateLog)
        }
    }

    fun setCanShowGeneralInApp(canShow: Boolean) {
        synchronized(showLock) {
            this.canShowGeneralInApp = canShow
        }
    }

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    /**
     * Holds showLock throughout, so checks, addView and the state update act as one step against
     * other showInApp calls.
     */
    fun showInApp(
        root: FrameLayout,
        view: RelativeLayout,
        payload: BaseCampaignPayload,
        containerLock: Boolean
    ) {
        synchronized(showLock) {
            Logger.print(message = InAppLogMessage(payload, 7))
            // A general template is added only when canShowGeneralInApp is false or containerLock
            // is true; e.g. with both false the first call attaches the view and sets the flag, so
            // a second call with containerLock false only logs message 8.
            if (payload.templateType == "NON_INTRUSIVE" || !canShowGeneralInApp || containerLock) {
                if (payload.templateType == "NON_INTRUSIVE") {
                    // Requires NON_INTRUSIVE payloads to be NativeCampaignPayload and a registered
                    // activity, else the cast or requireActivityName throws.
                    val layoutGravity = (payload as NativeCampaignPayload).position
                    // A nudge is skipped when its position is already visible on the current
                    // activity, or when the current activity already shows three or more nudges.
                    if (isNudgePositionVisible(layoutGravity) ||
                        (visibleNonIntrusiveNudgePositions[requireActivityName()]?.size ?: 0) >= 3
                    ) {
                        Logger.print(message = MixedLogMessages(16, layoutGravity, payload))
                        return
                    }
                }
                root.addView(view)
                if (payload.templateType == "NON_INTRUSIVE") {
                    // Recorded only after addView, so a skipped nudge never counts toward the
                    // limit.
                    markNudgePositionVisible((payload as NativeCampaignPayload).position)
                } else {
                    setCanShowGeneralInApp(true)
                }
            } else {
                Logger.print(message = InAppLogMessage(payload, 8))
            }
        }
    }

    /**
     * Creates a one-element set on the activity's first pending position; throws
     * IllegalStateException with no current activity.
     */
    fun addProcessingNudgePosition(position: Position) {
        val currentActivityName = requireActivityName()
        Logger.print(message = ActiveJobsFragment(position, currentActivityName, 0))
        if (processingNonIntrusiveNudgePositions.containsKey(currentActivityName)) {
            processingNonIntrusiveNudgePositions[requireActivityName()]?.add(position)
        } else {
            processingNonIntrusiveNudgePositions[requireActivityName()] = ArrayUtils.mutableSetOf(position)
        }
    }

    /**
     * For each cache, removes the activity's campaign id list and deletes every listed id from
     * campaignEntries; caches without a list are untouched since remove returns null.
     */
    fun clearScreenState(activityName: String) {
        if (processingNonIntrusiveNudgePositions.containsKey(activityName)) {
            processingNonIntrusiveNudgePositions.remove(activityName)
        }
        if (visibleNonIntrusiveNudgePositions.containsKey(activityName)) {
            visibleNonIntrusiveNudgePositions.remove(activityName)
        }
        for (entry in AnalyticsRegistrar.caches.entries) {
            entry.value.activityCampaignIds.remove(activityName)?.forEach {
                entry.value.campaignEntries.remove(it)
            }
        }
    }

    fun requireActivityName(): String {
        return getCurrentActivityName() ?: throw IllegalStateException("Current activity name is null")
    }

    /**
     * Uses the class name, so two instances of one activity class share nudge entries.
     */
    fun getCurrentActivityName(): String? {
        return currentActivityRef?.get()?.javaClass?.name
    }

    fun isNudgePositionVisible(position: Position): Boolean {
        Logger.print(message = PositionLogMessage(position, 1))
        val currentActivityName = requireActivityName()
        return visibleNonIntrusiveNudgePositions[currentActivityName]?.contains(position) ?: false
    }

    fun markNudgePositionVisible(position: Position) {
        val currentActivityName = requireActivityName()
        Logger.print(message = ActiveJobsFragment(position, currentActivityName, 1))
        processingNonIntrusiveNudgePositions[currentActivityName]?.remove(position)
        if (visibleNonIntrusiveNudgePositions.containsKey(currentActivityName)) {
            visibleNonIntrusiveNudgePositions[currentActivityName]?.add(position)
        } else {
            visibleNonIntrusiveNudgePositions[currentActivityName] = ArrayUtils.mutableSetOf(position)
        }
    }

    override fun onAppBackground(context: Context) {
        Logger.print(message = InAppLogMessage2.onAppBackgroundLog)
        // Lazily creates the shared handler before clearing its last shown data.
        val handler = ConfigurationChangeHandler.instance
            ?: synchronized(ConfigurationChangeHandler::class.java) {
                val created = ConfigurationChangeHandler.instance ?: ConfigurationChangeHandler()
                ConfigurationChangeHandler.instance = created
                created
            }
        // Forgets the last shown activity, orientation, payload and view.
        val shownData = handler.lastShownData as LastShownData
        shownData.activityName = null
        shownData.screenOrientation = -1
        shownData.campaignPayload = null
        shownData.campaignView = null
        resetScreenData()
        // Each controller has its own try, so one failure is logged with id 17 and the rest are
        // still reset.
        AnalyticsRegistrar.controllers.values.forEach { controller ->
            val sdkInstance = controller.sdkInstance
            try {
                sdkInstance.logger.print(message = InAppLogMessage2(controller, 16))
                // Clears pending tasks and session state before shutting the executor down; the
                // upload then goes through the task handler, not that executor.
                controller.cancelPendingTasks()
                val cache = AnalyticsRegistrar.getCacheForInstance(sdkInstance)
                cache.pendingEvents.clear()
                cache.isProcessing = false
                cache.shownInSession.clear()
                controller.executorService?.shutdown()
                sdkInstance.taskHandler.execute(
                    TaskJob("INAPP_UPLOAD_STATS_TASK", true, StatsUploadTask(context, sdkInstance))
                )
            } catch (e: Throwable) {
                sdkInstance.logger.print(1, e, InAppLogMessage2(controller, 17))
            }
        }
    }
}
