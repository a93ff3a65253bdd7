package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Each missing status key yields 0. The class is marked for both kotlinx and java.io
 * serialization.
 */
@kotlinx.serialization.Serializable
@JsonClass(generateAdapter = true)
data class JobCounts(
  @Json(name = "ENABLED") val enabled: Int = 0,

  @Json(name = "DISABLED") val disabled: Int = 0,

  @Json(name = "EXPIRED") val expired: Int = 0,

  @Json(name = "WITHDRAWN") val withdrawn: Int = 0,

  @Json(name = "UNDER_REVIEW") val under_review: Int = 0

) : Serializable{
  companion object
}
