/*
 * Room entity for the session_management table, also read and written by Moshi under snake_case
 * keys. sessionId is a primary key that is not generated, so callers must supply it. The counters
 * and times default to 0, and the end and total times may be null.
 */
package com.lanletra.recruiter.data.entitiesv2

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "session_management")
@JsonClass(generateAdapter = true)
data class SessionManagementInfo(
  @PrimaryKey(autoGenerate = false)
  @Json(name = "session_id")
  val sessionId: String,

  @Json(name = "session_count")
  var sessionCount: Int = 0,

  @Json(name = "session_resumed_count")
  var sessionResumedCount: Int = 0,

  @Json(name = "session_start_time")
  var sessionStartTime: Long = 0L,

  @Json(name = "session_end_time")
  var sessionEndTime: Long? = 0L,

  @Json(name = "session_total_time")
  var sessionTotalTime: Long? = 0L,
)
