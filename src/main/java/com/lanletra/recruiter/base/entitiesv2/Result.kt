/*
 * Serializable JSON model for an organisation entry with its id, logo, name and address, all of
 * them optional; logoUrl is typed Any?, so its JSON value type is not fixed.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Result(
  @Json(name = "organisation_id")
  val organisationId: Int? = null,
  @Json(name = "logo_url")
  val logoUrl: Any? = null,
  @Json(name = "company_name")
  val companyName: String? = null,
  @Json(name = "company_address")
  val companyAddress: String? = null
) : Serializable
