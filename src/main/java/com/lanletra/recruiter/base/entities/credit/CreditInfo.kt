/*
 * A serializable credit entry of id, name and value; each has a default, so any JSON key may be
 * absent.
 */
package com.lanletra.recruiter.base.entities.credit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CreditInfo(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "name") val name: String = "",
    @Json(name = "value") val value: String = "",
): Serializable
