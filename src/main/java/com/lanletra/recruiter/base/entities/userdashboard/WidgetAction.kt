/*
 * Holds a widget action's label, type, target and enabled flag under same-named JSON keys; it is
 * Serializable, and a missing enabled defaults to true while the other fields default to null.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WidgetAction(
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "target")
    val target: String? = null,
    @Json(name = "enabled")
    val enabled: Boolean? = true
) : Serializable
