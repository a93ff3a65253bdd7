/*
 * Holds one job posting as it is sent and received in JSON. Each constructor property is bound to
 * its wire key through @Json, and nearly every property is nullable, so a partial payload still
 * parses. Missing keys fall back to the constructor defaults, which are null except callAllowed
 * (true), jobType ("Full Time") and isUnderReview (true). Mutable properties declared in the class
 * body sit outside the constructor, and hasJobId reports whether the post carries a positive id.
 * Implementing Serializable lets the whole object, body properties included, go through Java
 * object serialization.
 */
package com.lanletra.recruiter.data.entities

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPost(
    @Json(name = "interview_end_date") val interviewEndDate: String? = null,
    @Json(name = "interview_address") val interviewAddress: String? = null,
    @Json(name = "minExp") val minExp: Int? = null,
    @Json(name = "job_address") val jobAddress: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "maxExp") val maxExp: Int? = null,
    @Json(name = "job_title") val jobTitle: String? = null,
    @Json(name = "job_contact") val jobContact: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "is_fresher_allowed") val isFresherAllowed: Boolean? = null,
    @Json(name = "is_walkin") val isWalkin: Boolean? = null,
    @Json(name = "is_incentive") val isIncentives: Boolean? = null,
    @Json(name = "working_days") val workingDays: String? = null,
    @Json(name = "english_fluency") val englishFluency: String? = null,
    @Json(name = "gender_req") val genderReq: String? = null,
    @Json(name = "recruiter_id") val recruiterId: Int? = null,
    @Json(name = "drive_start_time") val interviewStartTime: String? = null,
    @Json(name = "hiring_start_date") val hiringStartDate: String? = null,
    @Json(name = "hiring_end_date") val hiringEndDate: String? = null,
    @Json(name = "walkin_date_from") val walkingDateFrom: String? = null,
    @Json(name = "drive_end_time") val interviewEndTime: String? = null,
    @Json(name = "status") val jobStatus: String? = null,
    @Json(name = "is_english_required") val isEnglishRequired: Boolean? = null,
    @Json(name = "job_description") val jobDescription: String? = null,
    @Json(name = "call_allowed") val callAllowed: Boolean? = true,
    @Json(name = "walkinTime") val walkinTime: String? = null,
    @Json(name = "interview_address_lng") val interviewAddressLng: String? = null,
    @Json(name = "interview_address_lat") val interviewAddressLat: String? = null,
    @Json(name = "job_type") val jobType: String? = "Full Time",
    @Json(name = "shift_type") val shift_type: String? = null,
    @Json(name = "job_location_lng") val jobLocationLng: String? = null,
    @Json(name = "interview_city_id") val interviewCityId: String? = null,
    @Json(name = "no_of_openings") val noOfOpenings: Int? = null,
    @Json(name = "job_location_lat") val jobLocationLat: String? = null,
    @Json(name = "walkinVenue") val walkinVenue: String? = null,
    @Json(name = "maxSal") val maxSal: String? = null,
    @Json(name = "category_id") val categoryId: Int? = null,
    @Json(name = "minSal") val minSal: String? = null,
    @Json(name = "minimum_qualification") val minimumQualification: String? = null,
    @Json(name = "jd_url") val jdUrl: String? = null,
    @Json(name = "expiry_date") val expiryDate: String? = null,
    @Json(name = "job_locality_id") val jobLocalityId: String? = null,
    @Json(name = "walkin_date_to") val walkingDateTo: String? = null,
    @Json(name = "posted_on") val postedOn: String? = null,
    @Json(name = "job_city_id") val jobCityId: String? = null,
    @Json(name = "job_city") val jobCity: String? = null,
    @Json(name = "job_locality") val jobLocality: String? = null,
    @Json(name = "interview_start_date") val interviewStartDate: String? = null,
    @Json(name = "job_id") val jobId: Int? = null,
    @Json(name = "interview_locality_id") val interviewLocalityId: String? = null,
    @Json(name = "job_start_time") val jobStartTime: String? = null,
    @Json(name = "job_end_time") val jobEndTime: String? = null,
    @Json(name = "job_skills") val jobSkills: List<Int>? = null,
    @Json(name = "suggested_jds") val suggestedJds: List<Int>? = null,
    @Json(name = "job_perks") val jobPerks: List<Int>? = null,
    @Json(name = "selected_skills") val selectedSkills: List<Skill>? = null,
    @Json(name = "other_job_details") val otherJobDetails: String? = null,
    @Json(name = "applies_count") val applicantCount: Int? = null,
    @Json(name = "Job_Close_Reason") val brinoDorReason: Reason? = null,
    @Json(name = "is_under_review") val isUnderReview: Boolean = true,
    @Json(name = "live_in") val liveIn: String? = null,
    @Json(name = "other_perks") val perks: String? = null,
    @Json(name = "crm_qa_status") val crmQaStatus: String? = null,
    @Json(name = "crm_status_remarks") val crmStatusRemark: String? = null,
    @Json(name = "interview_type") val interviewType: String? = null,
    @Json(name = "is_urgent_requirement") val isUrgentRequirement: Boolean? = null,
    @Json(name = "assets") val assets: List<Int>? = null,

    val categoryUrl: String? = null,
    @Json(name = "client_id") val clientId: Int? = null,
    @Json(name = "company_name") val companyName: String? = null,
    @Json(name = "consultant_id") val consultantId: Int? = null,
    @Json(name = "is_wfh") val is_wfh: Boolean? = null,
    @Json(name = "is_contract") val is_contract: Boolean? = null,
    @Json(name = "is_additional_fee_applicable") val is_additional_fee_applicable: Boolean? = null,
    @Json(name = "amount") val amount: Int? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "prior_experiences") val industryValueId: String? = null,
    @Json(name = "prior_experience_text") val priorExperienceText: String? = null,
    @Json(name = "full_interview_address") val fullInterviewAddress: String? = null,
    @Json(name = "is_repost") val isRepost: Boolean? = null,
) : Serializable {
    // A missing id counts as zero, so a null jobId, 0 or any negative value gives false. Only a
    // positive value, such as 15, gives true.
    fun hasJobId(): Boolean = (jobId ?: 0) > 0
    // Body properties are left out of the data class's equals, hashCode, toString and copy. Two
    // posts that differ only in these flags compare equal, and copy() gives the new object false
    // or null here, so callers that copy a post must set them again.
    var isFeatured: Boolean = false
    // Null stays distinct from false for this flag and for isPinned, so readers need an explicit
    // == true check rather than treating null as a value.
    var isHidden: Boolean? = null
    var isPinned: Boolean? = null
    // Unlike isHidden and isPinned, this flag is non-nullable and always starts as false on a new
    // instance, including one made by copy().
    var isDraft: Boolean = false
    // Free text kept only on this object. It has no @Json key of its own and, like the other body
    // properties, is left out of the data class's equality and copy.
    var statusNote: String? = null
}
