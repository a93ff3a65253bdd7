/*
 * Holds an optional list of Perk options and an optional version, both null when absent from JSON.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.data.entitiesv2.Perk
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerkData(
    @Json(name = "options") val options: List<Perk>? = null,
    @Json(name = "version") val version: Int? = null
)
