/*
 * Converts between JSON objects and Job values for Moshi. fromJson reads an object key by key and
 * matches each name against the options table by position. It keeps each value in a local and
 * records which constructor properties were seen by clearing bits in two 32-bit masks. After the
 * object ends, it calls the Job constructor directly when every masked property was seen;
 * otherwise it looks up and caches Job's default-filling constructor by reflection and passes it
 * the masks. rowId, show_live_option and counts are assigned to the built object afterwards, and
 * toJson writes every key of the options table back out.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.base.entitiesv2.RecruiterOnboardingStatus

import java.lang.reflect.Constructor
import java.util.Date

/**
 * Generated JSON adapter for [Job].
 * */
class JobJsonAdapter(moshi: Moshi) : JsonAdapter<Job>() {

    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * are keyed by those positions. Inserting or reordering a name shifts every branch after it,
     * so the branches, the mask bits and the constructor argument order must be changed to match.
     * Several JSON names differ from the property they fill, for example status_msg fills
     * statusMsg and rowId fills serverId.
     */
    private val options = JsonReader.Options.of(
        "job_id",
        "job_title",
        "address",
        "company_name",
        "salary",
        "no_of_openings",
        "pending_count",
        "action_count",
        "is_expired",
        "new_count",
        "created_on",
        "closed_on",
        "rejected_on",
        "posted_on",
        "status",
        "reason",
        "status_msg",
        "jd_url",
        "jd_filename",
        "createdAt",
        "updatedAt",
        "show_hiring_nudge",
        "show_under_review_reco",
        "category_id",
        "is_job_repostable",
        "hired_count",
        "hired_candidate_in_day",
        "show_view_all_candidates",
        "is_refreshable",
        "refreshed_on",
        "isDraft",
        "is_resdex_allowed",
        "live_date",
        "cohort_limit_text",
        "jobPlan",
        "job_city_id",
        "job_locality_id",
        "paidJobCreditAmount",
        "jobUnderReviewAfterEdit",
        "hiring_end_date",
        "recruiterOnboardingStatus",
        "job_distinction",
        "email_contact_information",
        "show_premium_insight",
        "allowAction",
        "boost_details",
        "boost_type",
        "mini_boost_total_count",
        "has_mini_boost",
        "job_mini_boost_start_date",
        "current_mini_boost_duration_in_hours",
        "postedBy",
        "viewType",
        "isConsultant",
        "isCohortRestricted",
        "cityName",
        "categoryName",
        "rowId",
        "show_live_option",
        "counts"
    )

