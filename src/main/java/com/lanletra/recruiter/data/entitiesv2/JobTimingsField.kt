/*
 * Carries one required visible flag, read from and written to the JSON key visible.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTimingsField (
    @Json(name = "visible") val visible: Boolean
) : Serializable
