/*
 * Holds the gender option strings with a version number, each nullable and defaulting to null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
public data class GenderData(
  @Json(name = "options")
  public val options: List<String>? = null,
  @Json(name = "version")
  public val version: Int? = null,
)
