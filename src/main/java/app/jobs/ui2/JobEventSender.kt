package app.jobs.ui2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/**
 * Sends app events to Facebook through the SDK's [AppEventsLogger]; a null [applicationId] uses the
 * one in the app's manifest.
 */
class JobEventSender(context: Context, applicationId: String?) {
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context, applicationId)

    /** Logs [eventName] with [params] (null sends the event without parameters). */
    fun sendFBEvent(params: Bundle?, eventName: String) {
        logger.logEvent(eventName, params)
    }
}
