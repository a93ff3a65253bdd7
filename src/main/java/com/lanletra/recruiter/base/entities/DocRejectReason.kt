package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@kotlinx.serialization.Serializable
@JsonClass(generateAdapter = true)
data class DocRejectReason(
   @Json(name = "viewer_reason")
   val viewerReason: String? = null,

   @Json(name = "other_reason")
   val otherReason: String? = null
): Serializable {}
