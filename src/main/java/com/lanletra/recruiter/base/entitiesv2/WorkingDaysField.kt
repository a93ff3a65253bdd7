/*
 * Carries whether a working-days field is shown, plus its optional list of option strings, which
 * defaults to null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WorkingDaysField(
    @Json(name = "visible")
    val visible: Boolean,

    @Json(name = "options")
    val options: List<String>? = null
): Serializable