    /**
     * Requests the primitive long type, which Moshi does not wrap to accept JSON null. The elvis
     * in branch 0 turns a null result into an unexpectedNull error that names both jobId and
     * job_id.
     */
    private val jobIdAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            emptySet(),
            "jobId"
        )

    /**
     * Shared by every String property for both reading and writing. The last argument only labels
     * the lookup, so reusing the adapter for other String fields works the same way.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "jobTitle")

    /**
     * Requests the boxed Integer type, so a JSON null reads as a null Int for the nullable count
     * fields. Every Int property shares this adapter.
     */
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Integer::class.java, emptySet(), "noOfOpening"
        )

    /**
     * Requests the boxed java.lang.Boolean type, so a JSON null reads as null. The two non-null
     * flags use isJobRepostableAdapter instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            java.lang.Boolean::class.java,
            emptySet(),
            "isExpired"
        )

    /**
     * Resolved from the Moshi instance passed in, so that instance must be able to supply a Date
     * adapter. All four Date properties share it.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter<Date>(Date::class.java, emptySet(), "createdAt")

    /**
     * Nullable boxed Long. It is reused for rowId, which fills serverId, as well as for
     * category_id.
     */
    private val categoryIdAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "categoryId"
        )

    /**
     * Requests the primitive boolean type. Only the non-null flags isJobRepostable and
     * isCohortRestricted use it, and a null result for either is turned into an unexpectedNull
     * error.
     */
    private val isJobRepostableAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "isJobRepostable"
        )

    /**
     * The three nested-type adapters are looked up once, when this adapter is constructed, and
     * then reused for every read and write.
     */
    private val recruiterOnboardingStatusAdapter: JsonAdapter<RecruiterOnboardingStatus?> =
        moshi.adapter<RecruiterOnboardingStatus?>(
            RecruiterOnboardingStatus::class.java, emptySet(),
            "recruiterOnboardingStatus"
        )

    private val emailContactInformationAdapter: JsonAdapter<EmailContactInformation?> =
        moshi.adapter<EmailContactInformation?>(
            EmailContactInformation::class.java,
            emptySet(),
            "emailContactInformation"
        )

    private val boostDetailsAdapter: JsonAdapter<BoostDetails?> =
        moshi.adapter<BoostDetails?>(
            BoostDetails::class.java,
            emptySet(),
            "boostDetails"
        )

    @Volatile
    private var constructorRef: Constructor<Job>? = null

    /**
     * Reads one JSON object and builds a Job, so the reader must be positioned at the start of an
     * object. A missing job_id ends in an exception instead of a Job, and so does a null value for
     * job_id, is_job_repostable or isCohortRestricted.
     */
    override fun fromJson(reader: JsonReader): Job {
        // Locals start as null so that an absent value can be told apart from a present one. The
        // masks, not these values, decide whether Job's default replaces an argument.
        var jobId: Long? = null
        var jobTitle: String? = null
        var address: String? = null
        var companyName: String? = null
        var salary: String? = null
        var noOfOpening: Int? = null
        var pendingCount: Int? = null
        var actionCount: Int? = null
        var isExpired: Boolean? = null
        var newCount: Int? = null
        var createdOn: String? = null
        var closedOn: String? = null
        var rejectedOn: String? = null
        var postedOn: String? = null
        var jobStatus: String? = null
        var jobStatusReason: String? = null
        var jobStatusMessage: String? = null
        var jdUrl: String? = null
        var jdFilename: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var showHiringNudge: Boolean? = null
        var showUnderReviewReco: Boolean? = null
        var categoryId: Long? = null
        // Needs a placeholder because its constructor slot is a primitive boolean. When the key is
        // absent, its mask bit stays set and Job's own default replaces this false.
        var isJobRepostable: Boolean = false
        var hiredCount: Int? = null
        var hiredCandidateInDay: String? = null
        var showViewAllCandidate: Boolean? = null
        var isJobRefreshable: Boolean? = null
        var refreshedOn: String? = null
        var isDraft: Boolean? = null
        var isResdexAllowed: Boolean? = null
        var liveDate: Date? = null
        var jobLimitText: String? = null
        var jobPlan: String? = null
        var jobCityId: String? = null
        var jobLocalityId: String? = null
        var paidJobCreditAmount: Int? = null
        var jobUnderReviewAfterEdit: Boolean? = null
        var hiringEndDate: Date? = null
        var recruiterOnboardingStatus: RecruiterOnboardingStatus? = null
        var jobDistinction: String? = null
        var emailContactInformation: EmailContactInformation? = null
        var showPremiumInsight: Boolean? = null
        var allowAction: Boolean? = null
        var boostDetails: BoostDetails? = null
        var boostType: Boolean? = null
        var miniBoostTotalCount: Int? = null
        var hasMiniBoost: Int? = null
        var jobMiniBoostStartDate: String? = null
        var currentMiniBoostDurationInHours: Int? = null
        var postedBy: String? = null
        var viewType: Int? = null
        var isConsultant: Boolean? = null
        // Placeholder for a primitive boolean slot, handled the same way as isJobRepostable: an
        // absent key leaves bit 22 of mask0 set, so Job's default is used.
        var isCohortRestricted: Boolean = false
        var cityName: String? = null
        var categoryName: String? = null
        // serverId, showLiveOption and counts are assigned after construction. Each is paired with
        // a flag so that an explicit JSON null can be told apart from an absent key.
        var serverId: Long? = null

        // Both masks start with all bits set, which means every parameter takes its default. mask1
        // covers constructor parameters 0 to 31, with parameter i at bit i. mask0 covers
        // parameters 32 to 56, with parameter 32 + k at bit k. Reading a key clears its bit, while
        // jobId never clears one and is required instead.
        var mask0 = 0xffffffff.toInt()
        var mask1 = 0xffffffff.toInt()
        // Set whenever rowId appears, even if its value is null.
        var serverIdSetFlag = false
        // show_live_option is not a constructor parameter either; it is set like serverId.
        var showLiveOption: Boolean? = null
        var showLiveOptionSetFlag = false
        // counts is not a constructor parameter either; it is set on the built object.
        var counts: String? = null
        var countsSetFlag = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            // When a key appears twice, the later value replaces the earlier one and its mask bit
            // just stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null value throws here, at once. A missing job_id is only detected after the
                // whole object has been read.
                0 -> jobId = jobIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jobId", "job_id", reader)

                1 -> {
                    jobTitle = stringAdapter.fromJson(reader)
                    // Clears bit 1 of mask1: 0xffffffff and 0xfffffffd gives 0xfffffffd. This
                    // marks jobTitle as supplied, so the constructor keeps the read value even
                    // when it is null.
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                2 -> {
                    address = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                3 -> {
                    companyName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                4 -> {
                    salary = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                5 -> {
                    noOfOpening = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }

                6 -> {
                    pendingCount = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }

                7 -> {
                    actionCount = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }

                8 -> {
                    isExpired = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }


                9 -> {
                    newCount = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }

                10 -> {
                    createdOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }

                11 -> {
                    closedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }

                12 -> {
                    rejectedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }

                13 -> {
                    postedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }

                14 -> {
                    jobStatus = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }

                15 -> {
                    jobStatusReason = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()

                }

                16 -> {
                    jobStatusMessage = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }

                17 -> {
                    jdUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }

                18 -> {
                    jdFilename = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }

                19 -> {
                    createdAt = dateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }

                20 -> {
                    updatedAt = dateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }

                21 -> {
                    showHiringNudge = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }

                22 -> {
                    showUnderReviewReco = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }

                23 -> {
                    categoryId = categoryIdAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }

                24 -> {
                    // A null value throws before the mask is touched, so the bit is cleared only
                    // for an actual true or false.
                    isJobRepostable = isJobRepostableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isJobRepostable",
                            "is_job_repostable", reader
                        )
                    mask1 = mask1 and 0xfeffffff.toInt()
                }

                25 -> {
                    hiredCount = integerAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }

                26 -> {
                    hiredCandidateInDay = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }

                27 -> {
                    showViewAllCandidate = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }

                28 -> {
                    isJobRefreshable = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }

                29 -> {
                    refreshedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }

                30 -> {
                    isDraft = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }

                31 -> {
                    isResdexAllowed = booleanAdapter.fromJson(reader)
                    // Index 31 uses the last bit of mask1. From index 32 onward, bits go into
                    // mask0 and start again at bit 0.
                    mask1 = mask1 and 0x7fffffff.toInt()
                }

                32 -> {
                    liveDate = dateAdapter.fromJson(reader)
                    // Clears bit 0 of mask0 for liveDate, the parameter at index 32.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                33 -> {
                    jobLimitText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                34 -> {
                    jobPlan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                35 -> {
                    jobCityId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                36 -> {
                    jobLocalityId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                37 -> {
                    paidJobCreditAmount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                38 -> {
                    jobUnderReviewAfterEdit = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                39 -> {
                    hiringEndDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                40 -> {
                    recruiterOnboardingStatus = recruiterOnboardingStatusAdapter.fromJson(reader)
                    // Index 40 minus 32 gives bit 8, which 0xfffffeff clears.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                41 -> {
                    jobDistinction = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                42 -> {
                    emailContactInformation = emailContactInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                43 -> {
                    showPremiumInsight = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                44 -> {
                    allowAction = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                45 -> {
                    boostDetails = boostDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                46 -> {
                    boostType = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                47 -> {
                    miniBoostTotalCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                48 -> {
                    hasMiniBoost = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                49 -> {
                    jobMiniBoostStartDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                50 -> {
                    currentMiniBoostDurationInHours = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                51 -> {
                    postedBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                52 -> {
                    viewType = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                53 -> {
                    isConsultant = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                54 -> {
                    // Shares the primitive-boolean adapter with is_job_repostable. Here the error
                    // names isCohortRestricted for both the property and the key.
                    isCohortRestricted = isJobRepostableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCohortRestricted",
                            "isCohortRestricted", reader
                        )
                    // Index 54 minus 32 gives bit 22 of mask0.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                55 -> {
                    cityName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                56 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    // Index 56 clears bit 24, the highest bit any key clears in mask0. Bits 25 to
                    // 31 therefore always stay set, and that is why the full-set check compares
                    // against 0xfe000000.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                57 -> { // for rowId/serverId
                    // No mask bit is cleared because serverId is not a constructor argument. The
                    // flag records only that the key was seen.
                    serverId = categoryIdAdapter.fromJson(reader)
                    serverIdSetFlag = true
                }
                58 -> {
                    showLiveOption = booleanAdapter.fromJson(reader)
                    showLiveOptionSetFlag = true
                }

                59 -> {
                    counts = stringAdapter.fromJson(reader)
                    countsSetFlag = true
                }
            }
        }
        // Closes the object. The required jobId is checked only after this point.
        reader.endObject()

        // Every optional property was present, so the full constructor can be used directly
        if (mask1 == 1 && mask0 == 0xfe000000.toInt()) {
            // Reached only when mask1 equals 1, meaning bits 1 to 31 are cleared, and mask0 equals
            // 0xfe000000, meaning bits 0 to 24 are cleared. Together these say that all 56 masked
            // properties appeared. Named arguments map the locals onto Job's parameter names,
            // which differ for status, reason, statusMsg and isRefreshedOn.
            return Job(
                jobId = jobId ?: throw Util.missingProperty("jobId", "job_id", reader),
                jobTitle = jobTitle,
                address = address,
                companyName = companyName,
                salary = salary,
                noOfOpening = noOfOpening,
                pendingCount = pendingCount,
                actionCount = actionCount,
                isExpired = isExpired,
                newCount = newCount,
                createdOn = createdOn,
                closedOn = closedOn,
                rejectedOn = rejectedOn,
                postedOn = postedOn,
                status = jobStatus,
                reason = jobStatusReason,
                statusMsg = jobStatusMessage,
                jdUrl = jdUrl,
                jdFilename = jdFilename,
                createdAt = createdAt,
                updatedAt = updatedAt,
                showHiringNudge = showHiringNudge,
                showUnderReviewReco = showUnderReviewReco,
                categoryId = categoryId,
                isJobRepostable = isJobRepostable,
                hiredCount = hiredCount,
                hiredCandidateInDay = hiredCandidateInDay,
                showViewAllCandidate = showViewAllCandidate,
                isJobRefreshable = isJobRefreshable,
                isRefreshedOn = refreshedOn,
                isDraft = isDraft,
                isResdexAllowed = isResdexAllowed,
                liveDate = liveDate,
                jobLimitText = jobLimitText,
                jobPlan = jobPlan,
                jobCityId = jobCityId,
                jobLocalityId = jobLocalityId,
                paidJobCreditAmount = paidJobCreditAmount,
                jobUnderReviewAfterEdit = jobUnderReviewAfterEdit,
                hiringEndDate = hiringEndDate,
                recruiterOnboardingStatus = recruiterOnboardingStatus,
                jobDistinction = jobDistinction,
                emailContactInformation = emailContactInformation,
                showPremiumInsight = showPremiumInsight,
                allowAction = allowAction,
                boostDetails = boostDetails,
                boostType = boostType,
                miniBoostTotalCount = miniBoostTotalCount,
                hasMiniBoost = hasMiniBoost,
                jobMiniBoostStartDate = jobMiniBoostStartDate,
                currentMiniBoostDurationInHours = currentMiniBoostDurationInHours,
                postedBy = postedBy,
                viewType = viewType,
                isConsultant = isConsultant,
                isCohortRestricted = isCohortRestricted,
                cityName = cityName,
                categoryName = categoryName
            ).also {
                // Assigned only when the key was present. An absent rowId leaves serverId as
                // construction left it, while an explicit null overwrites it with null.
                if (serverIdSetFlag) it.serverId = serverId
                if (showLiveOptionSetFlag) it.showLiveOption = showLiveOption
                if (countsSetFlag) it.counts = counts
            }
        } else {
            // Missing properties fall back to their defaults via the synthetic default constructor
            val localConstructor: Constructor<Job> = constructorRef
                ?: Job::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, // isJobRefreshable
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    RecruiterOnboardingStatus::class.java,
                    String::class.java,
                    EmailContactInformation::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    BoostDetails::class.java,
                    Boolean::class.javaObjectType,
                    Integer::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stores the constructor so that later partial reads skip reflection. The
                    // lookup's parameter list must match Job's primary constructor in order and in
                    // primitive-versus-boxed type, followed by two int masks and the marker, so
                    // any change to Job's parameters must be mirrored here.
                    constructorRef = it
                }

            // Worked case: an object with only job_id and job_title leaves mask1 at 0xfffffffd and
            // mask0 at 0xffffffff. Job then receives the id and jobTitle, and every other masked
            // parameter takes its declared default. The masks follow the arguments with mask1
            // first, an absent primitive boolean passes false for the set bit to override, and the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                jobId ?: throw Util.missingProperty("jobId", "job_id", reader),
                jobTitle,
                address,
                companyName,
                salary,
                noOfOpening,
                pendingCount,
                actionCount,
                isExpired,
                newCount,
                createdOn,
                closedOn,
                rejectedOn,
                postedOn,
                jobStatus,
                jobStatusReason,
                jobStatusMessage,
                jdUrl,
                jdFilename,
                createdAt,
                updatedAt,
                showHiringNudge,
                showUnderReviewReco,
                categoryId,
                isJobRepostable,
                hiredCount,
                hiredCandidateInDay,
                showViewAllCandidate,
                isJobRefreshable,
                refreshedOn,
                isDraft,
                isResdexAllowed,
                liveDate,
                jobLimitText,
                jobPlan,
                jobCityId,
                jobLocalityId,
                paidJobCreditAmount,
                jobUnderReviewAfterEdit,
                hiringEndDate,
                recruiterOnboardingStatus,
                jobDistinction,
                emailContactInformation,
                showPremiumInsight,
                allowAction,
                boostDetails,
                boostType,
                miniBoostTotalCount,
                hasMiniBoost,
                jobMiniBoostStartDate,
                currentMiniBoostDurationInHours,
                postedBy,
                viewType,
                isConsultant,
                isCohortRestricted,
                cityName,
                categoryName,
                mask1,
                mask0,
                null
            ).also {
                // Same assignments after construction as the direct branch, so both paths treat
                // rowId, show_live_option and counts alike.
                if (serverIdSetFlag) it.serverId = serverId
                if (showLiveOptionSetFlag) it.showLiveOption = showLiveOption
                if (countsSetFlag) it.counts = counts
            }
        }
    }

    /**
     * Writes every property under the key fromJson reads it from, in the same order as the options
     * table, and serverId goes out as rowId. Null values pass through the nullable adapters, and
     * whether a null member appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Job?) {
        // Rejects a null Job instead of writing JSON null. A position that may hold null needs a
        // null-safe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_id")
        jobIdAdapter.toJson(writer, value_.jobId)
        writer.name("job_title")
        stringAdapter.toJson(writer, value_.jobTitle)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("salary")
        stringAdapter.toJson(writer, value_.salary)
        writer.name("no_of_openings")
        integerAdapter.toJson(writer, value_.noOfOpening)
        writer.name("pending_count")
        integerAdapter.toJson(writer, value_.pendingCount)
        writer.name("action_count")
        integerAdapter.toJson(writer, value_.actionCount)
        writer.name("is_expired")
        booleanAdapter.toJson(writer, value_.isExpired)
        writer.name("new_count")
        integerAdapter.toJson(writer, value_.newCount)
        writer.name("created_on")
        stringAdapter.toJson(writer, value_.createdOn)
        writer.name("closed_on")
        stringAdapter.toJson(writer, value_.closedOn)
        writer.name("rejected_on")
        stringAdapter.toJson(writer, value_.rejectedOn)
        writer.name("posted_on")
        stringAdapter.toJson(writer, value_.postedOn)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("status_msg")
        stringAdapter.toJson(writer, value_.statusMsg)
        writer.name("jd_url")
        stringAdapter.toJson(writer, value_.jdUrl)
        writer.name("jd_filename")
        stringAdapter.toJson(writer, value_.jdFilename)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("show_hiring_nudge")
        booleanAdapter.toJson(writer, value_.showHiringNudge)
        writer.name("show_under_review_reco")
        booleanAdapter.toJson(writer, value_.showUnderReviewReco)
        writer.name("category_id")
        categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("is_job_repostable")
        // The primitive-boolean adapter matches the non-null isJobRepostable property, and it is
        // used the same way for isCohortRestricted below.
        isJobRepostableAdapter.toJson(writer, value_.isJobRepostable)
        writer.name("hired_count")
        integerAdapter.toJson(writer, value_.hiredCount)
        writer.name("hired_candidate_in_day")
        stringAdapter.toJson(writer, value_.hiredCandidateInDay)
        writer.name("show_view_all_candidates")
        booleanAdapter.toJson(writer, value_.showViewAllCandidate)
        writer.name("is_refreshable")
        booleanAdapter.toJson(writer, value_.isJobRefreshable)
        writer.name("refreshed_on")
        stringAdapter.toJson(writer, value_.isRefreshedOn)
        writer.name("isDraft")
        booleanAdapter.toJson(writer, value_.isDraft)
        writer.name("is_resdex_allowed")
        booleanAdapter.toJson(writer, value_.isResdexAllowed)
        writer.name("live_date")
        dateAdapter.toJson(writer, value_.liveDate)
        writer.name("cohort_limit_text")
        stringAdapter.toJson(writer, value_.jobLimitText)
        writer.name("jobPlan")
        stringAdapter.toJson(writer, value_.jobPlan)
        writer.name("job_city_id")
        stringAdapter.toJson(writer, value_.jobCityId)
        writer.name("job_locality_id")
        stringAdapter.toJson(writer, value_.jobLocalityId)
        writer.name("paidJobCreditAmount")
        integerAdapter.toJson(writer, value_.paidJobCreditAmount)
        writer.name("jobUnderReviewAfterEdit")
        booleanAdapter.toJson(writer, value_.jobUnderReviewAfterEdit)
        writer.name("hiring_end_date")
        dateAdapter.toJson(writer, value_.hiringEndDate)
        writer.name("recruiterOnboardingStatus")
        recruiterOnboardingStatusAdapter.toJson(writer, value_.recruiterOnboardingStatus)
        writer.name("job_distinction")
        stringAdapter.toJson(writer, value_.jobDistinction)
        writer.name("email_contact_information")
        emailContactInformationAdapter.toJson(writer, value_.emailContactInformation)
        writer.name("show_premium_insight")
        booleanAdapter.toJson(writer, value_.showPremiumInsight)
        writer.name("allowAction")
        booleanAdapter.toJson(writer, value_.allowAction)
        writer.name("boost_details")
        boostDetailsAdapter.toJson(writer, value_.boostDetails)
        writer.name("boost_type")
        booleanAdapter.toJson(writer, value_.boostType)
        writer.name("mini_boost_total_count")
        integerAdapter.toJson(writer, value_.miniBoostTotalCount)
        writer.name("has_mini_boost")
        integerAdapter.toJson(writer, value_.hasMiniBoost)
        writer.name("job_mini_boost_start_date")
        stringAdapter.toJson(writer, value_.jobMiniBoostStartDate)
        writer.name("current_mini_boost_duration_in_hours")
        integerAdapter.toJson(writer, value_.currentMiniBoostDurationInHours)
        writer.name("postedBy")
        stringAdapter.toJson(writer, value_.postedBy)
        writer.name("viewType")
        integerAdapter.toJson(writer, value_.viewType)
        writer.name("isConsultant")
        booleanAdapter.toJson(writer, value_.isConsultant)
        writer.name("isCohortRestricted")
        isJobRepostableAdapter.toJson(writer, value_.isCohortRestricted)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        // serverId is written under rowId, the key fromJson reads it from, so the key and the
        // property must be renamed together.
        writer.name("rowId")
        categoryIdAdapter.toJson(writer, value_.serverId)
        writer.name("show_live_option")
        booleanAdapter.toJson(writer, value_.showLiveOption)
        writer.name("counts")
        stringAdapter.toJson(writer, value_.counts)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapter and Job. buildString is given capacity 25, which is
     * exactly the label's length: 20 characters for GeneratedJsonAdapter, plus the parentheses and
     * the three letters of Job.
     */
    override fun toString(): String {
        return buildString(25) {
            append("GeneratedJsonAdapter(").append("Job").append(')')
        }
    }
}
