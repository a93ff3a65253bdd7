/*
 * Holds a job id, a status string, a refresh flag and two dates read from JSON. Every property is
 * nullable with a default, so an empty JSON object still builds an instance.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DuplicateJobId(
   @Json(name = "job_id")
   val jobId: Long? = null,

   @Json(name = "posted_on")
   val postedOn: Date? = null,

   @Json(name = "job_status")
   val prevJobStatus: String? = "UNDER_REVIEW",

   @Json(name = "is_refreshable")
   val isRefreshable: Boolean? = null,

   @Json(name = "refreshed_on")
   val refreshedOn: Date? = null
)
