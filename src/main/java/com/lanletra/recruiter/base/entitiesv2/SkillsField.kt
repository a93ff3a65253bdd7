/*
 * Holds one required flag, read from the JSON key visible, with no default.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SkillsField(
    @Json(name = "visible") val visible: Boolean
) : Serializable
