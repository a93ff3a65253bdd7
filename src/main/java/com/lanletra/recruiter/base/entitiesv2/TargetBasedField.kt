package com.lanletra.recruiter.base.entitiesv2

import moshi.Json
import moshi.JsonClass
import java.io.Serializable

/**
 * Serializable, so any field added here must also be serializable.
 */
@JsonClass(generateAdapter = true)
data class TargetBasedField(
    @Json(name = "visible")
    val visible: Boolean
) : Serializable
