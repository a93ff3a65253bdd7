/*
 * Tracks the user's analytics session and decides, on the first activity start processed while the
 * SDK is enabled, whether to keep, retag or replace it. At construction it reads the saved session
 * JSON from the "user_session" preference. onActivityStart then computes a traffic source from the
 * activity's uri or extras and passes it to updateSessionIfRequired. That method either fills an
 * empty source on a session started within 3 seconds, or calls
 * batchPreviousDataAndCreateNewSession when there is no session, it has expired or its source
 * changed; that call batches pending data, resets the session controller and stores a fresh
 * session. The appOpenProcessed flag and the lock are the shared state: the flag allows one pass
 * per handler, and the lock guards replacement of currentSession.
 */
package analytics.session

import analytics.model.AnalyticsSession
import analytics.model.AnalyticsSource
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.banner2.RichPushUtils
import app.bridge.ConnectionMonitor
import app.dashboard3.CheckoutKt
import app.logs.CloseJobDialogFragment
import app.logs.StyleValue
import app.messaging.logs.MixedLogMessages
import app.push3.PushHelperUtils
import core.utils.DateTimeUtils
import logging.Logger
import push.config.SdkInstance
import sdk.core.InstanceRegistry
import storage.StorageBundle
import java.util.Date
import java.util.UUID
import org.json.JSONObject

