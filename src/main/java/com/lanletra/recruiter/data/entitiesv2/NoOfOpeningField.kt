/*
 * Carries only a visibility flag, bound to the JSON key "visible".
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoOfOpeningField(@Json(name = "visible") val visible: Boolean) : Serializable
