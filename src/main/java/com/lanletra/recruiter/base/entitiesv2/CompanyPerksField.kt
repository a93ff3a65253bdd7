/*
 * Holds a visibility flag and an optional perk list; its adapter requires visible and leaves
 * options null when the key is absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.data.entitiesv2.Perk
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompanyPerksField(@Json(name = "visible") val visible: Boolean,
                             @Json(name = "options") val options: List<Perk>? = null
): Serializable
