/*
 * Holds a list of call-to-action options and a version number, both optional and null when absent.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.data.entities.CallToAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationData(
    @Json(name = "options")
    val options: List<CallToAction>? = null,
    @Json(name = "version")
    val version: Int? = null
)
