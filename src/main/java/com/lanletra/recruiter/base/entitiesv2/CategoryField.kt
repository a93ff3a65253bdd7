/*
 * Serializable Moshi model that pairs a required visible flag with an optional list of Category
 * options, null by default.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.Category
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryField(
        @Json(name = "visible") val visible: Boolean,
        @Json(name = "options") val options: List<Category>? = null
) : Serializable
