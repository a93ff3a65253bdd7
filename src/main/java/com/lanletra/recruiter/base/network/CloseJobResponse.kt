/*
 * Holds the optional texts, image type and two flags of a close-job reply, mapped from snake_case
 * JSON keys, with every property defaulting to null.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloseJobResponse(
    @Json(name = "h3_text")
    val h3Text: String? = null,
    @Json(name = "img_type")
    val imgType: String? = null,
    @Json(name = "h1_text")
    val h1Text: String? = null,
    @Json(name = "h2_text")
    val h2Text: String? = null,
    @Json(name = "show_refer_button")
    val showReferButton: Boolean? = null,
    @Json(name = "show_need_help")
    val showNeedHelp: Boolean? = null
)
