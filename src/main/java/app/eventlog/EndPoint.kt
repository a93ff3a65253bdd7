package app.eventlog

/** The event log's endpoint settings as they are built up: URL, method and request headers. */
typealias EndPointConfig = eventlog.EndPointConfigBuilder

/**
 * The endpoint the event logger sends to. After login, LoginEventHandler takes its [config], adds
 * the new authorization header (LoginUiCallbacks kind 0) and puts a new EndPoint in its place.
 */
class EndPoint(val config: EndPointConfig) {
    /** The endpoint fixed from its config's current values. */
    fun build(): eventlog.EndPointConfig = eventlog.EndPointConfig(config)
}
