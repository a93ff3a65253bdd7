/*
 * Holds a WhatsApp opt-in flag and an id, defaulting to true and 1 when a key is missing from the
 * JSON.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "whatsapp_opt_in")
    val whatsAppOptIn: Boolean? = true,
    @Json(name = "id")
    val id: Int? = 1
) : Serializable
