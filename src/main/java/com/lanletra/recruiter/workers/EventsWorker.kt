/*
 * Uploads locally stored analytics events to the server from a background coroutine, grouped by
 * event name and sent in batches of at most 30. Each batch is deleted from the event database only
 * after its request returns, so a failure leaves it and every later batch stored for another run.
 * The database's isSyncing flag stops a second run from uploading at the same time and is cleared
 * in finally whatever the outcome. The work always reports success, including when an upload
 * throws.
 */
package com.lanletra.recruiter.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanletra.recruiter.LanleTraRecruiterApplication
import database.EventDatabase
import app.ui.text.logDebug
import network.ApiInterface
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class EventsWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Filled by the init block through the application's component before doWork runs.
     */
    @Inject
    lateinit var apiInterface: ApiInterface

    /**
     * The context must be LanleTraRecruiterApplication, otherwise this cast throws.
     */
    init {
        (appContext as LanleTraRecruiterApplication).appComponent.inject(this)
    }


    override suspend fun doWork(): Result {
        when (inputData.getString("EVENT_FROM")) {
            "EVENT_ONE_TIME_TASK" -> {

            }
            "EVENT_PERIODIC_TASK" -> {

            }
        }

        val database = EventDatabase.getInstance(appContext.applicationContext)

        // Another run is already uploading the stored events
        if (database.isSyncing) {
            // Reported as success, so this run is not retried; its events stay stored for the
            // running upload or a later one.
            return Result.success()
        }
        try {
            database.isSyncing = true
            val events = database.getAllEvents()
            if (events.isEmpty()) {
                // The finally block still clears isSyncing on this early return.
                return Result.success()
            }
            logDebug("EventsWorker event batch data start")
            // Names keep first-seen order: events A, B, A yield A then B, and A's group holds both
            // A events.
            events.distinctBy { it.eventName }.map { it.eventName }.forEach { eventName ->
                val eventsByName = events.filter { it.eventName == eventName }
                // For 65 events of one name this makes three requests, of 30, 30 and 5 events.
                eventsByName.chunked(30).forEach {
                    val finalEvents = JSONArray()
                    it.forEach {
                        val event = JSONObject().apply {
                            put("event_category", it.category)
                            put("event_type", it.type)
                            put("user_type", it.userType)
                            put("event_status", it.status)
                            put("source", it.source)
                            put("app_version", it.appVersion)
                            put("createdAt", it.createdAt)
                            put("updatedAt", it.createdAt)
                            val eventInfo = JSONObject()
                            it.info?.keys?.forEach { key ->
                                // Values holding JSON text are sent as nested objects or arrays
                                val string = it.info?.get(key).toString()
                                // Text that starts with { or [ but is not valid JSON throws here,
                                // which ends the whole run through the catch below.
                                if (string.startsWith("{")) eventInfo.put(
                                    key,
                                    JSONObject(string)
                                ) else if (string.startsWith("[")) eventInfo.put(
                                    key,
                                    JSONArray(string)
                                ) else eventInfo.put(key, string)
                            }
                            // The info object goes out as JSON text inside the event, not as a
                            // nested object.
                            put("event_info", eventInfo.toString())
                        }
                        finalEvents.put(event)
                    }
                    // If this call throws, this chunk and later chunks are not deleted. Those events
                    // stay stored for a later run.
                    apiInterface.sendEvents(
                        eventName,
                        finalEvents.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                    )
                    // Removes only the stored events of the chunk just sent
                    it.forEach { sentEvent ->
                        database.eventDao.delete(sentEvent.id)
                    }
                }

            }
            logDebug("EventsWorker event batch data success")
        } catch (e: Exception) {
            // The error is only printed; the run still returns success, so no retry is requested.
            e.printStackTrace()
        } finally {
            database.isSyncing = false
        }
        return Result.success()
    }

}
