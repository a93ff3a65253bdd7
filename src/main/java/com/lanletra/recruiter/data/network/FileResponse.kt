/*
 * Carries one uploaded file's link, thumbnail link, resume name and a profile completeness number.
 * It is Serializable, and its three string properties are mutable.
 */
package com.lanletra.recruiter.data.network

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileResponse(
    @Json(name = "url") var url: String? = null,
    @Json(name = "thumbnailUrl") var thumbnailUrl: String? = null,
    @Json(name = "resume_name") var resumeName: String? = null,
    @Json(name = "profile_completeness") val profileCompleteness: Int? = null
) : Serializable
