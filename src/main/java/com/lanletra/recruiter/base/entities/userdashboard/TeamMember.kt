/*
 * Holds one team member or request entry from the dashboard JSON, with all seven fields nullable
 * and null by default. Only recruiterId is read from a differently named key, "recruiter_id".
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TeamMember(
    @Json(name = "recruiter_id") val recruiterId: Long? = null,
    @Json(name = "recruiterName") val recruiterName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "designation") val designation: String? = null,
    @Json(name = "requestId") val requestId: String? = null,
    @Json(name = "requestType") val requestType: String? = null,
    @Json(name = "status") val status: String? = null
) : Serializable
