/*
 * JSON payload of reject reasons and a version number; both fields default to null when absent.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecruiterRejectReasonData(
    @Json(name = "options")
    val options: List<RecruiterRejectReason>? = null,

    @Json(name = "version")
    val version: Int? = null
)
