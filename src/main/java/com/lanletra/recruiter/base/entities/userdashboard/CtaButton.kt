/*
 * Describes a call-to-action button by four optional strings (variant, label, icon and position),
 * each null by default and read through a generated Moshi adapter.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CtaButton(
    @Json(name = "variant")
    val variant: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "position")
    val position: String? = null
): Serializable
