/*
 * Pairs a code with a label, both taken from JSON keys of the same names; either may be absent
 * from the input, and then the declared default applies.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorObject(
        @Json(name = "code")
        val code: String = "",
        @Json(name = "label")
        val label: String = "",
)
