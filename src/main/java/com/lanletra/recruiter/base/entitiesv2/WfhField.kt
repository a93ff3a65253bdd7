/*
 * Carries whether a work-from-home field is shown; visible is required.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WfhField(
    @Json(name = "visible") val visible: Boolean,
): Serializable
