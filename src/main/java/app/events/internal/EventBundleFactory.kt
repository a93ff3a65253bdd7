/*
 * Builds the Bundle sent for an app event request. It always holds the event name and app id. For
 * custom app events it also adds a JSON array of the events that pass the checksum and
 * implicit-event filters.
 */
package app.events.internal

import android.os.Bundle
import app.db.tasks.SdkUtils
import app.jobs.ui2.AppEvent
import app.core.AppServices
import org.json.JSONArray
import processing.EventProcessor
import settings.AppSettingsManager

object EventBundleFactory {
    val TAG: String = DocumentViewModel::class.java.simpleName
    /**
     * Returns null only for custom app events when no event survives filtering. Any other event
     * type gets a bundle with just the two keys.
     */
    fun createEventsBundle(
        eventType: AppEventType,
        applicationId: String,
        appEvents: List<AppEvent>,
    ): Bundle? {
        val eventBundle = Bundle()
        eventBundle.putString("event", eventType.eventName)
        eventBundle.putString("app_id", applicationId)
        if (AppEventType.CUSTOM_APP_EVENTS == eventType) {
            val eventsArr: JSONArray = JSONArray()
            val eventArrLocal =
                appEvents.toMutableList()
            // Processing works on a copy, so adding or removing entries leaves the caller's list
            // unchanged.
            EventProcessor.process(eventArrLocal)
            // Check if the flag implicitEnabled exists then fetch it to make decision if should log implicit events or not
            var shouldLogImplicitEvents = false
            // With no stored settings the flag stays false, so implicit events are dropped.
            AppSettingsManager.getAppSettings(applicationId, false)?.let {
                shouldLogImplicitEvents = it.implicitEnabled
            }
            for (event in eventArrLocal) {
                val checksum = event.checksum
                val jsonObject = event.jsonObject
                // An event with no checksum is accepted. Otherwise the MD5 hex of its JSON text
                // must equal the checksum.
                val isChecksumValid =
                    checksum == null ||
                    AppServices.md5Hex(jsonObject.toString()) == checksum
                if (isChecksumValid) {
                    if (event.isImplicit == false || (event.isImplicit == true && shouldLogImplicitEvents)) {
                        eventsArr.put(jsonObject)
                    }
                } else {
                    SdkUtils.logDebug(TAG, "Event with invalid checksum: $event")
                }
            }

            if (eventsArr.length() == 0) {
                return null
            }
            eventBundle.putString("custom_events", eventsArr.toString())
        }
        return eventBundle
    }
}
