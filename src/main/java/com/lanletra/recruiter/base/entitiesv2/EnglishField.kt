/*
 * Data holder for a required visibility flag and an optional list of IdLabelObject options that
 * defaults to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EnglishField(
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "options")
    val options: List<IdLabelObject>? = null,
) : Serializable
