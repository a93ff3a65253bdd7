/*
 * Holds theme settings: gradient and text color strings plus nested ButtonStyle and AppGradient
 * objects, all optional and null by default, serialized through a Moshi-generated adapter.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Theme(
    @Json(name = "gradient") val gradient: String? = null,
    @Json(name = "buttonStyle") val buttonStyle: ButtonStyle? = null,
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "appGradient") val appGradient: AppGradient? = null
) : Serializable
