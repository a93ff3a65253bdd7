package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The media a banner carries; only a video for now.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "video") val video: Video? = null
) : Serializable
