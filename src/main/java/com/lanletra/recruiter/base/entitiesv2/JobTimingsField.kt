/*
 * Carries one required visible flag and implements Serializable so it can go through Java
 * serialization.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobTimingsField(
    @Json(name = "visible")
    val visible: Boolean
) : Serializable
