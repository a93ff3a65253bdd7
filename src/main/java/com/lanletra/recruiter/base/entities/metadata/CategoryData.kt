package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Json as h_2
import com.squareup.moshi.JsonClass as l_2
import com.lanletra.recruiter.base.entities.Category

/**
 * Both fields default to null, so an empty object yields CategoryData(null, null).
 */
@l_2(generateAdapter = true)
data class CategoryData(
    @h_2(name = "options") val options: List<Category>? = null,
    @h_2(name = "version") val version: Int? = null
)
