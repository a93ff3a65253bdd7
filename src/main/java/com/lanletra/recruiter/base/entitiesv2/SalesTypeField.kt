/*
 * Holds a required visible flag and an optional list of sales type options, read from the JSON
 * keys visible and options.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SalesTypeField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") val options: List<SaleTypeData>? = null
) : Serializable {

}
