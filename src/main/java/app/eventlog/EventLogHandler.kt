package app.eventlog

/**
 * A handler an [EventLogConfigBuilder] may carry for the events it logs. Nothing in the app sets
 * one or calls it yet, so it declares no members.
 */
interface EventLogHandler
