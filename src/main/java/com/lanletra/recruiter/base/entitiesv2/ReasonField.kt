/*
 * Serializable JSON model holding one required visibility flag for a reason field.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReasonField(
    @Json(name = "visible")
    val visible: Boolean
) : Serializable
