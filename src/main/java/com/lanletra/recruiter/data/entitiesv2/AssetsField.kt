/*
 * Describes a visibility flag with an optional list of Asset options; visible has no default, so
 * every construction must supply it.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsField (
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "options")
    val options: List<Asset>? = null
) : Serializable
