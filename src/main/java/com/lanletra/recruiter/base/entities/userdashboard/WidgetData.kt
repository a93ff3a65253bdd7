/*
 * Holds a widget's verification states and job id, both nullable and null when absent; jobId has
 * no @Json, so it maps to the key "jobId".
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WidgetData(
    @Json(name = "verificationStates")
    val verificationStates: VerificationStates? = null,
    val jobId: Long? = null,
) : Serializable
