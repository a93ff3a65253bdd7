/*
 * Holds a required visible flag and an optional list of Skill options, mapped to JSON keys of
 * those names.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.lanletra.recruiter.data.entities.Skill
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SkillsField(
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "options") val options: List<Skill>? = null
) : Serializable
