/*
 * Holds one applicant's profile as read from JSON, with each field nullable and defaulting to
 * null, and raw values kept beside their "_f" formatted counterparts. It is Serializable so the
 * whole object can be passed around. Its equality and hashing use only four fields instead of the
 * data-class default over all of them.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ApplicantProfile(
    @Json(name = "industries")
    val industries: String? = null,
    @Json(name = "address")
    val address: String? = null,
        @Json(name = "gender")
    val gender: String? = null,
        @Json(name = "languages")
    val languages: String? = null,
        @Json(name = "profile_picture")
    val profilePicture: String? = null,
        @Json(name = "experience")
    val experience: List<String>? = null,
        @Json(name = "resume_url")
    val resumeUrl: String? = null,
        @Json(name = "salary_text")
    val salaryText: String? = null,
        @Json(name = "skills")
    val skills: String? = null,
        @Json(name = "qualification")
    val qualification: String? = null,
        @Json(name = "full_name")
    val fullName: String? = null,
        @Json(name = "user_id")
    val userId: Int? = null,
        @Json(name = "phone")
    var phone: String? = null,
        @Json(name = "assets")
    var assets: String? = null,
        @Json(name = "last_active")
    val lastActive: String? = null,
        @Json(name = "address_f")
    val addressFormatted: String? = null,
        @Json(name = "experience_f")
    val experienceFormatted: List<String>? = null,
    @Json(name = "skills_f")
    val skillsFormatted: String? = null,
    @Json(name = "salary_text_f")
    val salaryFormatted: String? = null,
    @Json(name = "industries_f")
    val industriesFormatted: String? = null,
    @Json(name = "assets_f")
    val assetsFormatted: String? = null,
    @Json(name = "qualification_f")
    val qualificationFormatted: String? = null

): Serializable{
    // Two profiles are equal when fullName, userId, phone and lastActive all match, so profiles
    // that differ only in skills, address or any other field compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This checks the exact runtime class; a null other yields null here, which differs from
        // the class, so comparing with null returns false.
        if (other?.javaClass != ApplicantProfile::class.java) {
            return false
        }
        val that = other as ApplicantProfile
        return if (fullName == that.fullName && this.userId == that.userId && this.phone == that.phone && this.lastActive == that.lastActive) {
            true
        } else false
    }

    // Hashes the same four fields as equals, so equal profiles hash alike; a null field adds 0, as
    // userId 0 does. For fullName null, userId 5, and phone and lastActive null, the steps give 0,
    // then 5, then 155, then 4805.
    override fun hashCode(): Int {
        var result = if (fullName != null) fullName.hashCode() else 0
        result = 31 * result + (userId ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (lastActive?.hashCode() ?: 0)
        return result
    }

}
