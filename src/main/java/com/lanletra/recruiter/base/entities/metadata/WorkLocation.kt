package com.lanletra.recruiter.base.entities.metadata

import Nf.Json
import Nf.JsonClass

/**
 * An absent "version" becomes 0, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class WorkLocation(
    @Json(name = "options")
    val options: List<WorkLocationType>? = null,
    @Json(name = "version")
    val version: Int? = 0
)
