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

    companion object {
        @Volatile
        @JvmStatic
        var instance: EventLogConfig? = null
    }
}
