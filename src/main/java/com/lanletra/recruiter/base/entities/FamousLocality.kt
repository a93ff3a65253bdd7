/*
 * Holds a required locality id plus an optional label and SpecificFamousLocation list that default
 * to null, mapped to JSON keys and marked Serializable.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.NonNull
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FamousLocality(
  @Json(name = "id") @NonNull val id: Int,
  @Json(name = "label") val label: String? = null,
  @Json(
      name = "famous_locations") val specificFamousLocation: List<SpecificFamousLocation>? = null
) : Serializable {}
