/*
 * Holds a single required visible flag that is read from JSON and is Serializable.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PlusIncentivesField(
    @Json(name = "visible") val visible: Boolean,
) : Serializable
