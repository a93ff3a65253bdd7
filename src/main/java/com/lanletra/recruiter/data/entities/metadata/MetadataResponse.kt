/*
 * Holds the metadata payload, mapping each snake-case or hyphenated JSON key to a nullable
 * section; every section defaults to null, so a missing key leaves its property null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataResponse(
    @Json(name = "versions")
    val versions: VersionData? = null,
    @Json(name = "cities")
    val cities: CityData? = null,
    @Json(name = "job_titles")
    val jobTitles: JobTitleData? = null,
    @Json(name = "notification_cta")
    val notificationCta: NotificationData? = null,
    @Json(name = "job_close_reason")
    val brinoDorReasons: BrinoDorReasonData? = null,
    @Json(name = "list-allowed-documents")
    val certificateDate: CertificateData? = null,
    @Json(name = "candidate_quality_feedback_options")
    val candidateFeedbackOptions: CandidateFeedbackOptionsData? = null,
    @Json(name = "recruiter_rejection_feedback_options")
    val recruiterRejectReason: RecruiterRejectReasonData? = null
)
