/*
 * Holds one applicant's profile as parsed from JSON, with every property nullable so a missing key
 * leaves its default rather than failing the parse. Most defaults are null, but
 * isJsUnlockedOtherJob defaults to false and isUnlocked to true when their keys are absent. The
 * class is Serializable, so every property type must be serializable too: strings, boxed numbers,
 * booleans and lists of strings. Equality and hashing are written by hand and cover the same set
 * of properties, so equal profiles always produce equal hashes. Three properties (phone,
 * recruiterCallFeedbackSubmitted and isUnlocked) are var and can change after parsing, which
 * changes both equality and the hash.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ApplicantProfile(
    @Json(name = "industries") val industries: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "languages") val languages: String? = null,
    @Json(name = "profile_picture") val profilePicture: String? = null,
    @Json(name = "experience") val experience: List<String>? = null,
    @Json(name = "resume_url") val resumeUrl: String? = null,
    @Json(name = "salary_text") val salaryText: String? = null,
    @Json(name = "skills") val skills: String? = null,
    @Json(name = "qualification") val qualification: String? = null,
    @Json(name = "full_name") val fullName: String? = null,
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "phone") var phone: String? = null,
    @Json(name = "assetsV2") val assets: String? = null,
    @Json(name = "documents") val documents: String? = null,
    @Json(name = "last_active") val lastActive: String? = null,
    @Json(name = "address_f") val addressFormatted: String? = null,
    @Json(name = "experience_f") val experienceFormatted: List<String>? = null,
    @Json(name = "skills_f") val skillsFormatted: String? = null,
    @Json(name = "skills_arr_f") val skillsArrFormatted: List<String>? = null,
    @Json(name = "salary_text_f") val salaryFormatted: String? = null,
    @Json(name = "assetsV2_f") val assetsFormatted: String? = null,
    @Json(name = "documents_f") val documentsFormatted: String? = null,
    @Json(name = "qualification_f") val qualificationFormatted: String? = null,
    @Json(name = "last_seen") val lastSeen: String? = null,
    @Json(name = "audio_id") val audioId: Int? = null,
    @Json(name = "audio_duration") val audioDuration: Int? = null,
    @Json(name = "audio_url") val audioUrl: String? = null,
    @Json(name = "landing_url") val landingUrl: String? = null,
    @Json(name = "is_whatsapp_enabled_for_recruiter") val isWhatsappEnabledForRecruiter: Boolean? = null,
    @Json(name = "recruiter_call_feedback_submitted") var recruiterCallFeedbackSubmitted: Boolean? = null,
    @Json(name = "is_skilled_user") val isSkilledCandidate: Int? = null,
    @Json(name = "pae_answers") val paeAnswers: List<String>? = null,
    @Json(name = "is_js_unlocked_other_job") val isJsUnlockedOtherJob: Boolean? = false,
    @Json(name = "is_unlocked") var isUnlocked: Boolean? = true,
    @Json(name = "is_database_unlock") val isDatabaseUnlock: Boolean? = null
): Serializable {

    // Equality and hash code ignore isDatabaseUnlock.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, so comparing a profile with itself skips the field-by-field checks.
        if (this === other) return true
        // Rejects null and any object of another class before the cast below. Since a data class
        // cannot be subclassed, only ApplicantProfile instances pass.
        if (javaClass != other?.javaClass) return false

        // Smart cast; it cannot fail here because the class check above has already passed.
        other as ApplicantProfile

        // Nullable numbers and booleans are compared by value, and null equals only null. The
        // order of checks only decides how soon a mismatch returns false, not the outcome.
        if (userId != other.userId) return false
        if (audioId != other.audioId) return false
        if (audioDuration != other.audioDuration) return false
        if (isWhatsappEnabledForRecruiter != other.isWhatsappEnabledForRecruiter) return false
        if (recruiterCallFeedbackSubmitted != other.recruiterCallFeedbackSubmitted) return false
        if (isSkilledCandidate != other.isSkilledCandidate) return false
        if (isJsUnlockedOtherJob != other.isJsUnlockedOtherJob) return false
        if (isUnlocked != other.isUnlocked) return false
        if (industries != other.industries) return false
        if (address != other.address) return false
        if (gender != other.gender) return false
        if (languages != other.languages) return false
        if (profilePicture != other.profilePicture) return false
        // List equality is element by element and order matters, so experience ["a","b"] differs
        // from ["b","a"].
        if (experience != other.experience) return false
        if (resumeUrl != other.resumeUrl) return false
        if (salaryText != other.salaryText) return false
        if (skills != other.skills) return false
        if (qualification != other.qualification) return false
        if (fullName != other.fullName) return false
        if (phone != other.phone) return false
        if (assets != other.assets) return false
        if (documents != other.documents) return false
        if (lastActive != other.lastActive) return false
        if (addressFormatted != other.addressFormatted) return false
        if (experienceFormatted != other.experienceFormatted) return false
        if (skillsFormatted != other.skillsFormatted) return false
        if (skillsArrFormatted != other.skillsArrFormatted) return false
        if (salaryFormatted != other.salaryFormatted) return false
        if (assetsFormatted != other.assetsFormatted) return false
        if (documentsFormatted != other.documentsFormatted) return false
        if (qualificationFormatted != other.qualificationFormatted) return false
        if (lastSeen != other.lastSeen) return false
        if (audioUrl != other.audioUrl) return false
        if (landingUrl != other.landingUrl) return false
        if (paeAnswers != other.paeAnswers) return false

        // Reached only when every listed property matches.
        return true
    }

    // Uses the standard 31-multiplier scheme over exactly the properties that equals compares, and
    // in the same order. This keeps the rule that equal objects hash alike. Adding a property to
    // one method without the other would break that rule.
    override fun hashCode(): Int {
        // An Int's hash is its own value, so nullable ints are used directly and null counts as 0.
        // For example, userId 5 with audioId null gives 31 * 5 + 0 = 155 after the second step.
        var result = userId ?: 0
        result = 31 * result + (audioId ?: 0)
        result = 31 * result + (audioDuration ?: 0)
        result = 31 * result + (isWhatsappEnabledForRecruiter?.hashCode() ?: 0)
        result = 31 * result + (recruiterCallFeedbackSubmitted?.hashCode() ?: 0)
        result = 31 * result + (isSkilledCandidate ?: 0)
        result = 31 * result + (isJsUnlockedOtherJob?.hashCode() ?: 0)
        // Any Boolean hash, null included, stays within Int range. Repeated multiplication by 31
        // may overflow, which simply wraps around in Int arithmetic.
        result = 31 * result + (isUnlocked?.hashCode() ?: 0)
        result = 31 * result + (industries?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (languages?.hashCode() ?: 0)
        result = 31 * result + (profilePicture?.hashCode() ?: 0)
        result = 31 * result + (experience?.hashCode() ?: 0)
        result = 31 * result + (resumeUrl?.hashCode() ?: 0)
        result = 31 * result + (salaryText?.hashCode() ?: 0)
        result = 31 * result + (skills?.hashCode() ?: 0)
        result = 31 * result + (qualification?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        // phone is mutable, so setting it on a profile already stored as a HashMap key or in a
        // HashSet changes its hash. Lookups then miss that entry.
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (assets?.hashCode() ?: 0)
        result = 31 * result + (documents?.hashCode() ?: 0)
        result = 31 * result + (lastActive?.hashCode() ?: 0)
        result = 31 * result + (addressFormatted?.hashCode() ?: 0)
        result = 31 * result + (experienceFormatted?.hashCode() ?: 0)
        result = 31 * result + (skillsFormatted?.hashCode() ?: 0)
        result = 31 * result + (skillsArrFormatted?.hashCode() ?: 0)
        result = 31 * result + (salaryFormatted?.hashCode() ?: 0)
        result = 31 * result + (assetsFormatted?.hashCode() ?: 0)
        result = 31 * result + (documentsFormatted?.hashCode() ?: 0)
        result = 31 * result + (qualificationFormatted?.hashCode() ?: 0)
        result = 31 * result + (lastSeen?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + (landingUrl?.hashCode() ?: 0)
        result = 31 * result + (paeAnswers?.hashCode() ?: 0)
        // The result can be any Int, negative included, because of the wraparound.
        return result
    }
}
