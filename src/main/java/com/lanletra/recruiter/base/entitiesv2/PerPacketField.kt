/*
 * Carries a single required visible flag, which is read from JSON and is also Serializable.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PerPacketField(
    @Json(name = "visible")
    val visible: Boolean
) : Serializable
