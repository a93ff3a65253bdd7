/*
 * Pairs an optional organisation id with a company name read from the "name" key.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyNamesResponse(
    @Json(name = "organisation_id")
    val organisationId: Long? = null,
    @Json(name = "name")
    val companyName: String? = null
)
