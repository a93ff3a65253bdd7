/*
 * Pairs an optional numeric id with an optional label, both null by default.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdLabelObject(
  @Json(name = "id") val id: Int? = null,
  @Json(name = "label") val label: String? = null
) : Serializable{
  /**
   * Shows only the label: IdLabelObject(3, "Sales") prints Sales, and a null label prints the text
   * null.
   */
  override fun toString(): String {
    return label.toString()
  }
}
