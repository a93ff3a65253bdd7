/*
 * Model of a JSON object whose "options" array becomes subTabs and whose "type" string becomes
 * type, both null when absent.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanletra.recruiter.data.entities.responsemanager.SubTab

@JsonClass(generateAdapter = true)
data class SubTabData(

    @Json(name = "options") val subTabs: List<SubTab?>? = null,
    @Json(name = "type") val type: String? = null
)
