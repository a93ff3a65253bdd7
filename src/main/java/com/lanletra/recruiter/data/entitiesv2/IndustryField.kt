/*
 * Holds a required visibility flag and an optional list of id/label options, null when absent.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndustryField(
  @Json(name = "visible") val visible: Boolean,
  @Json(name = "options") val options: List<IdLabelObject>? = null
) : Serializable
