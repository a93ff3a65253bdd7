package utils

import time.TimeUtils

/** Seconds since the epoch, as the SDK stores times. */
fun currentSeconds(): Long = TimeUtils.currentSeconds()

/** The current time as ISO-8601 text (UTC). */
fun currentIsoTime(): String = TimeUtils.currentISOTime()
