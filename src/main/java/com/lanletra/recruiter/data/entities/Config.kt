/*
 * Serializable JSON record holding a nullable WhatsApp opt-in flag, default true, and a nullable
 * id, default 1.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "whatsapp_opt_in")
    val whatsAppOptIn: Boolean? = true,
    @Json(name = "id")
    val id: Int? = 1
) : Serializable
