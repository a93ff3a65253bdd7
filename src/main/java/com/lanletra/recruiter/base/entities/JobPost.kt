package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json as h_2
import com.squareup.moshi.JsonClass as l_2
import java.io.Serializable

/**
 * Every constructor parameter has a default, so JobPost() builds a post with no job data. Most
 * defaults are null, but callAllowed and isUnderReview start true, jobType starts as "Full Time",
 * and isNewJobContactVerified and isLocalJob start false. Many properties are var yet also feed
 * equals and hashCode, so changing one while the instance sits in a HashSet or is a HashMap key
 * leaves it filed under the old hash. For Java serialization to succeed, Skill, Reason and
 * FamousLocality must also be Serializable whenever those fields are non-null; otherwise
 * writeObject throws NotSerializableException.
 */
@l_2(generateAdapter = true)
data class JobPost(
    @h_2(name = "interview_end_date") val interviewEndDate: String? = null,
    @h_2(name = "interview_address") var interviewAddress: String? = null,
    @h_2(name = "address") val address: String? = null,
    @h_2(name = "minExp") var minExp: Int? = null,
    @h_2(name = "job_address") var jobAddress: String? = null,
    @h_2(name = "createdAt") val createdAt: String? = null,
    @h_2(name = "maxExp") var maxExp: Int? = null,
    @h_2(name = "job_title") var jobTitle: String? = null,
    @h_2(name = "job_contact") var jobContact: String? = null,
    @h_2(name = "updatedAt") val updatedAt: String? = null,
    @h_2(name = "is_fresher_allowed") var isFresherAllowed: Boolean? = null,
    @h_2(name = "is_walkin") var isWalkin: Boolean? = null,
    @h_2(name = "is_incentive") var isIncentives: Boolean? = null,
    @h_2(name = "working_days") var workingDays: String? = null,
    @h_2(name = "working_days_text") var workingDaysCustomText: String? = null,
    @h_2(name = "english_fluency") var englishFluency: String? = null,
    @h_2(name = "gender_req") var genderReq: String? = null,
    @h_2(name = "recruiter_id") val recruiterId: Int? = null,
    @h_2(name = "drive_start_time") val interviewStartTime: String? = null,
    @h_2(name = "hiring_start_date") val hiringStartDate: String? = null,
    @h_2(name = "hiring_end_date") val hiringEndDate: String? = null,
    @h_2(name = "walkin_date_from") val walkingDateFrom: String? = null,
    @h_2(name = "drive_end_time") val interviewEndTime: String? = null,
    @h_2(name = "status") val jobStatus: String? = null,
    @h_2(name = "is_english_required") var isEnglishRequired: Boolean? = null,
    @h_2(name = "job_description") var jobDescription: String? = null,
    @h_2(name = "call_allowed") var callAllowed: Boolean? = true,
    @h_2(name = "walkinTime") val walkinTime: String? = null,
    @h_2(name = "interview_address_lng") val interviewAddressLng: String? = null,
    @h_2(name = "interview_address_lat") val interviewAddressLat: String? = null,
    @h_2(name = "job_type") var jobType: String? = "Full Time",
    @h_2(name = "shift_type") var shift_type: String? = null,
    @h_2(name = "job_location_lng") var jobLocationLng: String? = null,
    @h_2(name = "interview_city_id") val interviewCityId: String? = null,
    @h_2(name = "no_of_openings") var noOfOpenings: Int? = null,
    @h_2(name = "job_location_lat") var jobLocationLat: String? = null,
    @h_2(name = "walkinVenue") val walkinVenue: String? = null,
    @h_2(name = "maxSal") var maxSal: String? = null,
    @h_2(name = "category_id") var categoryId: Int? = null,
    @h_2(name = "minSal") var minSal: String? = null,
    @h_2(name = "minimum_qualification") var minimumQualification: String? = null,
    @h_2(name = "jd_url") val jdUrl: String? = null,
    @h_2(name = "expiry_date") val expiryDate: String? = null,
    @h_2(name = "job_locality_id") var jobLocalityId: String? = null,
    @h_2(name = "walkin_date_to") val walkingDateTo: String? = null,
    @h_2(name = "posted_on") val postedOn: String? = null,
    @h_2(name = "job_city_id") var jobCityId: String? = null,
    @h_2(name = "job_city") var jobCity: String? = null,
    @h_2(name = "job_locality") var jobLocality: String? = null,
    @h_2(name = "interview_start_date") val interviewStartDate: String? = null,
    @h_2(name = "job_id") var jobId: Int? = null,
    @h_2(name = "interview_locality_id") val interviewLocalityId: String? = null,
    @h_2(name = "job_start_time") var jobStartTime: String? = null,
    @h_2(name = "job_end_time") var jobEndTime: String? = null,
    @h_2(name = "v2_job_skills") var jobSkills: List<Int>? = null,
    @h_2(name = "job_skills_text") var jobSkillsText: List<String>? = null,
    @h_2(name = "suggested_jds") var suggestedJds: List<Int>? = null,
    @h_2(name = "job_perks") var jobPerks: List<Int>? = null,
    @h_2(name = "company_perks_text") var companyPerksText: List<String>? = null,
    @h_2(name = "selected_skills") val selectedSkills: List<Skill>? = null,
    @h_2(name = "other_job_details") val otherJobDetails: String? = null,
    @h_2(name = "applies_count") val applicantCount: Int? = null,
    @h_2(name = "Job_Close_Reason") val brinoDorReason: Reason? = null,
    @h_2(name = "is_under_review") val isUnderReview: Boolean = true,
    @h_2(name = "live_in") val liveIn: String? = null,
    @h_2(name = "other_perks") var perks: String? = null,
    @h_2(name = "crm_qa_status") val crmQaStatus: String? = null,
    @h_2(name = "crm_status_remarks") var crmStatusRemark: String? = null,
    @h_2(name = "interview_type") val interviewType: String? = null,
    @h_2(name = "is_urgent_requirement") val isUrgentRequirement: Boolean? = null,
    @h_2(name = "v2_job_assets") var assets: List<Int>? = null,
    val categoryUrl: String? = null,
    @h_2(name = "client_id") var clientId: Int? = null,
    @h_2(name = "company_name") var companyName: String? = null,
    @h_2(name = "consultant_id") var consultantId: Int? = null,
    @h_2(name = "is_wfh") var is_wfh: Boolean? = null,
    @h_2(name = "is_contract") var is_contract: Boolean? = null,
    @h_2(name = "is_additional_fee_applicable") var is_additional_fee_applicable: Boolean? = null,
    @h_2(name = "amount") var amount: Int? = null,
    @h_2(name = "reason") var reason: String? = null,
    @h_2(name = "full_interview_address") val fullInterviewAddress: String? = null,
    @h_2(name = "is_repost") var isRepost: Boolean? = null,
    @h_2(name="is_per_packet_based") var isPerPacketBased: Boolean? = null,
    @h_2(name="is_target_based") var isTargetBased: Boolean? = null,
    @h_2(name="is_industry_exp") var isIndustryExperience: Boolean? = null,
    @h_2(name = "regional_languages") var regionalLanguage: List<Int>? = null,
    @h_2(name = "prior_experience_type") var priorExperienceType: List<Int>? = null,
    @h_2(name = "prior_experience_text") var priorExperienceText: String? = null,
    @h_2(name = "client_address") var clientAddress: String? = null,
    @h_2(name = "client_name") var clientName: String? = null,
    @h_2(name = "deposit_reason_id") var depositReasonId: Int? = null,
    @h_2(name = "deposit_time_id") var depositTimeId: Int? = null,
    @h_2(name = "jobPlan") var jobPlan: String? = null,
    var isNewJobContactVerified: Boolean = false,
    var isWhatsappEnable: Boolean? = null,
    var workingDayUser: Boolean? = null,
    var isLocalJob: Boolean = false,
    var newJobContact: String? = null,
    var categoryName: String? = null,
    var avgSalaryCategoryCityPair: Int? = null,
    var fromRepostLink: Boolean? = null,
    var famousLocality: List<FamousLocality>? = null,
    @h_2(name = "famous_location_category_id") var selectedFamousLocationId: Int? = null,
    @h_2(name = "famous_location_id") var selectedSpecificFamousLocationId: Int? = null,
    @h_2(name = "isDraft") val isDraft: Boolean? = null,
    @h_2(name = "job_type_location") var workLocation: String? = null,
    @h_2(name = "is_resdex_allowed") val isResDexAllowed: Boolean? = null,
    @h_2(name = "incentives") var incentives: String? = null,
    @h_2(name = "enhanced_job_description") var enhancedJobDescription: String? = null,
    @h_2(name = "paid_count_used") val paidCountUsed: Int? = null,
    @h_2(name = "free_count_used") val freeCountUsed: Int? = null,
    @h_2(name = "free_count_left") val freeCountLeft: Int? = null

) : Serializable {
    /** Page one's location and role picks, cleared with the title, category or location (ReferenceDispatcher kinds 19, 20, 22). */
    var localityId: String? = null
    var localityName: String? = null
    var cityName: String? = null
    var salaryRange: String? = null
    var roleId: Int? = null
    init {
        // result is discarded
        (categoryId ?: "").toString()
    }

    // Treats null, zero and negative ids alike as "no id". For example, null gives false, 0 gives
    // false, -3 gives false, and 57 gives true.
    fun hasJobId(): Boolean {
        return (jobId ?: 0) > 0
    }

    // Declared in the body rather than the constructor, so equals, hashCode, toString, copy and
    // componentN all ignore it. Two posts that differ only in this flag compare equal, and copy()
    // always resets it to false. It is still written by Java serialization because it is not
    // marked transient.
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
    var updatedValue: Any? = null

    /** The job's shift, as the form names it: the post's shift_type. */
    var jobShift: String?
        get() = shift_type
        set(value) {
            shift_type = value
        }

    /**
     * The title suggestion the job title was picked from (its text, where it came from and its
     * id); cleared when another title is picked (DashboardActionHandler kind 9). Body fields like
     * isFlagged.
     */
    var titleSuggestion: String? = null
    var titleSuggestionSource: String? = null
    var titleSuggestionId: String? = null

    /** Whether this is a new post rather than an existing one (shouldShowJobPlanScreen). Body field like isFlagged. */
    var isNewPost: Boolean = false
}
