/*
 * Holds an optional id and an optional sales type label; its text form is just the label, or the
 * text null when the label is absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SaleTypeData(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "sales_type") val salesType: String? = null
) : Serializable {
    override fun toString(): String {
        return "$salesType"
    }
}
