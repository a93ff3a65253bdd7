/*
 * Holds an optional numeric id and text label that can be serialized.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IdLabelObject(@Json(name = "id")
    val id: Int? = null,
    @Json(name = "label")
    val label: String? = null) : Serializable {
  /**
   * Prints only the label, so a null label gives the text "null".
   */
  override fun toString(): String = label.toString()
}
