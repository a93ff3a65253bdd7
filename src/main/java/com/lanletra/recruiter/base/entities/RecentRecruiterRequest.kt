package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@kotlinx.serialization.Serializable
data class RecentRecruiterRequest(@Json(name = "id")
                                  val id: Long? = null,
                                  @Json(name = "recruiter_id")
                                  val recruiterId: String? = null,
                                  @Json(name = "status")
                                  val status: String? = null,
                                  @Json(name = "request_type")
                                  val requestType: String? = null,
                                  @Json(name = "rejection_request_shown")
                                  val rejectionRequestShown: Int? = null,
                                  @Json(name = "teamIdDetails")
                                  val teamIdDetails: TeamIdDetails? = null) : Serializable
