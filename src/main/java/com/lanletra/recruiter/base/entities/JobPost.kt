/*
 * Holds one job post as it moves through JSON and between screens, as a Moshi-annotated data
 * class. Its primary-constructor properties carry the wire fields, and its body properties hold
 * form state. Only constructor properties take part in the generated equals, hashCode, toString
 * and copy. So two posts that differ only in body fields such as isFlagged or titleSuggestion
 * compare equal, and copy() resets those body fields to their initializers. Serializable lets the
 * whole object, body fields included, pass through Java serialization, and jobShift has no storage
 * of its own but reads and writes shift_type.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class JobPost(
    @Json(name = "interview_end_date") val interviewEndDate: String? = null,
    @Json(name = "interview_address") var interviewAddress: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "minExp") var minExp: Int? = null,
    @Json(name = "job_address") var jobAddress: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "maxExp") var maxExp: Int? = null,
    @Json(name = "job_title") var jobTitle: String? = null,
    @Json(name = "job_contact") var jobContact: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "is_fresher_allowed") var isFresherAllowed: Boolean? = null,
    @Json(name = "is_walkin") var isWalkin: Boolean? = null,
    @Json(name = "is_incentive") var isIncentives: Boolean? = null,
    @Json(name = "working_days") var workingDays: String? = null,
    @Json(name = "working_days_text") var workingDaysCustomText: String? = null,
    @Json(name = "english_fluency") var englishFluency: String? = null,
    @Json(name = "gender_req") var genderReq: String? = null,
    @Json(name = "recruiter_id") val recruiterId: Int? = null,
    @Json(name = "drive_start_time") val interviewStartTime: String? = null,
    @Json(name = "hiring_start_date") val hiringStartDate: String? = null,
    @Json(name = "hiring_end_date") val hiringEndDate: String? = null,
    @Json(name = "walkin_date_from") val walkingDateFrom: String? = null,
    @Json(name = "drive_end_time") val interviewEndTime: String? = null,
    @Json(name = "status") val jobStatus: String? = null,
    @Json(name = "is_english_required") var isEnglishRequired: Boolean? = null,
    @Json(name = "job_description") var jobDescription: String? = null,
    @Json(name = "call_allowed") var callAllowed: Boolean? = true,
    @Json(name = "walkinTime") val walkinTime: String? = null,
    @Json(name = "interview_address_lng") val interviewAddressLng: String? = null,
    @Json(name = "interview_address_lat") val interviewAddressLat: String? = null,
    @Json(name = "job_type") var jobType: String? = "Full Time",
    @Json(name = "shift_type") var shift_type: String? = null,
    @Json(name = "job_location_lng") var jobLocationLng: String? = null,
    @Json(name = "interview_city_id") val interviewCityId: String? = null,
    @Json(name = "no_of_openings") var noOfOpenings: Int? = null,
    @Json(name = "job_location_lat") var jobLocationLat: String? = null,
    @Json(name = "walkinVenue") val walkinVenue: String? = null,
    @Json(name = "maxSal") var maxSal: String? = null,
    @Json(name = "category_id") var categoryId: Int? = null,
    @Json(name = "minSal") var minSal: String? = null,
    @Json(name = "minimum_qualification") var minimumQualification: String? = null,
    @Json(name = "jd_url") val jdUrl: String? = null,
    @Json(name = "expiry_date") val expiryDate: String? = null,
    @Json(name = "job_locality_id") var jobLocalityId: String? = null,
    @Json(name = "walkin_date_to") val walkingDateTo: String? = null,
    @Json(name = "posted_on") val postedOn: String? = null,
    @Json(name = "job_city_id") var jobCityId: String? = null,
    @Json(name = "job_city") var jobCity: String? = null,
    @Json(name = "job_locality") var jobLocality: String? = null,
    @Json(name = "interview_start_date") val interviewStartDate: String? = null,
    @Json(name = "job_id") var jobId: Int? = null,
    @Json(name = "interview_locality_id") val interviewLocalityId: String? = null,
    @Json(name = "job_start_time") var jobStartTime: String? = null,
    @Json(name = "job_end_time") var jobEndTime: String? = null,
    @Json(name = "v2_job_skills") var jobSkills: List<Int>? = null,
    @Json(name = "job_skills_text") var jobSkillsText: List<String>? = null,
    @Json(name = "suggested_jds") var suggestedJds: List<Int>? = null,
    @Json(name = "job_perks") var jobPerks: List<Int>? = null,
    @Json(name = "company_perks_text") var companyPerksText: List<String>? = null,
    @Json(name = "selected_skills") val selectedSkills: List<Skill>? = null,
    @Json(name = "other_job_details") val otherJobDetails: String? = null,
    @Json(name = "applies_count") val applicantCount: Int? = null,
    @Json(name = "Job_Close_Reason") val brinoDorReason: Reason? = null,
    @Json(name = "is_under_review") val isUnderReview: Boolean = true,
    @Json(name = "live_in") val liveIn: String? = null,
    @Json(name = "other_perks") var perks: String? = null,
    @Json(name = "crm_qa_status") val crmQaStatus: String? = null,
    @Json(name = "crm_status_remarks") var crmStatusRemark: String? = null,
    @Json(name = "interview_type") val interviewType: String? = null,
    @Json(name = "is_urgent_requirement") val isUrgentRequirement: Boolean? = null,
    @Json(name = "v2_job_assets") var assets: List<Int>? = null,
    val categoryUrl: String? = null,
    @Json(name = "client_id") var clientId: Int? = null,
    @Json(name = "company_name") var companyName: String? = null,
    @Json(name = "consultant_id") var consultantId: Int? = null,
    @Json(name = "is_wfh") var is_wfh: Boolean? = null,
    @Json(name = "is_contract") var is_contract: Boolean? = null,
    @Json(name = "is_additional_fee_applicable") var is_additional_fee_applicable: Boolean? = null,
    @Json(name = "amount") var amount: Int? = null,
    @Json(name = "reason") var reason: String? = null,
    @Json(name = "full_interview_address") val fullInterviewAddress: String? = null,
    @Json(name = "is_repost") var isRepost: Boolean? = null,
    @Json(name="is_per_packet_based") var isPerPacketBased: Boolean? = null,
    @Json(name="is_target_based") var isTargetBased: Boolean? = null,
    @Json(name="is_industry_exp") var isIndustryExperience: Boolean? = null,
    @Json(name = "regional_languages") var regionalLanguage: List<Int>? = null,
    @Json(name = "prior_experience_type") var priorExperienceType: List<Int>? = null,
    @Json(name = "prior_experience_text") var priorExperienceText: String? = null,
    @Json(name = "client_address") var clientAddress: String? = null,
    @Json(name = "client_name") var clientName: String? = null,
    @Json(name = "deposit_reason_id") var depositReasonId: Int? = null,
    @Json(name = "deposit_time_id") var depositTimeId: Int? = null,
    @Json(name = "jobPlan") var jobPlan: String? = null,
    var isNewJobContactVerified: Boolean = false,
    var isWhatsappEnable: Boolean? = null,
    var workingDayUser: Boolean? = null,
    var isLocalJob: Boolean = false,
    var newJobContact: String? = null,
    var categoryName: String? = null,
    var avgSalaryCategoryCityPair: Int? = null,
    var fromRepostLink: Boolean? = null,
    var famousLocality: List<FamousLocality>? = null,
    @Json(name = "famous_location_category_id") var selectedFamousLocationId: Int? = null,
    @Json(name = "famous_location_id") var selectedSpecificFamousLocationId: Int? = null,
    @Json(name = "isDraft") val isDraft: Boolean? = null,
    @Json(name = "job_type_location") var workLocation: String? = null,
    @Json(name = "is_resdex_allowed") val isResDexAllowed: Boolean? = null,
    @Json(name = "incentives") var incentives: String? = null,
    @Json(name = "enhanced_job_description") var enhancedJobDescription: String? = null,
    @Json(name = "paid_count_used") val paidCountUsed: Int? = null,
    @Json(name = "free_count_used") val freeCountUsed: Int? = null,
    @Json(name = "free_count_left") val freeCountLeft: Int? = null

) : Serializable {
    /** Page one's location and role picks, cleared with the title, category or location (ReferenceDispatcher kinds 19, 20, 22). */
    var localityId: String? = null
    // Like localityId, these sit outside the constructor, so post.copy(jobTitle = x) returns a
    // post whose locality, city, salary range and role are all null again; carry them across by
    // hand when copying.
    var localityName: String? = null
    var cityName: String? = null
    // A single free-form string, separate from the constructor's minSal and maxSal, which this
    // class never derives it from or syncs it with.
    var salaryRange: String? = null
    // Int, unlike the String ids localityId, jobCityId and jobLocalityId, so compare role ids
    // numerically.
    var roleId: Int? = null
    init {
        // result is discarded
        (categoryId ?: "").toString()
    }

    // Treats a missing id as 0, so only a strictly positive jobId counts: null gives 0 > 0 =
    // false, 0 gives false, -3 gives false, and 17 gives true.
    fun hasJobId(): Boolean {
        // The elvis keeps the comparison on a non-null Int, so the method never throws and reports
        // false for a post the server has not numbered yet.
        return (jobId ?: 0) > 0
    }

    // Defaults to false on every new instance and after every copy(), and never enters equals, so
    // flagging a post does not make it differ from an unflagged one with the same wire fields.
    var isFlagged: Boolean = false

    // Post-form values kept on the post in the body, like isFlagged (PostJobPageTwo).
    /** Whether candidates may call the job contact (the call checkbox). */
    var isCallEnabled: Boolean? = null

    /** Whether the form's footer reads as a repost. */
    var showRepostLabel: Boolean? = null

    /** The perk texts chosen on the form, as their chips show them. */
    var jobPerksText: List<String>? = null

    /** The perk text typed for "Others". */
    var jobPerksCustomText: String? = null

    /** The last field the post form changed, and its new value. */
    var updatedField: String? = null
    // Untyped, so its runtime type depends on whichever field updatedField names; readers must
    // check or cast it against that field. The two are set as a pair, and a stale value here
    // belongs to the last field named, not to the current one.
    var updatedValue: Any? = null

    /** The job's shift, as the form names it: the post's shift_type. */
    var jobShift: String?
        get() = shift_type
        set(value) {
            // Writes straight into the constructor property shift_type, so unlike the other body
            // fields a change made through jobShift is kept by copy(), counts in equals and
            // hashCode, and goes out in the JSON under shift_type.
            shift_type = value
        }

    /**
     * The title suggestion the job title was picked from (its text, where it came from and its
     * id); cleared when another title is picked (DashboardActionHandler kind 9). Body fields like
     * isFlagged.
     */
    var titleSuggestion: String? = null
    // Source and id are kept as strings, the id included, and nothing here checks that the three
    // suggestion fields stay consistent; whoever sets one is expected to set or clear the other
    // two with it.
    var titleSuggestionSource: String? = null
    // Since copy() drops all three, a copied post loses the suggestion link even when jobTitle is
    // carried over unchanged.
    var titleSuggestionId: String? = null

    /** Whether this is a new post rather than an existing one (shouldShowJobPlanScreen). Body field like isFlagged. */
    var isNewPost: Boolean = false
}
