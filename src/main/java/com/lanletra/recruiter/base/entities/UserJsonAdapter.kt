/*
 * Converts User objects to and from JSON objects with Moshi, mapping 67 JSON keys onto User's
 * constructor parameters. fromJson reads the object in one pass and matches each key by its index
 * in options. It decodes the value with one of the per-type adapters built in the constructor, and
 * for every property except recruiterId it clears one bit in three Int masks. If all keys arrived,
 * it calls User's constructor directly; otherwise it looks up and caches the constructor that
 * takes the masks, so User's own defaults fill the absent properties. toJson writes the same keys
 * in the same order, and the options list, the when branches, the mask bits and both argument
 * lists all share one order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.base.entities.verification.BannerData

import java.lang.reflect.Constructor

import util.PreferenceUtils

/**
 * Builds its delegate adapters once, from the Moshi instance passed in, and reuses them for every
 * read and write. The adapter holds no per-call state except the cached constructor, so one
 * instance can serve many parses.
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed by that position, so inserting, removing or reordering a name shifts every later
     * branch onto the wrong property. Several keys differ from their property names, for example
     * contact_number feeds moderatorContact and document_verification_flow_variation feeds
     * recruiterOnboardingVariant.
     */
    val options: JsonReader.Options = JsonReader.Options.of("recruiter_id", "is_soft_profile_completed", "verification_source", "address", "company_id", "total_job_count", "total_close_jobs", "image_url", "last_name", "latitude", "profile_update_time", "longitude", "updatedAt", "locality_id", "phone", "whatsapp_contact", "company", "designation", "gender", "first_name", "email", "status", "city_id", "full_name", "is_whatsapp_enabled", "last_login_tstamp", "is_verified_recruiter", "jobs_count", "hiring_in", "is_email_verified", "show_nps_nudge", "show_job_fair_banner", "is_consultant", "are_skills_optional", "is_other_doc_reqd", "recruiter_email_experiment", "contact_details_completed", "documentAB", "bannerData", "first_job_post_date", "shown_monthly_job_post_banner", "current_date", "contact_number", "formatted_contact_number", "document_verification_flow_variation", "ab_for_consultant_question", "company_name_changed_string", "denial_reason", "recruiter_onboarded_date", "educateAboutCredit", "userType", "userCohort", "shownGTMBanner", "recentRecruiterRequest", "showOnboardingTeamsCompanyPopup", "showOnboardingTeamsDocumentPopup", "organisation_id", "allowTeamExit", "part_of_teams", "pendingRequest", "is_part_of_new_system", "is_new_user", "createdAt", "account_created_time_ago", "joined_time_ago", "is_company_name_changed", "company_name_changed_object")
    /**
     * Used for the two String properties that must not be null, recruiterId and documentAB; the
     * non-null rule is enforced by the `?: throw` at each use, not by this adapter's declared
     * type.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recruiterId")
    /**
     * Serves the four non-null Boolean properties; a JSON null read through it triggers
     * Util.unexpectedNull at the call site rather than a default.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSoftProfileCompleted")
    /**
     * Shared by every nullable String property, so a JSON null is returned as Kotlin null and
     * passed on to User unchanged.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "verificationSource")
    /**
     * Boxed Long type so that null can be carried; serves companyId, currentDate and
     * organisationId.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "companyId")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalJobCount")
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    val nullableCompanyAdapter: JsonAdapter<Company?> = moshi.adapter(Company::class.java, emptySet(), "company")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWhatsappEnabled")
    val jobCountsAdapter: JsonAdapter<JobCounts> = moshi.adapter(JobCounts::class.java, emptySet(), "jobsCounts")
    /**
     * Builds the parameterized List<String> type so that Moshi decodes hiring_in element by
     * element as strings, not as raw objects.
     */
    val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hiringIn")
    val nullableBannerDataAdapter: JsonAdapter<BannerData?> = moshi.adapter(BannerData::class.java, emptySet(), "bannerData")
    val nullableRecentRecruiterRequestAdapter: JsonAdapter<RecentRecruiterRequest?> = moshi.adapter(RecentRecruiterRequest::class.java, emptySet(), "recentRecruiterRequest")
    val nullablePendingRequestAdapter: JsonAdapter<PendingRequest?> = moshi.adapter(PendingRequest::class.java, emptySet(), "pendingRequest")
    val nullableCompanyNameChangedObjectAdapter: JsonAdapter<CompanyNameChangedObject?> = moshi.adapter(CompanyNameChangedObject::class.java, emptySet(), "companyNameChangedObject")

    @Volatile
    var constructorRef: Constructor<User>? = null

    /**
     * Consumes exactly one JSON object from reader and returns a User, throwing when a required
     * key holds null or when recruiter_id is absent. Unknown keys are skipped, and a key that
     * appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): User {
        // The three primitive Booleans start as false placeholders; when their key is absent the
        // mask bit stays set and User's default replaces the false, so this false only reaches
        // User if the key is present.
        var isSoftProfileCompleted: Boolean = false
        reader.beginObject()
        var isNewUser: Boolean = false
        var isCompanyNameChanged: Boolean = false
        // A cleared bit marks a property that was present in the JSON; set bits fall back to defaults.
        var mask0 = -1
        // mask1 tracks keys 32 to 63 and mask2 keys 64 to 66, with key n clearing bit n minus 32
        // or n minus 64. For example is_consultant (key 32) clears bit 0 of mask1, and
        // company_name_changed_object (key 66) clears 0x4 in mask2.
        var mask1 = -1
        var mask2 = -1
        // Declared nullable even though the constructor parameter is not, because it stays null
        // until jobs_count is read; the direct constructor call only happens when its mask bit
        // shows it was read.
        var jobsCounts: JobCounts? = null
        var documentAB: String? = null
        var recruiterId: String? = null
        var verificationSource: String? = null
        var address: String? = null
        var companyId: Long? = null
        var totalJobCount: Int? = null
        var totalCloseJobs: Int? = null
        var imageUrl: String? = null
        var lastName: String? = null
        var latitude: Double? = null
        var profileUpdateTime: String? = null
        var longitude: Double? = null
        var updatedAt: String? = null
        var localityId: String? = null
        var phone: String? = null
        var whatsappContact: String? = null
        var company: Company? = null
        var designation: String? = null
        var gender: String? = null
        var firstName: String? = null
        var email: String? = null
        var status: String? = null
        var cityId: String? = null
        var fullName: String? = null
        var isWhatsappEnabled: Boolean? = null
        var lastLoginStamp: String? = null
        var isVerifiedRecruiter: Boolean? = null
        var hiringIn: List<String>? = null
        var isEmailVerified: Boolean? = null
        var showNpsNudge: Boolean? = null
        var showJobFairBanner: Boolean? = null
        var isConsultant: Boolean? = null
        var areSkillsOptional: Boolean? = null
        var isOtherCompanyDocReq: Boolean? = null
        var recruiterEmailExperiment: Boolean? = null
        var contactDetailsCompleted: Boolean? = null
        var bannerData: BannerData? = null
        var firstJobPostDate: String? = null
        var shownMonthlyJobPostBanner: Boolean? = null
        var currentDate: Long? = null
        var moderatorContact: String? = null
        var formattedModeratorContact: String? = null
        var recruiterOnboardingVariant: String? = null
        var abConsultantQuestions: Boolean? = null
        var companyNameChangedString: String? = null
        var denialReason: String? = null
        var recruiterOnboardedDate: String? = null
        var educateAboutCredit: Boolean? = null
        var userType: String? = null
        var userCohort: String? = null
        var shownGTMBanner: Boolean? = null
        var recentRecruiterRequest: RecentRecruiterRequest? = null
        var showOnboardingTeamsCompanyPopup: Boolean? = null
        var showOnboardingTeamsDocumentPopup: Boolean? = null
        var organisationId: Long? = null
        var allowTeamExit: Boolean? = null
        var partOfTeams: String? = null
        var pendingRequest: PendingRequest? = null
        var createdAt: String? = null
        var accountCreatedTimeAgo: String? = null
        var joinedTimeAgo: String? = null
        var companyNameChangedObject: CompanyNameChangedObject? = null
        // Starts as false like the other primitive Booleans; only a present is_part_of_new_system
        // key replaces it, and a JSON null there throws.
        var isPartOfNewSystem: Boolean = false
        // Loops until the object's closing brace; the order of keys in the JSON does not matter
        // because each branch writes its own local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // recruiterId owns no mask bit: it has no default, so its absence is caught later
                // by Util.missingProperty instead of by a set bit.
                0 -> {
                    recruiterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recruiterId", "recruiter_id", reader)
                }
                1 -> {
                    // Key 1 clears bit 1: mask0 goes from -1 to -1 and not 0x2, which is -3,
                    // marking that User must take the parsed value, not its default.
                    isSoftProfileCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSoftProfileCompleted", "is_soft_profile_completed", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so User receives null here
                    // rather than whatever default its declaration gives verificationSource.
                    verificationSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    totalJobCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    totalCloseJobs = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    profileUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    localityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    whatsappContact = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    company = nullableCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    designation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    cityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    isWhatsappEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    lastLoginStamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    isVerifiedRecruiter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    // jobs_count may be absent, which leaves bit 27 set so User supplies its
                    // default, but an explicit null is rejected because the property type is
                    // non-null.
                    jobsCounts = jobCountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobsCounts", "jobs_count", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    hiringIn = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    isEmailVerified = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    showNpsNudge = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    // 0x7fffffff is the inverse of bit 31 written as a positive literal; it clears
                    // the sign bit, so after keys 1 to 31 are all seen mask0 becomes 1.
                    showJobFairBanner = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    isConsultant = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    areSkillsOptional = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    isOtherCompanyDocReq = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    recruiterEmailExperiment = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                36 -> {
                    contactDetailsCompleted = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    // Like jobs_count, documentAB may be omitted and then takes User's default
                    // through bit 5 of mask1, but a JSON null throws.
                    documentAB = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentAB", "documentAB", reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    bannerData = nullableBannerDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    firstJobPostDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    shownMonthlyJobPostBanner = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    currentDate = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    moderatorContact = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    formattedModeratorContact = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    recruiterOnboardingVariant = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    abConsultantQuestions = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    companyNameChangedString = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                47 -> {
                    denialReason = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    recruiterOnboardedDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000.inv()
                }
                49 -> {
                    educateAboutCredit = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    userCohort = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    shownGTMBanner = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    recentRecruiterRequest = nullableRecentRecruiterRequestAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                54 -> {
                    showOnboardingTeamsCompanyPopup = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400000.inv()
                }
                55 -> {
                    showOnboardingTeamsDocumentPopup = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800000.inv()
                }
                56 -> {
                    organisationId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000000.inv()
                }
                57 -> {
                    allowTeamExit = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000000.inv()
                }
                58 -> {
                    partOfTeams = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000000.inv()
                }
                59 -> {
                    pendingRequest = nullablePendingRequestAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000000.inv()
                }
                60 -> {
                    // A JSON null for is_part_of_new_system throws instead of falling back, even
                    // though an absent key would fall back to User's default.
                    isPartOfNewSystem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPartOfNewSystem", "is_part_of_new_system", reader)
                    mask1 = mask1 and 0x10000000.inv()
                }
                61 -> {
                    isNewUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewUser", "is_new_user", reader)
                    mask1 = mask1 and 0x20000000.inv()
                }
                62 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40000000.inv()
                }
                63 -> {
                    accountCreatedTimeAgo = nullableStringAdapter.fromJson(reader)
                    // Clears bit 31 of mask1 the same way as key 31 does for mask0; once keys 32
                    // to 63 are all seen, mask1 is exactly 0.
                    mask1 = mask1 and 0x7fffffff
                }
                64 -> {
                    joinedTimeAgo = nullableStringAdapter.fromJson(reader)
                    // mask2 only uses its lowest three bits; all higher bits stay set for the
                    // whole parse, which is why the full-house value checked later is -8 rather
                    // than 0.
                    mask2 = mask2 and 0x1.inv()
                }
                65 -> {
                    // Same rule as the other non-null Booleans: a JSON null fails the parse, while
                    // absence leaves bit 1 of mask2 set so User's default is used.
                    isCompanyNameChanged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompanyNameChanged", "is_company_name_changed", reader)
                    mask2 = mask2 and 0x2.inv()
                }
                66 -> {
                    companyNameChangedObject = nullableCompanyNameChangedObjectAdapter.fromJson(reader)
                    mask2 = mask2 and 0x4.inv()
                }
            }
        }
        // The object must be closed before any User is built, so a missing recruiter_id is
        // reported only after the whole object has been read.
        reader.endObject()
        // True only when every key from 1 to 66 appeared: mask0 keeps just bit 0, which no branch
        // clears, giving 1; mask1 is 0; and mask2 is -1 with bits 0 to 2 cleared, giving -8. If
        // only address is missing, mask0 is 1 or 0x8, which is 9, and the reflective path below
        // runs.
        if (mask0 == 1 && mask1 == 0 && mask2 == -8) {
            // The casts of jobsCounts and documentAB succeed here, because their bits are cleared
            // only after a non-null value is assigned, and the mask test requires those bits to be
            // clear.
            return User(
                recruiterId ?: throw Util.missingProperty("recruiterId", "recruiter_id", reader),
                isSoftProfileCompleted, verificationSource, address, companyId, totalJobCount, totalCloseJobs,
                imageUrl, lastName, latitude, profileUpdateTime, longitude, updatedAt, localityId, phone,
                whatsappContact, company, designation, gender, firstName, email, status, cityId, fullName,
                isWhatsappEnabled, lastLoginStamp, isVerifiedRecruiter, jobsCounts as JobCounts, hiringIn,
                isEmailVerified, showNpsNudge, showJobFairBanner, isConsultant, areSkillsOptional,
                isOtherCompanyDocReq, recruiterEmailExperiment, contactDetailsCompleted, documentAB as String,
                bannerData, firstJobPostDate, shownMonthlyJobPostBanner, currentDate, moderatorContact,
                formattedModeratorContact, recruiterOnboardingVariant, abConsultantQuestions,
                companyNameChangedString, denialReason, recruiterOnboardedDate, educateAboutCredit, userType,
                userCohort, shownGTMBanner, recentRecruiterRequest, showOnboardingTeamsCompanyPopup,
                showOnboardingTeamsDocumentPopup, organisationId, allowTeamExit, partOfTeams, pendingRequest,
                isPartOfNewSystem, isNewUser, createdAt, accountCreatedTimeAgo, joinedTimeAgo,
                isCompanyNameChanged, companyNameChangedObject
            )
        }
        // Looks up the constructor that Kotlin generates for parameters with defaults: the 67
        // property types in declaration order, followed by three Int masks and the marker type.
        // Primitive and boxed classes must match User's parameters exactly, or
        // getDeclaredConstructor throws NoSuchMethodException on the first parse that lacks a key.
        // Any change to User's parameter list must be mirrored here.
        val constructor: Constructor<User> = this.constructorRef ?: User::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java, Company::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, JobCounts::class.java, List::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, BannerData::class.java, String::class.java,
            Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
            Boolean::class.javaObjectType, RecentRecruiterRequest::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, PendingRequest::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, CompanyNameChangedObject::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Absent properties are passed as null or false placeholders, and each set bit tells the
        // constructor to replace that argument with User's default; the trailing null fills the
        // marker slot. Exceptions thrown inside User's initializer surface wrapped in
        // InvocationTargetException rather than directly.
        return constructor.newInstance(
            recruiterId ?: throw Util.missingProperty("recruiterId", "recruiter_id", reader),
            isSoftProfileCompleted, verificationSource, address, companyId, totalJobCount, totalCloseJobs,
            imageUrl, lastName, latitude, profileUpdateTime, longitude, updatedAt, localityId, phone,
            whatsappContact, company, designation, gender, firstName, email, status, cityId, fullName,
            isWhatsappEnabled, lastLoginStamp, isVerifiedRecruiter, jobsCounts, hiringIn, isEmailVerified,
            showNpsNudge, showJobFairBanner, isConsultant, areSkillsOptional, isOtherCompanyDocReq,
            recruiterEmailExperiment, contactDetailsCompleted, documentAB, bannerData, firstJobPostDate,
            shownMonthlyJobPostBanner, currentDate, moderatorContact, formattedModeratorContact,
            recruiterOnboardingVariant, abConsultantQuestions, companyNameChangedString, denialReason,
            recruiterOnboardedDate, educateAboutCredit, userType, userCohort, shownGTMBanner,
            recentRecruiterRequest, showOnboardingTeamsCompanyPopup, showOnboardingTeamsDocumentPopup,
            organisationId, allowTeamExit, partOfTeams, pendingRequest, isPartOfNewSystem, isNewUser, createdAt,
            accountCreatedTimeAgo, joinedTimeAgo, isCompanyNameChanged, companyNameChangedObject,
            mask0, mask1, mask2, null
        )
    }

    /**
     * Writes one User as a JSON object; a null User is refused, as the message says, unless this
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list and under the same JSON names, so
        // a User written here reads back through fromJson with each value under its original key.
        writer.beginObject()
        writer.name("recruiter_id")
        // recruiterId is non-null on User, so the plain string adapter is used and never writes
        // null.
        stringAdapter.toJson(writer, value_.recruiterId)
        writer.name("is_soft_profile_completed")
        booleanAdapter.toJson(writer, value_.isSoftProfileCompleted)
        writer.name("verification_source")
        // Null values go through the writer's null handling, so whether a key with a null value
        // appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.verificationSource)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("company_id")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("total_job_count")
        nullableIntAdapter.toJson(writer, value_.totalJobCount)
        writer.name("total_close_jobs")
        nullableIntAdapter.toJson(writer, value_.totalCloseJobs)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("profile_update_time")
        nullableStringAdapter.toJson(writer, value_.profileUpdateTime)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("locality_id")
        nullableStringAdapter.toJson(writer, value_.localityId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("whatsapp_contact")
        nullableStringAdapter.toJson(writer, value_.whatsappContact)
        writer.name("company")
        nullableCompanyAdapter.toJson(writer, value_.company)
        writer.name("designation")
        nullableStringAdapter.toJson(writer, value_.designation)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value_.cityId)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("is_whatsapp_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isWhatsappEnabled)
        writer.name("last_login_tstamp")
        nullableStringAdapter.toJson(writer, value_.lastLoginStamp)
        writer.name("is_verified_recruiter")
        nullableBooleanAdapter.toJson(writer, value_.isVerifiedRecruiter)
        writer.name("jobs_count")
        // jobsCounts is written with the non-null adapter, matching fromJson's rejection of a null
        // jobs_count.
        jobCountsAdapter.toJson(writer, value_.jobsCounts)
        writer.name("hiring_in")
        nullableListOfStringAdapter.toJson(writer, value_.hiringIn)
        writer.name("is_email_verified")
        nullableBooleanAdapter.toJson(writer, value_.isEmailVerified)
        writer.name("show_nps_nudge")
        nullableBooleanAdapter.toJson(writer, value_.showNpsNudge)
        writer.name("show_job_fair_banner")
        nullableBooleanAdapter.toJson(writer, value_.showJobFairBanner)
        writer.name("is_consultant")
        nullableBooleanAdapter.toJson(writer, value_.isConsultant)
        writer.name("are_skills_optional")
        nullableBooleanAdapter.toJson(writer, value_.areSkillsOptional)
        writer.name("is_other_doc_reqd")
        nullableBooleanAdapter.toJson(writer, value_.isOtherCompanyDocReq)
        writer.name("recruiter_email_experiment")
        nullableBooleanAdapter.toJson(writer, value_.recruiterEmailExperiment)
        writer.name("contact_details_completed")
        nullableBooleanAdapter.toJson(writer, value_.contactDetailsCompleted)
        writer.name("documentAB")
        stringAdapter.toJson(writer, value_.documentAB)
        writer.name("bannerData")
        nullableBannerDataAdapter.toJson(writer, value_.bannerData)
        writer.name("first_job_post_date")
        nullableStringAdapter.toJson(writer, value_.firstJobPostDate)
        writer.name("shown_monthly_job_post_banner")
        nullableBooleanAdapter.toJson(writer, value_.shownMonthlyJobPostBanner)
        writer.name("current_date")
        nullableLongAdapter.toJson(writer, value_.currentDate)
        // moderatorContact and formattedModeratorContact are written under contact_number and
        // formatted_contact_number, the same keys fromJson reads them from.
        writer.name("contact_number")
        nullableStringAdapter.toJson(writer, value_.moderatorContact)
        writer.name("formatted_contact_number")
        nullableStringAdapter.toJson(writer, value_.formattedModeratorContact)
        // recruiterOnboardingVariant goes out under document_verification_flow_variation,
        // mirroring key 44 in options.
        writer.name("document_verification_flow_variation")
        nullableStringAdapter.toJson(writer, value_.recruiterOnboardingVariant)
        writer.name("ab_for_consultant_question")
        nullableBooleanAdapter.toJson(writer, value_.abConsultantQuestions)
        writer.name("company_name_changed_string")
        nullableStringAdapter.toJson(writer, value_.companyNameChangedString)
        writer.name("denial_reason")
        nullableStringAdapter.toJson(writer, value_.denialReason)
        writer.name("recruiter_onboarded_date")
        nullableStringAdapter.toJson(writer, value_.recruiterOnboardedDate)
        writer.name("educateAboutCredit")
        nullableBooleanAdapter.toJson(writer, value_.educateAboutCredit)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name("userCohort")
        nullableStringAdapter.toJson(writer, value_.userCohort)
        writer.name("shownGTMBanner")
        nullableBooleanAdapter.toJson(writer, value_.shownGTMBanner)
        writer.name("recentRecruiterRequest")
        nullableRecentRecruiterRequestAdapter.toJson(writer, value_.recentRecruiterRequest)
        writer.name("showOnboardingTeamsCompanyPopup")
        nullableBooleanAdapter.toJson(writer, value_.showOnboardingTeamsCompanyPopup)
        writer.name("showOnboardingTeamsDocumentPopup")
        nullableBooleanAdapter.toJson(writer, value_.showOnboardingTeamsDocumentPopup)
        writer.name("organisation_id")
        nullableLongAdapter.toJson(writer, value_.organisationId)
        writer.name("allowTeamExit")
        nullableBooleanAdapter.toJson(writer, value_.allowTeamExit)
        writer.name("part_of_teams")
        nullableStringAdapter.toJson(writer, value_.partOfTeams)
        writer.name("pendingRequest")
        nullablePendingRequestAdapter.toJson(writer, value_.pendingRequest)
        writer.name("is_part_of_new_system")
        // The three primitive Booleans, is_part_of_new_system, is_new_user and
        // is_company_name_changed, are always written as true or false, never null.
        booleanAdapter.toJson(writer, value_.isPartOfNewSystem)
        writer.name("is_new_user")
        booleanAdapter.toJson(writer, value_.isNewUser)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("account_created_time_ago")
        nullableStringAdapter.toJson(writer, value_.accountCreatedTimeAgo)
        writer.name("joined_time_ago")
        nullableStringAdapter.toJson(writer, value_.joinedTimeAgo)
        writer.name("is_company_name_changed")
        booleanAdapter.toJson(writer, value_.isCompanyNameChanged)
        writer.name("company_name_changed_object")
        nullableCompanyNameChangedObjectAdapter.toJson(writer, value_.companyNameChangedObject)
        // Closes the object opened above; beginObject and endObject must stay paired or the writer
        // rejects later output.
        writer.endObject()
    }

    /**
     * Builds its label by passing PreferenceUtils.buildString a count and a fixed text that names
     * the adapter and the User type.
     */
    override fun toString(): String {
        return PreferenceUtils.buildString(26, "GeneratedJsonAdapter(User)")
    }
}
