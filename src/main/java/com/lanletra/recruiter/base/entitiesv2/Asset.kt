/*
 * A serializable asset record with optional id, label and type, each defaulting to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Asset(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "asset_type")
    val assetType: String? = null
) : Serializable {
    /**
     * Yields the label, or "null" when the label is absent.
     */
    override fun toString(): String {
        return label.toString()
    }
}
