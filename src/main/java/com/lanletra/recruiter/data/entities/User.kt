/*
 * Holds a recruiter's profile decoded from JSON, with Moshi mapping each snake_case key onto a
 * property through a generated adapter. Most fields default to null, so keys that are absent from
 * the JSON still decode. Three derived values read the consultant flag, the email flag and the
 * company's document status to give an employer label, a verification tier and whether a document
 * was submitted.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * jobsCounts is the only nested value that is never null: when its key is missing it falls back to
 * five zero counts.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "recruiter_id") val recruiterId:Int,
    @Json(name = "is_soft_profile_completed") val isSoftProfileCompleted: Boolean = false,
    @Json(name = "verification_source") val verificationSource: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "company_id") val companyId: Int? = null,
    @Json(name = "total_job_count") val totalJobCount: Int? = null,
    @Json(name = "image_url") var imageUrl: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "profile_update_time") val profileUpdateTime: String? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "locality_id") val localityId: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "whatsapp_contact") val whatsappContact: String? = null,
    @Json(name = "company") val company: Company? = null,
    @Json(name = "designation") val designation: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "city_id") val cityId: String? = null,
    @Json(name = "full_name") val fullName: String? = null,
    @Json(name = "is_whatsapp_enabled") val isWhatsappEnabled: Boolean? = null,
    @Json(name = "last_login_tstamp") val lastLoginStamp: String? = null,
    @Json(name = "is_verified_recruiter") val isVerifiedRecruiter: Boolean? = null,
    @Json(name = "jobs_count") var jobsCounts: JobCounts = JobCounts(0, 0, 0, 0, 0),
    @Json(name = "hiring_in") val hiringIn: List<Category>? = null,
    @Json(name = "is_email_verified") var isEmailVerified: Boolean? = null,
    @Json(name = "show_nps_nudge") var showNpsNudge: Boolean? = null,
    @Json(name = "show_job_fair_banner") var showJobFairBanner: Boolean? = null,
    @Json(name = "is_consultant") var isConsultant: Boolean? = null,
    @Json(name = "are_skills_optional") var areSkillsOptional: Boolean? = null
) : Serializable {
    // This is computed once at construction, so assigning isConsultant later does not change it. A
    // null or false flag gives "Company".
    val employerType =
        if (isConsultant != true) "Company"
        else "Consultancy"

    // 1: email not verified, 2: company document missing or rejected, 3: otherwise
    val verificationTier: Int
        get() = when {
            // A false or null email flag returns 1 straight away, so a document-based tier is only
            // reached once the email is verified.
            isEmailVerified != true -> 1
            isEmailVerified != true && company?.documentStatus == "no_document" -> 1
            isEmailVerified != true && company?.documentStatus == "rejected" -> 1
            // A null company or status passes both tests and gives 3. For a verified email,
            // "rejected" or "no_document" gives 2, and any other status gives 3.
            company?.documentStatus != "no_document" &&
                    company?.documentStatus ?: "" != "rejected" -> 3
            else -> 2
        }

    // A null or empty status, or "no_document", gives false, while "rejected" still counts as
    // submitted.
    val hasSubmittedDocument: Boolean
        get() = !company?.documentStatus.isNullOrEmpty() &&
                company?.documentStatus ?: "" != "no_document"
}
