/*
 * Mutable Moshi-mapped record with an id, a label and a nested SubOption list; only optionType is
 * non-null, and it defaults to "NONE" when absent.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Reason {
  @Json(name = "id")
  var id: Int? = null

  @Json(name = "label")
  var label: String? = null

  @Json(name = "sub_options")
  var subOptions: List<SubOption>? = null

  @Json(name = "option_type")
  var optionType: String = "NONE"
}