internal class AnalyticsSessionHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    /**
     * Read and written by onActivityStart outside the lock; once true, every later start sets up
     * the SDK and returns before any session handling.
     */
    private var appOpenProcessed = false

    private val lock = Any()

    /**
     * Restored once, at construction. A missing or blank preference leaves it null, and malformed
     * JSON is logged and also leaves it null, so the next update creates a new session.
     */
    private var currentSession: AnalyticsSession? = run {
        val savedSessionJson = (InstanceRegistry.getRepository(context, sdkInstance).localRepository.dataAccessor as StorageBundle)
            .preferences.getString("user_session", null)

        var session: AnalyticsSession? = null
        if (savedSessionJson != null) {
            try {
                if (!savedSessionJson.isBlank()) {
                    val obj = JSONObject(savedSessionJson)

                    session = AnalyticsSession(
                        sessionId = obj.getString("session_id"),
                        startTime = obj.getString("start_time"),
                        source = CheckoutKt.parseAnalyticsSource(obj),
                        lastInteractionTime = obj.getLong("last_interaction_time")
                    )
                }
            } catch (e: Exception) {
                Logger.log(1, e, StaticLogMessage.USER_SESSION_FROM_JSON_STRING)
            }
        }

        session
    }

    fun onActivityStart(activityMeta: ConnectionMonitor) {
        sdkInstance.logger.log(message = MixedLogMessages(3, this@AnalyticsSessionHandler, activityMeta))

        this@AnalyticsSessionHandler.currentSession?.let {
            sdkInstance.logger.log { "Core_AnalyticsHandler onActivityStart() : Existing session: ${this@AnalyticsSessionHandler.currentSession}" }
        }

        val ctx = context

        // When the SDK is disabled, nothing is set up and appOpenProcessed stays false, so a later
        // start tries again.
        if (!RichPushUtils.isSdkEnabled(ctx, sdkInstance)) return

        RichPushUtils.setupSdk(ctx, sdkInstance)

        if (appOpenProcessed) {
            sdkInstance.logger.log { "Core_AnalyticsHandler onActivityStart() : App Open already processed." }
            return
        }

        try {
            sdkInstance.logger.log { "Core_AnalyticsHandler updateUserSessionIfRequired() : " }

            val sourceIdentifiers = sdkInstance.config.analyticsConfig.sourceIdentifiers as HashSet<String>

            // A non-empty source from the uri takes precedence over one from the extras
            var source: AnalyticsSource? = null
            val uri = activityMeta.uri as Uri?
            if (uri != null) {
                val uriSource = AnalyticsParser.sourceFromUri(uri, sourceIdentifiers)
                if (!PushHelperUtils.isEmptyCampaignPayload(uriSource)) source = uriSource
            }
            if (source == null) {
                val bundle = activityMeta.extras as Bundle?
                if (bundle != null) {
                    val bundleSource = AnalyticsParser.sourceFromExtras(bundle, sourceIdentifiers)
                    if (!PushHelperUtils.isEmptyCampaignPayload(bundleSource)) source = bundleSource
                }
            }
            if (source == null) {
                // Ensures a non-null source reaches updateSessionIfRequired even when neither the
                // uri nor the extras gave a non-empty one.
                source = AnalyticsSource().apply { extras = HashMap() }
            }

            sdkInstance.logger.log { "Core_AnalyticsHandler updateUserSessionIfRequired() : Computed Source: $source" }

            updateSessionIfRequired(ctx, source)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "Core_AnalyticsHandler updateUserSessionIfRequired() : " }
        }

        // Set even when the try block caught an exception, so a failed source computation is not
        // retried by later starts.
        appOpenProcessed = true
    }

    private fun updateSessionIfRequired(context: Context, source: AnalyticsSource?) {
        synchronized(lock) {
            sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : New source: $source" }

            this@AnalyticsSessionHandler.currentSession?.let {
                sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : Current Session: ${this@AnalyticsSessionHandler.currentSession}" }

                val session = this@AnalyticsSessionHandler.currentSession
                // Example: a start time 3900 ms ago integer-divides to 3 and still qualifies; 4000
                // ms ago gives 4 and falls through to the expiry check.
                val currentTimeMillis = System.currentTimeMillis()

                // A saved session without a source takes the new source if it started at most 3 seconds ago
                if (
                    session != null &&
                    PushHelperUtils.isEmptyCampaignPayload(session.source)
                    && (currentTimeMillis - core.utils.DateTimeUtils.parse(session.startTime).time) / 1000 <= 3
                ) {
                    sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : updating traffic source" }

                    // Only the source is replaced here; sessionId, startTime and
                    // lastInteractionTime stay, and no storeUserSession call is made on this path.
                    this@AnalyticsSessionHandler.currentSession?.source = source
                    sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : Updated Session: ${this@AnalyticsSessionHandler.currentSession}" }
                    return
                }

                sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : Cannot update existing session, will create new session if required." }

                // Example: a lastInteractionTime of 1,000,000 ms and a timeout of 1,800,000 give
                // an expiry of 2,800,000, so a current time of 2,800,001 counts as expired; a null
                // session counts as 0 plus the timeout.
                val sessionExpiryTime = (session?.lastInteractionTime ?: 0L) + sdkInstance.config.analyticsConfig.sessionTimeout

                if (sessionExpiryTime < System.currentTimeMillis()) {
                    sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : Previous session expired, creating a new one." }

                    batchPreviousDataAndCreateNewSession(context, source)
                    return
                }

                // Reached only for an unexpired session: a changed source still starts a new
                // session, while an unchanged one leaves the current session as it is.
                if (isSourceChanged(this@AnalyticsSessionHandler.currentSession?.source, source)) {
                    sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : Source changed, will create a new session" }

                    batchPreviousDataAndCreateNewSession(context, source)
                }
                return
            }

            sdkInstance.logger.log { "Core_AnalyticsHandler updateSessionIfRequired() : No saved session, creating a new session." }

            batchPreviousDataAndCreateNewSession(context, source)
        }
    }

    /**
     * Returns true only when the new source is non-empty and the existing one is either empty or
     * unequal by AnalyticsSource's equals; an empty new source never counts as a change.
     */
    private fun isSourceChanged(
        existingSource: AnalyticsSource?,
        newSource: AnalyticsSource?
    ): Boolean {
        when {
            PushHelperUtils.isEmptyCampaignPayload(existingSource)
                    && PushHelperUtils.isEmptyCampaignPayload(newSource) -> return false

            PushHelperUtils.isEmptyCampaignPayload(existingSource)
                    && !PushHelperUtils.isEmptyCampaignPayload(newSource) -> return true

            !PushHelperUtils.isEmptyCampaignPayload(existingSource)
                    && PushHelperUtils.isEmptyCampaignPayload(newSource) -> return false

            !PushHelperUtils.isEmptyCampaignPayload(existingSource)
                    && !PushHelperUtils.isEmptyCampaignPayload(newSource) -> {
                if (existingSource != newSource) return true
            }
        }

        return false
    }

    private fun batchPreviousDataAndCreateNewSession(context: Context, source: AnalyticsSource?) {
        // The JVM lets the same thread re-enter this lock, so calling this from inside
        // updateSessionIfRequired's synchronized block does not deadlock.
        synchronized(lock) {
            sdkInstance.logger.log { "Core_AnalyticsHandler batchPreviousDataAndCreateNewSession() : Will batch data and create a new session." }

            val ctx = context

            // Data is batched and the session controller reset before currentSession is replaced,
            // so both steps run while the previous session is still current.
            StyleValue.batchData(ctx, sdkInstance)

            sdkInstance.logger.log(message = CloseJobDialogFragment.LOG_MESSAGE)

            InstanceRegistry.getSessionController(sdkInstance).onSessionReset(ctx)

            createAndPersistNewSession(ctx, source)
        }
    }

    /**
     * Called only under the lock from batchPreviousDataAndCreateNewSession. The formatted start
     * time and lastInteractionTime come from the same millisecond reading, so they agree.
     */
    private fun createAndPersistNewSession(context: Context, source: AnalyticsSource?) {
        val currentTimeMillis = System.currentTimeMillis()

        val sessionId = UUID.randomUUID().toString()
        val startTime = core.utils.DateTimeUtils.format(Date().apply { time = currentTimeMillis })
        currentSession = AnalyticsSession(sessionId, startTime, source, currentTimeMillis)

        sdkInstance.logger.log { "Core_AnalyticsHandler createAndPersistNewSession() : $currentSession" }

        // Persists the new session through the repository; the let only handles nullability,
        // because currentSession was assigned just above.
        currentSession?.let { InstanceRegistry.getRepository(context, sdkInstance).storeUserSession(it) }
    }
}
