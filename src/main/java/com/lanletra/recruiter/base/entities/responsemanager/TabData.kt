/*
 * Model of a JSON object whose "options" array becomes the tabs list and whose "type" string
 * becomes type, both defaulting to null.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanletra.recruiter.data.entities.responsemanager.Tab

@JsonClass(generateAdapter = true)
data class TabData(

    @Json(name = "options")
    val tabs: List<Tab>? = null,
    @Json(name = "type") val type: String? = null
)
