/*
 * Holds one fixed set of event-tracking policy values: sync and flush timing, batch size, event
 * and attribute block and allow lists, the tracking switch and the last sync time. The constructor
 * copies each argument into its read-only property once, with no checks or defaults.
 */
package config

class EventPolicyConfig {

  constructor(dataSyncInterval: Long, retentionPeriod: Long, maxBatchSize: Int, blackListedEvents: HashSet<String>, flushEvents: HashSet<String>, flushIntervalMillis: Long, gdprEvents: HashSet<String>, blockUniqueIdRegex: HashSet<String>, blackListedUserAttributes: HashSet<String>, isDataTrackingEnabled: Boolean, whitelistedEvents: HashSet<String>, lastSyncTime: Long) {
    this.dataSyncInterval = dataSyncInterval
    this.retentionPeriod = retentionPeriod
    this.maxBatchSize = maxBatchSize
    // The sets are stored as given, not copied, so later changes the caller makes to a set show
    // through this object.
    this.blackListedEvents = blackListedEvents
    this.flushEvents = flushEvents
    this.flushIntervalMillis = flushIntervalMillis
    this.gdprEvents = gdprEvents
    this.blockUniqueIdRegex = blockUniqueIdRegex
    this.blackListedUserAttributes = blackListedUserAttributes
    this.isDataTrackingEnabled = isDataTrackingEnabled
    this.whitelistedEvents = whitelistedEvents
    this.lastSyncTime = lastSyncTime
  }

  val dataSyncInterval: Long
  val retentionPeriod: Long
  val maxBatchSize: Int
  val blackListedEvents: HashSet<String>
  val flushEvents: HashSet<String>
  val flushIntervalMillis: Long
  val gdprEvents: HashSet<String>
  val blockUniqueIdRegex: HashSet<String>
  val blackListedUserAttributes: HashSet<String>
  val isDataTrackingEnabled: Boolean
  val whitelistedEvents: HashSet<String>
  val lastSyncTime: Long
}
