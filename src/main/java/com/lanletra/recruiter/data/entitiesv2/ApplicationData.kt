/*
 * Groups applicant lists under three JSON keys; a list missing from the JSON stays null rather
 * than empty.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationData (
    @Json(name = "applies_calls")
    val appliesCall: List<ApplicantData>? = null,
    @Json(name = "contacted")
    val contacted: List<ApplicantData>? = null,
    @Json(name = "recommended")
    val recommended: List<ApplicantData>? = null,
) : Serializable
