/*
 * Holds one required visibility flag from JSON, with no default value.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AmountField(
    @Json(name = "visible")
    val visible: Boolean
) : Serializable
