/*
 * Moshi-mapped settings object holding one optional flag read from show_reco_before_document.
 */
package com.lanletra.recruiter.data.entities.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "show_reco_before_document")
    val showRecoBeforeDocument: Boolean? = null
)
