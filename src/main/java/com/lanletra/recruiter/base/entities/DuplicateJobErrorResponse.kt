/*
 * Holds a JSON body with a required Int status, an optional error string and an optional
 * DetailsJob.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DuplicateJobErrorResponse(
      @Json(name = "status")
      val status: Int,

      @Json(name = "error")
      val error: String? = null,

      @Json(name = "details")
      val details: DetailsJob? = null
)
