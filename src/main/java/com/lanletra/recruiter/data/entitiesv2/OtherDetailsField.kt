/*
 * Carries only a visibility flag, taken from the JSON key "visible".
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OtherDetailsField(@Json(name = "visible") val visible: Boolean) : Serializable
