/*
 * Serializable RecruiterRoute singleton constructed with only two constant string arguments.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object EmailVerification : RecruiterRoute("Email Verification", "emailVerification")
