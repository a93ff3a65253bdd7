package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a video player element.
 */
@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "videoUrl")
    val videoUrl: String? = null,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,
    @Json(name = "autoPlay")
    val autoPlay: Boolean = false,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null
) : Serializable
