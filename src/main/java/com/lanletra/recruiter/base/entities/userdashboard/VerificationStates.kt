package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Holds different verification states.
 */
@JsonClass(generateAdapter = true)
data class VerificationStates(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "document")
    val document: String? = null,
    @Json(name = "userVerification")
    val userVerification: String? = null
) : Serializable
