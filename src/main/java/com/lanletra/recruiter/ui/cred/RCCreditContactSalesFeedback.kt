/*
 * Moshi model of the contact-sales details shown for credits.
 */
package com.lanletra.recruiter.ui.cred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property name reads the "title" key. Every field is a non-null String, so the generated
 * adapter fails when any key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class RCCreditContactSalesFeedback(
    @Json(
        name = "title"
    )
    val name: String,
    @Json(
        name = "subTitle"
    )
    val subTitle: String,
    @Json(
        name = "contactNumber"
    )
    val contactNumber: String,
    @Json(
        name = "workingTime"
    )
    val workingTime: String,
    @Json(
        name = "email"
    )
    val email: String
)
