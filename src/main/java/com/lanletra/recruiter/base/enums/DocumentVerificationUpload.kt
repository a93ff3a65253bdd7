/*
 * Serializable RecruiterRoute that carries a Certificate, so each instance holds its own
 * certificate alongside two fixed strings.
 */
package com.lanletra.recruiter.base.enums

import com.lanletra.recruiter.data.entities.verification.Certificate
import kotlinx.serialization.Serializable

@Serializable
data class DocumentVerificationUpload(
    val certificate: Certificate
) : RecruiterRoute("Select company document", "DocumentVerificationUpload")
