package com.lanletra.recruiter.base.entities

import com.lanletra.recruiter.base.entities.verification.BannerData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import app.recruiter.serialization.VerificationType

@JsonClass(generateAdapter = true)
@Serializable
data class User(
    @Json(name = "recruiter_id")
    val recruiterId: String,
    @Json(name = "is_soft_profile_completed")
    var isSoftProfileCompleted: Boolean = false,
    @Json(name = "verification_source")
    val verificationSource: String? = null,


    @Json(name = "address")
    val address: String? = null,
    @Json(name = "company_id")
    val companyId: Long? = null,
    @Json(name = "total_job_count")
    val totalJobCount: Int? = null,
    @Json(name = "total_close_jobs")
    val totalCloseJobs: Int? = null,
    @Json(name = "image_url")
    var imageUrl: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "profile_update_time")
    val profileUpdateTime: String? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "updatedAt")
    val updatedAt: String? = null,
    @Json(name = "locality_id")
    val localityId: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "whatsapp_contact")
    val whatsappContact: String? = null,
    @Json(name = "company")
    val company: Company? = null,
    @Json(name = "designation")
    var designation: String? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "city_id")
    val cityId: String? = null,
    @Json(name = "full_name")
    var fullName: String? = null,
    @Json(name = "is_whatsapp_enabled")
    var isWhatsappEnabled: Boolean? = null,
    @Json(name = "last_login_tstamp")
    val lastLoginStamp: String? = null,
    @Json(name = "is_verified_recruiter")
    val isVerifiedRecruiter: Boolean? = null,
    @Json(name = "jobs_count")
    val jobsCounts: JobCounts =
        JobCounts(0, 0, 0, 0, 0),
    @Json(name = "hiring_in")
    val hiringIn: List<String>? = null,
    @Json(name = "is_email_verified")
    var isEmailVerified: Boolean? = null,
    @Json(name = "show_nps_nudge")
    val showNpsNudge: Boolean? = null,
    @Json(name = "show_job_fair_banner")
    val showJobFairBanner: Boolean? = null,
    @Json(name = "is_consultant")
    val isConsultant: Boolean? = null,
    @Json(name = "are_skills_optional")
    val areSkillsOptional: Boolean? = null,
    @Json(name = "is_other_doc_reqd")
    val isOtherCompanyDocReq: Boolean? = null,
    @Json(name = "recruiter_email_experiment")
    val recruiterEmailExperiment: Boolean? = null,
    @Json(name = "contact_details_completed")
    val contactDetailsCompleted: Boolean? = null,
    var documentAB: String = "CFlow",
    @Json(name = "bannerData")
    val bannerData: BannerData? = null,
    @Json(name = "first_job_post_date")
    val firstJobPostDate: String? = null,
    @Json(name = "shown_monthly_job_post_banner")
    var shownMonthlyJobPostBanner: Boolean? = null,
    @Json(name = "current_date")
    val currentDate: Long? = null,
    @Json(name = "contact_number")
    val moderatorContact: String? = null,
    @Json(name = "formatted_contact_number")
    val formattedModeratorContact: String? = null,
    @Json(name = "document_verification_flow_variation")
    val recruiterOnboardingVariant: String? = null,
    @Json(name = "ab_for_consultant_question")
    val abConsultantQuestions: Boolean? = null,
    @Json(name = "company_name_changed_string")
    var companyNameChangedString: String? = null,
    @Json(name = "denial_reason")
    val denialReason: String? = null,
    @Json(name = "recruiter_onboarded_date")
    val recruiterOnboardedDate: String? = null,
    @Json(name = "educateAboutCredit")
    val educateAboutCredit: Boolean? = null,
    @Json(name = "userType")
    val userType: String? = null,
    @Json(name = "userCohort")
    val userCohort: String? = null,
    @Json(name = "shownGTMBanner")
    val shownGTMBanner: Boolean? = null,
    @Json(name = "recentRecruiterRequest")
    val recentRecruiterRequest: RecentRecruiterRequest? = null,


    @Json(name = "showOnboardingTeamsCompanyPopup")
    val showOnboardingTeamsCompanyPopup: Boolean? = null,
    @Json(name = "showOnboardingTeamsDocumentPopup")
    val showOnboardingTeamsDocumentPopup: Boolean? = null,


    @Json(name = "organisation_id")
    val organisationId: Long? = null,


    @Json(name = "allowTeamExit")
    val allowTeamExit: Boolean? = null,

    @Json(name = "part_of_teams")
    val partOfTeams: String? = null,

    @Json(name = "pendingRequest")
    val pendingRequest: PendingRequest? = null,


    @Json(name = "is_part_of_new_system")
    val isPartOfNewSystem: Boolean = true,


    @Json(name = "is_new_user")
    val isNewUser: Boolean = false,

    @Json(name = "createdAt")
    val createdAt: String? = null,

    @Json(name = "account_created_time_ago")
    val accountCreatedTimeAgo: String? = null,

    @Json(name = "joined_time_ago")
    val joinedTimeAgo: String? = null,

    @Json(name = "is_company_name_changed")
    var isCompanyNameChanged: Boolean = false,

    @Json(name = "company_name_changed_object")
    var companyNameChangedObject: CompanyNameChangedObject? = null,
) : java.io.Serializable {
    companion object {
        /** What the serialization plugin would generate: this class's serializer. */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<User> =
            app.recruiter.serialization.UserSerializer
    }

    /** The user's role as stored in the preferences ([USER_ROLE] is the key SaveUserSession writes). */
    object Role {
        const val USER_ROLE = "userType"
        const val BASIC = "BASIC"
        const val ADMIN = "ADMIN"
    }


    val totalJobs: Int
        get() {
            // Null counts are treated as zero. For example, 3 open jobs with null closed jobs
            // gives 3, and 3 open with 2 closed gives 5.
            return (this.totalJobCount ?: 0) + (this.totalCloseJobs ?: 0)
        }
    // This is computed once when the object is built and is not part of equals or copy arguments.
    // A null isConsultant gives "Company".
    val entityType: String = if (isConsultant == true) "Consultancy" else "Company"

    /** The user's role in the company (RECRUITER, BASIC or ADMIN): their user type. */
    val role: String? get() = userType

    // The names the tracking attributes (app.util4.AppUtils) read; each is the field of the
    // server's name.
    /** The recruiter's id ([recruiterId]). */
    val id: String get() = recruiterId
    /** The phone number ([phone]). */
    val mobile: String? get() = phone
    /** The full name ([fullName]). */
    val name: String? get() = fullName
    /** The company's name, when there is a company. */
    val companyName: String? get() = company?.companyName
    /** Whether the user takes WhatsApp messages ([isWhatsappEnabled]). */
    val whatsAppStatus: Boolean? get() = isWhatsappEnabled

    /** What is still to verify ([getVerificationState]). */
    fun verificationType(): VerificationType = getVerificationState()

    fun getVerificationState(): VerificationType {
        // A null flag counts as unverified here.
        val isEmailVerified = this.isEmailVerified == true
        // A null company gives a null status, which matches neither value. Without a company the
        // result is only ever EMAIL or NONE.
        val documentStatus = this.company?.getDocumentStatusOrDefault()
        return when {
            // This combined case must stay first. If it came later, an unverified email with a
            // rejected document would stop at EMAIL and never reach ACCOUNT.
            !isEmailVerified && (documentStatus == "no_document" || documentStatus == "rejected") -> VerificationType.ACCOUNT
            !isEmailVerified -> VerificationType.EMAIL
            (documentStatus == "no_document" || documentStatus == "rejected") -> VerificationType.COMPANY
            else -> VerificationType.NONE
        }
    }
    
    fun isDocumentRejected(): Boolean {
        // This uses the same two statuses as getVerificationState, so keep both lists in step. A
        // null company gives null, which is not in the array, so the result is false.
        return company?.getDocumentStatusOrDefault() in arrayOf("rejected", "no_document")
    }

    // Unlike getVerificationState, a null isEmailVerified does not count as missing here. Only an
    // explicit false, or a null or empty email, returns true.
    fun isEmailMissing(): Boolean {
        //either the user is not email verified or the email is null or empty
        return isEmailVerified == false || email.isNullOrEmpty()
    }
}
