/*
 * Holds optional dashboard styling: three strings and an AppGradient, each defaulting to null,
 * read and written by a Moshi-generated adapter.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Styling(
    @Json(name = "subtitleClass") val subtitleClass: String? = null,
    @Json(name = "backgroundStyle") val backgroundStyle: String? = null,
    @Json(name = "titleClass") val titleClass: String? = null,
    @Json(name = "appGradient") val appGradient: AppGradient? = null
) : Serializable
