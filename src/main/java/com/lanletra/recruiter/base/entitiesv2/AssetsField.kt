/*
 * A serializable field pairing a required visibility flag with an optional, null-defaulting list
 * of asset options.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AssetsField(
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "options")
    val options: List<Asset>? = null
) : Serializable
