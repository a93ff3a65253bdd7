/*
 * Data holder for a single required visibility flag, read from JSON key "visible".
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContractField(
    @Json(name = "visible")
    val visible: Boolean,
) : Serializable
