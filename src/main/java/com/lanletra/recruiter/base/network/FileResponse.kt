/*
 * Carries a file's URL, thumbnail URL, resume name and profile completeness, all nullable;
 * implementing Serializable lets it go wherever java.io serialization is expected.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FileResponse(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,
    @Json(name = "resume_name")
    val resumeName: String? = null,
    @Json(name = "profile_completeness")
    val profileCompleteness: Int? = null
) : Serializable
