/*
 * Holds one tab with a required label, id and count and an optional selection flag; toJSON builds
 * an org.json object using the same keys as the Moshi mapping.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class Tab(
    @Json(name = "label")
    val label: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "count")
    var count: Int,
    @Json(name = "is_selected")
    var isSelected: Boolean? = null,
) {
    /** This function will serialize the corresponding fields into a json object
     */
    public fun toJSON() = JSONObject().apply {
        put("label", label)
        put("id", id)
        put("count", count)
        // org.json drops a key put with null, so is_selected is left out when unset.
        put("is_selected", isSelected)
    }
}
