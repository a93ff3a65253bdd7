/*
 * Serializable holder for a single required visibility flag, read and written under the JSON name
 * "visible".
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyPerksTextField(@Json(name = "visible") val visible: Boolean): Serializable
