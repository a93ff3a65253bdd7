/*
 * Carries optional string options and an optional version, each defaulting to null.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GenderData(
  @Json(name = "options")
  public val options: List<String>? = null,
  @Json(name = "version")
  public val version: Int? = null,
)
