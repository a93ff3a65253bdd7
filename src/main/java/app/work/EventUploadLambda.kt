/*
 * Sends a batch of events to the configured log endpoint as one JSON array and reports whether the
 * server answered HTTP 200. The endpoint URL, method, headers and transaction tag are read through
 * the extensions at the bottom each time the call runs. Any exception turns into false instead of
 * propagating, whether from a malformed URL, a bad event payload or a network error.
 */
package app.work

import app.event.EventRecord
import app.eventlog.ComponentRegistry
import eventlog.EndPointConfig
import eventlog.EventLoggerBuilder
import eventlog.HttpMethod
import java.io.BufferedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class EventUploadLambda(
    private val events: List<EventRecord>
) {
    suspend fun invoke(): Boolean {
        return try {
            val provider = ComponentRegistry.instance?.config?.endpoint
            val calculatedLogUrl = provider?.url
            val url = URL(calculatedLogUrl ?: "")
            // The opener's result is cast to HttpURLConnection, so a connection of another kind
            // throws here and ends in false.
            val connection = withContext(Dispatchers.IO) {
                UrlConnectionOpener(url, null).invoke(this, null)
            } as HttpURLConnection
            val calculatedLogEndpoint = ComponentRegistry.instance?.config?.endpoint?.method
            // With no endpoint method configured, the request falls back to POST.
            connection.requestMethod = calculatedLogEndpoint?.value ?: "POST"
            connection.setRequestProperty("Content-Type","application/json")
            // Each request gets a new id: the configured tag, or EventLog when there is none,
            // joined by an underscore to a random UUID. Endpoint headers are applied after this,
            // so one with the same name replaces it or Content-Type.
            connection.setRequestProperty("X-TRANSACTION-ID", (ComponentRegistry.instance?.config?.tag ?: "EventLog") + "_" + UUID.randomUUID())
            (ComponentRegistry.instance?.config?.endpoint?.headers ?: emptyMap()).entries.forEach { entry->
                connection.setRequestProperty(entry.key,entry.value)
            }
            connection.doOutput = true
            try {
                BufferedOutputStream(connection.getOutputStream()).use { log ->
                    val jsona = JSONArray()
                    // Each record's eventData must itself be a JSON object string; one invalid
                    // payload throws and fails the whole batch.
                    events.forEach { jsona.put(JSONObject(it.eventData)) }
                    val data = jsona.toString()
                    log.write(data.toByteArray())
                    log.flush()
                }
                val responseCode = connection.getResponseCode()
                // Only 200 counts as success, so 201 or 204 also return false, and the flush then
                // keeps that chunk.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Read and discard the response body
                    val br = connection.getInputStream().bufferedReader()
                    while ((br.readLine()) != null) {
                    }
                    br.close()
                    true
                } else {
                   false
                }
            } finally {
                // Runs whether the write, the status read or the drain succeeds or throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
           false
        }
    }
}

// The event logger settings the Application builds (eventlog.EventLoggerBuilder), under the
// names this upload reads them by; the endpoint is the one in force (EventLogConfig's, renewed at login).
private val ComponentRegistry.config: EventLoggerBuilder? get() = EventLoggerBuilder.instance
/**
 * build() runs on each read, so every endpoint lookup in the upload gets a freshly built
 * EndPointConfig, and a null at any step leaves it null.
 */
private val EventLoggerBuilder.endpoint: EndPointConfig? get() = app.eventlog.EventLogConfig.instance?.settings?.endPoint?.build()
private val EventLoggerBuilder.tag: String get() = identifier
private val EndPointConfig.url: String get() = endPoint
/**
 * The name goes straight into requestMethod, which throws for any verb HttpURLConnection does not
 * support.
 */
private val HttpMethod.value: String get() = name
