/*
 * Serializable wrapper for the "fields" JSON array of JdEditable entries; it is null when the key
 * is absent.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JdFieldData(
    @Json(name = "fields")
    val fields: List<JdEditable>? = null
): Serializable
