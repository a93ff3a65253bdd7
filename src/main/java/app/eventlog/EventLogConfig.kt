package app.eventlog

import eventlog.EventLoggerBuilder

/** The event logger's logger, named by its id (the splash rebuilds it for a new session). */
class LoggerOption(val id: String)

/**
 * The event-log settings in force, made from the Application's EventLoggerBuilder when it is built
 * ([instance]); remote config rebuilds it from its [builder], the splash swaps its logger.
 */
class EventLogConfig(@JvmField val builder: EventLoggerBuilder) {
    class Options(var logger: LoggerOption?)

    val options: Options = Options(LoggerOption(builder.identifier))

    /** Where the logger sends its events; login swaps [endPoint] for one with the new token. */
    class Settings(var endPoint: EndPoint?)

    val settings: Settings = Settings(builder.endPointConfig?.let { fixed ->
        EndPoint(EndPointConfig().apply {
            endPoint = fixed.endPoint
            method = fixed.method
            headers.putAll(fixed.headers)
        })
    })

    companion object {
        @Volatile
        @JvmStatic
        var instance: EventLogConfig? = null
    }
}
