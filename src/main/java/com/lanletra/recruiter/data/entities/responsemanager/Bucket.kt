/*
 * Holds one selectable bucket with a count, label, id and rank. Moshi reads and writes it under
 * snake_case wire names, and it is Serializable so it can be passed whole.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Bucket(@Json(name = "is_selected") val isSelected: Boolean? = null,
                  @Json(name = "count") val count: Int = 0,
                  @Json(name = "title") val label: String? = null,
                  @Json(name = "id") val id: String? = null,
                  @Json(name = "rank") val rank: Int? = null) : Serializable {

  /**
   * Builds an org.json object with the same wire keys as the Moshi mapping, so the label goes
   * under title. org.json removes a key whose value is null, so null fields are left out.
   */
  fun toJSON(): JSONObject {
    val json = JSONObject()
    json.put("id", id)
    json.put("title", label)
    json.put("rank", rank)
    json.put("count", 0)
    json.put("is_valid", false)
    json.put("is_selected", isSelected)
    return json
  }
}
