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
  /**
   * What the serialization plugin would generate for JobCountsSerializer: the values read, with the
   * mask of the elements read (bit n for element n); a count not read stays 0.
   */
  constructor(seen0: Int, enabled: Int, disabled: Int, expired: Int, withdrawn: Int, underReview: Int) : this(
    if ((seen0 and 1) != 0) enabled else 0,
    if ((seen0 and 2) != 0) disabled else 0,
    if ((seen0 and 4) != 0) expired else 0,
    if ((seen0 and 8) != 0) withdrawn else 0,
    if ((seen0 and 16) != 0) underReview else 0,
  )

  /** The UNDER_REVIEW count under the name JobCountsSerializer reads. */
  val underReview: Int
    get() = under_review

  companion object
}
