/*
 * Groups three optional lists of IrrelevantData read from the keys "applies_calls", "contacted"
 * and "recommended"; any absent key leaves its list null.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IrrelevantApplicationData(
  @Json(name = "applies_calls") val appliesCall: List<IrrelevantData>? = null,
  @Json(name = "contacted") val contacted: List<IrrelevantData>? = null,
  @Json(name = "recommended") val recommended: List<IrrelevantData>? = null
) : Serializable
