/*
 * Serializable value mapped to a JSON object with a required "visible" flag and an optional
 * "options" list of Category, null by default.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.lanletra.recruiter.data.entities.Category

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryField(@Json(name = "visible") val visible: Boolean,
                         @Json(name = "options") val options: List<Category>? = null): Serializable
