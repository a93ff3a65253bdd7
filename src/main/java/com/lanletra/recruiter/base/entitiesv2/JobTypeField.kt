/*
 * Holds a required visible flag and optional string options, and Moshi generates its JSON adapter.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobTypeField(
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "options")
    val options: List<String>? = null
): Serializable
