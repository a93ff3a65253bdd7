/*
 * Holds the tab options and a type string for applicant results; both are optional.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabData(
    @Json(name = "options") val tabs: List<Tab>? = null,
    @Json(name = "type") val type: String? = null

)
