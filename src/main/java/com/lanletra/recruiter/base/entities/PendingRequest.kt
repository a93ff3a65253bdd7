package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class PendingRequest(
    @Json(name = "subTitle")
    val subTitle: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "status")
    val status: String? = null
) {
    companion object
}
