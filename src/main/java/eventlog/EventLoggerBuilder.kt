package eventlog

import android.content.Context

/** HTTP methods an event-log endpoint can take. */
enum class HttpMethod {
    GET,
    POST,
}

/** Builds an event-log endpoint: its URL, method and request headers. */
class EndPointConfigBuilder {
    var endPoint: String = ""
    var method: HttpMethod = HttpMethod.POST
    val headers = LinkedHashMap<String, String>()

    fun addHeader(name: String, value: String) {
        headers[name] = value
    }
}

/** An event-log endpoint, fixed from its builder's values when it is created. */
class EndPointConfig(builder: EndPointConfigBuilder) {
    val endPoint: String = builder.endPoint
    val method: HttpMethod = builder.method
    val headers: Map<String, String> = LinkedHashMap(builder.headers)
}

/**
 * Settings of the event logger the Application sets up: identifier, endpoint, batch size,
 * whether it is on and which events it must not send. build() fixes them as the app's logger
 * settings.
 */
class EventLoggerBuilder(val context: Context) {
    var identifier: String = ""
    var endPointConfig: EndPointConfig? = null
    var batchSize: Int = 15
    var isEnabled: Boolean = false
    val restrictedEvents = ArrayList<String>()
    var block: () -> Unit = {}

    fun build(): EventLoggerBuilder {
        instance = this
        app.eventlog.EventLogConfig.instance = app.eventlog.EventLogConfig(this)
        // The logger itself: its store of events and the registry the 403 logout flushes.
        app.eventlog.EventLogConfigBuilder(context as com.lanletra.recruiter.LanleTraRecruiterApplication).also {
            it.batchSize = batchSize
            it.restrictedEvents.addAll(restrictedEvents)
        }.build()
        return this
    }

    companion object {
        @Volatile
        @JvmStatic
        var instance: EventLoggerBuilder? = null
    }
}
