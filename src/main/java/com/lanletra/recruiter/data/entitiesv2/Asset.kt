/*
 * Pairs an id with a label; printing an Asset shows only its label, and a null label gives the
 * text null.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Asset (
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "label")
    val label: String? = null
) : Serializable {
    override fun toString(): String = label.toString()
}
