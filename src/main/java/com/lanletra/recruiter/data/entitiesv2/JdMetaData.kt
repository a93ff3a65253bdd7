/*
 * Holds a label and an integer id, mapped from the JSON keys "label" and "id", both required and
 * non-null.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JdMetaData(
    @Json(name = "label")
    val label: String,
    @Json(name = "id")
    val id: Int
) : Serializable
