/*
 * Carries a list of Category options and an optional version number; both default to null.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.base.entities.Category

@JsonClass(generateAdapter = true)
data class CategoryData(
    @Json(name = "options") val options: List<Category>? = null,
    @Json(name = "version") val version: Int? = null
)
