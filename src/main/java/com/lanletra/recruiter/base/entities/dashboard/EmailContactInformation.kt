/*
 * Holds contact details for an email or call prompt, read from JSON through Moshi and Serializable
 * so it can go through Java serialization.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Defaults apply only to absent keys; a key sent as null yields null, even where the default is
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class EmailContactInformation(
    @Json(name = "to")
    val recipientEmail: String? = "sales@company.example",

    @Json(name = "cc")
    val ccEmail: String? = "cc@company.example",

    @Json(name = "subject")
    val subject: String? = "Intent for paid job",

    @Json(name = "body")
    val emailBody: String? = null,

    @Json(name = "call_cta_text")
    val callCtaText: String? = null,

    @Json(name = "email_cta_text")
    val emailCtaText: String? = null,

    @Json(name = "contact_number")
    val contactNumber: String? = null,

    @Json(name = "formatted_contact_number")
    val formattedContactNumber: String? = null,

    @Json(name = "is_restricted_hour")
    val isRestrictedHour: Boolean? = false,
): Serializable
