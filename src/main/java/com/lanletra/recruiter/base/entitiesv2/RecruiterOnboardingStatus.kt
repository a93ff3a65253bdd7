/*
 * JSON model for a recruiter's onboarding progress, made of three optional verification statuses
 * and a message, each defaulting to null when its key is absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecruiterOnboardingStatus(
  @Json(name = "email")
  val email: VerificationStatus? = null,
  @Json(name = "documentation")
  val document: VerificationStatus? = null,
  @Json(name = "verfication")
  val finalVerification: VerificationStatus? = null,
  @Json(name = "message")
  val message: String? = null
)
