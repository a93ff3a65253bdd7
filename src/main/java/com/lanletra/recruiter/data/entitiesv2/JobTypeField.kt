/*
 * Holds a required visibility flag and an optional list of string job type options.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobTypeField(

    @Json(name = "visible")
    val visible: Boolean,

    @Json(name = "options")
    val options: List<String>? = null
) : Serializable
