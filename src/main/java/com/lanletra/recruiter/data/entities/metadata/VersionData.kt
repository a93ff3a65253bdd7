/*
 * JSON wrapper carrying an optional list of Metadata entries under the key "options".
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionData(
    @Json(name = "options")
    val options: List<Metadata>? = null
)
