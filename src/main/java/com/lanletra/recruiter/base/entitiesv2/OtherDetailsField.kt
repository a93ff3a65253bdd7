/*
 * Holds one required boolean that the JSON key "visible" supplies.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OtherDetailsField(
    @Json(name = "visible") val visible: Boolean,
) : Serializable
