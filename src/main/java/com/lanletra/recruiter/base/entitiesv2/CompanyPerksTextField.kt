/*
 * Holds one required flag, read from and written to the JSON key "visible", and is
 * Java-serializable.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompanyPerksTextField(
    @Json(name = "visible")
    val visible: Boolean
) : Serializable
