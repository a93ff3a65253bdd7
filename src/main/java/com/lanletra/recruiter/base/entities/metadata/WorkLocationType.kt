package com.lanletra.recruiter.base.entities.metadata

import Nf.Json
import Nf.JsonClass

/**
 * "id" and "label" are required. The JSON name "label" fills the property key.
 */
@JsonClass(generateAdapter = true)
data class WorkLocationType(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val key: String,
    @Json(name = "text")
    val text: String? = null
)
