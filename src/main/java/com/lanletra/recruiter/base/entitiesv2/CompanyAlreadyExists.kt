/*
 * A response holding an optional result and an enterprise flag; both default to null, so an empty
 * JSON object still deserializes.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompanyAlreadyExists(@Json(name = "result") val result: Result? = null,
                                @Json(name = "isPartOfEnterprise") val isPartOfEnterprise: Boolean? = null

): Serializable
