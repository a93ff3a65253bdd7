package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import moshi.Json
import moshi.JsonClass

/**
 * visible is required and has no default, while options defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
data class IndustryField(
  @Json(name = "visible") val visible: Boolean,
  @Json(name = "options") val options: List<IdLabelObject>? = null
) : Serializable
