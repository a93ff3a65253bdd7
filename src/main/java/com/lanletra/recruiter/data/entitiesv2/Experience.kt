/*
 * Serializable Moshi model of one designation and company name; both are nullable with null
 * defaults, so either key may be missing.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Experience(
    @Json(name = "designation")
    val designation: String? = null,

    @Json(name = "company_name")
    val companyName: String? = null
) : Serializable
