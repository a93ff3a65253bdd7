/*
 * Holds a recruiter's account as the server sends it, mapped two ways. Moshi reads and writes the
 * snake_case keys named in each @Json annotation, while kotlinx.serialization goes through
 * UserSerializer, which passes the read values and presence masks to the secondary constructor.
 * That constructor fills every element that was not read with the default the primary constructor
 * declares, and may then replace the derived entityType label. The rest of the class derives
 * values from the loaded fields: job totals, role and tracking aliases, and which verification
 * step is still pending, decided from email verification and the company's document status.
 */
package com.lanletra.recruiter.base.entities

import com.lanletra.recruiter.base.entities.verification.BannerData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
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
    // serializer() returns UserSerializer, so a caller that asks User for its serializer gets that
    // object. childSerializers has one slot per element, 68 in all, from 0 for recruiterId through
    // 67 for the company label. A slot stays null unless its element needs a serializer built from
    // type arguments.
    companion object {
        /** What the serialization plugin would generate: this class's serializer. */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<User> =
            app.recruiter.serialization.UserSerializer

        /**
         * What the serialization plugin would generate: the child serializers of the elements
         * that need one from the class; UserSerializer reads element 28 (hiringIn) from it.
         */
        @JvmField
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> =
            arrayOfNulls<kotlinx.serialization.KSerializer<*>>(68).also {
                // Element 28 is hiringIn, counting from recruiterId at 0 in declaration order. A
                // list of strings needs a serializer composed from String.serializer(), which is
                // why only this slot is filled. Adding or reordering properties above hiringIn
                // shifts this index, and the mask bits in the secondary constructor shift with it.
                it[28] = kotlinx.serialization.builtins.ListSerializer(String.serializer())
            }
    }

    /**
     * What the serialization plugin would generate for UserSerializer.deserialize: the values read
     * with the masks of the elements that were read (bit n of seen0, seen1 and seen2 stands for
     * element n, n + 32 and n + 64). An element not read takes the property's default;
     * recruiterId is required. Element 67 is the company label kept in [entityType]; when it was
     * not read, the label derived from isConsultant stays.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen0: Int,
        seen1: Int,
        seen2: Int,
        recruiterId: String?,
        isSoftProfileCompleted: Boolean,
        verificationSource: String?,
        address: String?,
        companyId: Long?,
        totalJobCount: Int?,
        totalCloseJobs: Int?,
        imageUrl: String?,
        lastName: String?,
        latitude: Double?,
        profileUpdateTime: String?,
        longitude: Double?,
        updatedAt: String?,
        localityId: String?,
        phone: String?,
        whatsappContact: String?,
        company: Company?,
        designation: String?,
        gender: String?,
        firstName: String?,
        email: String?,
        status: String?,
        cityId: String?,
        fullName: String?,
        isWhatsappEnabled: Boolean?,
        lastLoginStamp: String?,
        isVerifiedRecruiter: Boolean?,
        jobsCounts: JobCounts?,
        hiringIn: List<*>?,
        isEmailVerified: Boolean?,
        showNpsNudge: Boolean?,
        showJobFairBanner: Boolean?,
        isConsultant: Boolean?,
        areSkillsOptional: Boolean?,
        isOtherCompanyDocReq: Boolean?,
        recruiterEmailExperiment: Boolean?,
        contactDetailsCompleted: Boolean?,
        documentAB: String?,
        bannerData: BannerData?,
        firstJobPostDate: String?,
        shownMonthlyJobPostBanner: Boolean?,
        currentDate: Long?,
        moderatorContact: String?,
        formattedModeratorContact: String?,
        recruiterOnboardingVariant: String?,
        abConsultantQuestions: Boolean?,
        companyNameChangedString: String?,
        denialReason: String?,
        recruiterOnboardedDate: String?,
        educateAboutCredit: Boolean?,
        userType: String?,
        userCohort: String?,
        shownGTMBanner: Boolean?,
        recentRecruiterRequest: RecentRecruiterRequest?,
        showOnboardingTeamsCompanyPopup: Boolean?,
        showOnboardingTeamsDocumentPopup: Boolean?,
        organisationId: Long?,
        allowTeamExit: Boolean?,
        partOfTeams: String?,
        pendingRequest: PendingRequest?,
        isPartOfNewSystem: Boolean,
        isNewUser: Boolean,
        createdAt: String?,
        accountCreatedTimeAgo: String?,
        joinedTimeAgo: String?,
        isCompanyNameChanged: Boolean,
        companyNameChangedObject: CompanyNameChangedObject?,
        companyLabel: String?,
    ) : this(
        recruiterId = if ((seen0 and 1) != 0 && recruiterId != null) recruiterId else throw kotlinx.serialization.SerializationException(
            "Field 'recruiterId' is required for type with serial name 'com.lanletra.recruiter.base.entities.User', but it was missing"
        ),
        isSoftProfileCompleted = if ((seen0 and (1 shl 1)) != 0) isSoftProfileCompleted else false,
        verificationSource = if ((seen0 and (1 shl 2)) != 0) verificationSource else null,
        address = if ((seen0 and (1 shl 3)) != 0) address else null,
        companyId = if ((seen0 and (1 shl 4)) != 0) companyId else null,
        totalJobCount = if ((seen0 and (1 shl 5)) != 0) totalJobCount else null,
        totalCloseJobs = if ((seen0 and (1 shl 6)) != 0) totalCloseJobs else null,
        imageUrl = if ((seen0 and (1 shl 7)) != 0) imageUrl else null,
        lastName = if ((seen0 and (1 shl 8)) != 0) lastName else null,
        latitude = if ((seen0 and (1 shl 9)) != 0) latitude else null,
        profileUpdateTime = if ((seen0 and (1 shl 10)) != 0) profileUpdateTime else null,
        longitude = if ((seen0 and (1 shl 11)) != 0) longitude else null,
        updatedAt = if ((seen0 and (1 shl 12)) != 0) updatedAt else null,
        localityId = if ((seen0 and (1 shl 13)) != 0) localityId else null,
        phone = if ((seen0 and (1 shl 14)) != 0) phone else null,
        whatsappContact = if ((seen0 and (1 shl 15)) != 0) whatsappContact else null,
        company = if ((seen0 and (1 shl 16)) != 0) company else null,
        designation = if ((seen0 and (1 shl 17)) != 0) designation else null,
        gender = if ((seen0 and (1 shl 18)) != 0) gender else null,
        firstName = if ((seen0 and (1 shl 19)) != 0) firstName else null,
        email = if ((seen0 and (1 shl 20)) != 0) email else null,
        status = if ((seen0 and (1 shl 21)) != 0) status else null,
        cityId = if ((seen0 and (1 shl 22)) != 0) cityId else null,
        fullName = if ((seen0 and (1 shl 23)) != 0) fullName else null,
        isWhatsappEnabled = if ((seen0 and (1 shl 24)) != 0) isWhatsappEnabled else null,
        lastLoginStamp = if ((seen0 and (1 shl 25)) != 0) lastLoginStamp else null,
        isVerifiedRecruiter = if ((seen0 and (1 shl 26)) != 0) isVerifiedRecruiter else null,
        jobsCounts = if ((seen0 and (1 shl 27)) != 0 && jobsCounts != null) jobsCounts else JobCounts(0, 0, 0, 0, 0),
        hiringIn = if ((seen0 and (1 shl 28)) != 0) hiringIn as List<String>? else null,
        isEmailVerified = if ((seen0 and (1 shl 29)) != 0) isEmailVerified else null,
        showNpsNudge = if ((seen0 and (1 shl 30)) != 0) showNpsNudge else null,
        showJobFairBanner = if ((seen0 and (1 shl 31)) != 0) showJobFairBanner else null,
        isConsultant = if ((seen1 and 1) != 0) isConsultant else null,
        areSkillsOptional = if ((seen1 and (1 shl 1)) != 0) areSkillsOptional else null,
        isOtherCompanyDocReq = if ((seen1 and (1 shl 2)) != 0) isOtherCompanyDocReq else null,
        recruiterEmailExperiment = if ((seen1 and (1 shl 3)) != 0) recruiterEmailExperiment else null,
        contactDetailsCompleted = if ((seen1 and (1 shl 4)) != 0) contactDetailsCompleted else null,
        documentAB = if ((seen1 and (1 shl 5)) != 0 && documentAB != null) documentAB else "CFlow",
        bannerData = if ((seen1 and (1 shl 6)) != 0) bannerData else null,
        firstJobPostDate = if ((seen1 and (1 shl 7)) != 0) firstJobPostDate else null,
        shownMonthlyJobPostBanner = if ((seen1 and (1 shl 8)) != 0) shownMonthlyJobPostBanner else null,
        currentDate = if ((seen1 and (1 shl 9)) != 0) currentDate else null,
        moderatorContact = if ((seen1 and (1 shl 10)) != 0) moderatorContact else null,
        formattedModeratorContact = if ((seen1 and (1 shl 11)) != 0) formattedModeratorContact else null,
        recruiterOnboardingVariant = if ((seen1 and (1 shl 12)) != 0) recruiterOnboardingVariant else null,
        abConsultantQuestions = if ((seen1 and (1 shl 13)) != 0) abConsultantQuestions else null,
        companyNameChangedString = if ((seen1 and (1 shl 14)) != 0) companyNameChangedString else null,
        denialReason = if ((seen1 and (1 shl 15)) != 0) denialReason else null,
        recruiterOnboardedDate = if ((seen1 and (1 shl 16)) != 0) recruiterOnboardedDate else null,
        educateAboutCredit = if ((seen1 and (1 shl 17)) != 0) educateAboutCredit else null,
        userType = if ((seen1 and (1 shl 18)) != 0) userType else null,
        userCohort = if ((seen1 and (1 shl 19)) != 0) userCohort else null,
        shownGTMBanner = if ((seen1 and (1 shl 20)) != 0) shownGTMBanner else null,
        recentRecruiterRequest = if ((seen1 and (1 shl 21)) != 0) recentRecruiterRequest else null,
        showOnboardingTeamsCompanyPopup = if ((seen1 and (1 shl 22)) != 0) showOnboardingTeamsCompanyPopup else null,
        showOnboardingTeamsDocumentPopup = if ((seen1 and (1 shl 23)) != 0) showOnboardingTeamsDocumentPopup else null,
        organisationId = if ((seen1 and (1 shl 24)) != 0) organisationId else null,
        allowTeamExit = if ((seen1 and (1 shl 25)) != 0) allowTeamExit else null,
        partOfTeams = if ((seen1 and (1 shl 26)) != 0) partOfTeams else null,
        pendingRequest = if ((seen1 and (1 shl 27)) != 0) pendingRequest else null,
        isPartOfNewSystem = if ((seen1 and (1 shl 28)) != 0) isPartOfNewSystem else true,
        isNewUser = if ((seen1 and (1 shl 29)) != 0) isNewUser else false,
        createdAt = if ((seen1 and (1 shl 30)) != 0) createdAt else null,
        accountCreatedTimeAgo = if ((seen1 and (1 shl 31)) != 0) accountCreatedTimeAgo else null,
        joinedTimeAgo = if ((seen2 and 1) != 0) joinedTimeAgo else null,
        isCompanyNameChanged = if ((seen2 and (1 shl 1)) != 0) isCompanyNameChanged else false,
        companyNameChangedObject = if ((seen2 and (1 shl 2)) != 0) companyNameChangedObject else null,
    ) {
        // Element 67 maps to bit 3 of seen2, since 67 = 64 + 3. By the time this body runs, the
        // entityType initializer has already set Company or Consultancy from isConsultant. A label
        // that was read and is non-null wins, while a missing or null one keeps the derived value;
        // for example, isConsultant true with no label leaves Consultancy.
        if ((seen2 and (1 shl 3)) != 0 && companyLabel != null) {
            // Only this line writes entityType, because its setter is private. A User built with
            // copy() or the primary constructor recomputes the value from isConsultant and does
            // not keep a label read here.
            entityType = companyLabel
        }
    }

    /** The user's role as stored in the preferences ([USER_ROLE] is the key SaveUserSession writes). */
    object Role {
        const val USER_ROLE = "userType"
        /**
         * Only BASIC and ADMIN are defined here, while the role KDoc below also names RECRUITER,
         * so role may hold a value with no constant in this object.
         */
        const val BASIC = "BASIC"
        const val ADMIN = "ADMIN"
    }


    // The sum of the two server counts, recomputed on every read. Both counts are val, so the
    // result changes only in a new User.
    val totalJobs: Int
        get() {
            // A missing count is taken as 0: totalJobCount 5 with totalCloseJobs null gives 5, and
            // both null give 0. This is plain Int addition, which wraps past Int.MAX_VALUE.
            return (this.totalJobCount ?: 0) + (this.totalCloseJobs ?: 0)
        }
    // Set once at construction: isConsultant true gives Consultancy, while false or null gives
    // Company. Because it is declared in the body rather than the constructor, it is left out of
    // equals, hashCode, toString and copy.
    var entityType: String = if (isConsultant == true) "Consultancy" else "Company"
        private set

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

    // The when branches are checked in order, so the combined ACCOUNT case must come before EMAIL
    // and COMPANY. Moving either single check above it would hide the case where both email and
    // documents are pending.
    fun getVerificationState(): VerificationType {
        // Only an explicit true counts as verified; null, the field's default, is treated like
        // false.
        val isEmailVerified = this.isEmailVerified == true
        // This is null when there is no company. A null status matches neither rejected nor
        // no_document, so a user without a company never gets ACCOUNT or COMPANY from this method.
        val documentStatus = this.company?.getDocumentStatusOrDefault()
        return when {
            // For example, isEmailVerified null with status rejected gives ACCOUNT. With
            // isEmailVerified true, the same status falls through to COMPANY, and any other status
            // then gives NONE.
            !isEmailVerified && (documentStatus == "no_document" || documentStatus == "rejected") -> VerificationType.ACCOUNT
            !isEmailVerified -> VerificationType.EMAIL
            (documentStatus == "no_document" || documentStatus == "rejected") -> VerificationType.COMPANY
            else -> VerificationType.NONE
        }
    }
    
    // Checks the same two statuses as the document branches of getVerificationState, whatever the
    // email state.
    fun isDocumentRejected(): Boolean {
        // With no company the left side is null, which is not in the array, so the result is
        // false.
        return company?.getDocumentStatusOrDefault() in arrayOf("rejected", "no_document")
    }

    // Unlike getVerificationState, only an explicit false counts as unverified here. A null
    // isEmailVerified with a non-empty email returns false, although getVerificationState reports
    // EMAIL for that user. A null or empty email returns true whatever the flag says.
    fun isEmailMissing(): Boolean {
        //either the user is not email verified or the email is null or empty
        return isEmailVerified == false || email.isNullOrEmpty()
    }
}
