/*
 * Holds one job role as read from JSON, mapping snake_case keys such as user_id and launch_only
 * onto nullable properties that default to null when absent.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobRoles(
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "helptext")
    val helptext: String? = null,
    @Json(name = "timeline")
    val timeline: Int? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "launch_only")
    val launchOnly: Boolean? = null
) : Serializable
