/*
 * Converts JobPost objects to and from JSON objects for Moshi, across 85 JSON keys. Reading
 * matches each key by its position in one shared options table and reads the value with one of
 * seven delegate adapters. For each of the first 80 keys, which are the JobPost constructor
 * parameters, it also clears one bit in one of three masks. When all 80 keys were seen the primary
 * constructor is called directly. Otherwise a reflected defaults constructor, cached in a volatile
 * field, receives the masks so missing parameters take their Kotlin defaults. The last five keys
 * are set on the built object afterwards, and writing emits all 85 keys in the same order as the
 * options table.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, every field is a val set once here, so one instance serves
 * every parse and write. The Moshi instance is used only at construction, to look up the delegate
 * adapters for String, Integer, Boolean, List<Int>, List<Skill> and Reason.
 */
class JobPostJsonAdapter(moshi: Moshi) : JsonAdapter<JobPost>() {

    /**
     * The position of each name is the index selectName returns, and three things follow from it:
     * the when branches in fromJson, the mask bit positions, and the constructor argument order.
     * Index n is constructor parameter n+1 for n below 80, so inserting or removing a name
     * anywhere but at the end shifts every later branch and bit. Several keys differ from the
     * property they fill; for example, drive_start_time fills interviewStartTime and
     * Job_Close_Reason fills brinoDorReason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "interview_end_date", "interview_address", "minExp", "job_address",
        "createdAt", "maxExp", "job_title", "job_contact", "updatedAt",
        "is_fresher_allowed", "is_walkin", "is_incentive", "working_days",
        "english_fluency", "gender_req", "recruiter_id", "drive_start_time",
        "hiring_start_date", "hiring_end_date", "walkin_date_from",
        "drive_end_time", "status", "is_english_required", "job_description",
        "call_allowed", "walkinTime", "interview_address_lng",
        "interview_address_lat", "job_type", "shift_type", "job_location_lng",
        "interview_city_id", "no_of_openings", "job_location_lat",
        "walkinVenue", "maxSal", "category_id", "minSal",
        "minimum_qualification", "jd_url", "expiry_date", "job_locality_id",
        "walkin_date_to", "posted_on", "job_city_id", "job_city",
        "job_locality", "interview_start_date", "job_id",
        "interview_locality_id", "job_start_time", "job_end_time",
        "job_skills", "suggested_jds", "job_perks", "selected_skills",
        "other_job_details", "applies_count", "Job_Close_Reason",
        "is_under_review", "live_in", "other_perks", "crm_qa_status",
        "crm_status_remarks", "interview_type", "is_urgent_requirement",
        "assets", "categoryUrl", "client_id", "company_name",
        "consultant_id", "is_wfh", "is_contract",
        "is_additional_fee_applicable", "amount", "reason",
        "prior_experiences", "prior_experience_text", "full_interview_address",
        "is_repost", "isLocalJob", "isNewJobContactVerified", "isWhatsappEnable", "newJobContact",
        "workingDayUser"
    )

    /**
     * One adapter serves every String property in both directions. The third argument is only the
     * property name Moshi reports if the lookup fails, so reusing this adapter for other fields
     * changes nothing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "interviewEndDate")

    /**
     * Looked up for Integer rather than primitive int, so the adapter reads and writes JSON null
     * as Kotlin null, which every nullable Int property here needs. A fractional or out-of-range
     * number fails the parse instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minExp")

    /**
     * Boxed Boolean, so it is null-tolerant. It accepts only true, false or null; a quoted "true"
     * fails the parse.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFresherAllowed")

    /**
     * Used for job_skills, suggested_jds, job_perks and assets. The parameterized type makes Moshi
     * read each element as an Integer, so one non-numeric element fails the whole object.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "jobSkills")

    /**
     * Used only for selected_skills; each element is decoded by whatever adapter Moshi resolves
     * for Skill.
     */
    private val listOfSkillAdapter: JsonAdapter<List<Skill>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Skill::class.java), emptySet(), "selectedSkills")

    /**
     * Reads and writes the nested Job_Close_Reason object into brinoDorReason.
     */
    private val reasonAdapter: JsonAdapter<Reason> =
        moshi.adapter(Reason::class.java, emptySet(), "brinoDorReason")

    // Needed for non-nullable primitive 'Boolean' inside JobPost
    private val booleanRefAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isUnderReview")

    @Volatile
    private var constructorRef: Constructor<JobPost>? = null

    /**
     * Reads one JSON object in a single pass. Values go into locals and mask bits record which
     * constructor keys appeared; a JobPost is built only after endObject, so key order in the JSON
     * does not matter. Example: an object holding only job_title and is_under_review leaves mask0
     * = ~(1 shl 6), mask1 = ~(1 shl 27) and mask2 = -1. That takes the reflective path, and the
     * other 78 parameters get their defaults.
     */
    override fun fromJson(reader: JsonReader): JobPost {

        // One nullable local per key. Null here can mean either an absent key or an explicit JSON
        // null; only the masks and the Set flags tell the two apart.
        var interviewEndDate: String? = null
        var interviewAddress: String? = null
        var minExp: Int? = null
        var jobAddress: String? = null
        var createdAt: String? = null
        var maxExp: Int? = null
        var jobTitle: String? = null
        var jobContact: String? = null
        var updatedAt: String? = null
        var isFresherAllowed: Boolean? = null
        var isWalkin: Boolean? = null
        var isIncentives: Boolean? = null
        var workingDays: String? = null
        var englishFluency: String? = null
        var genderReq: String? = null
        var recruiterId: Int? = null
        var interviewStartTime: String? = null
        var hiringStartDate: String? = null
        var hiringEndDate: String? = null
        var walkingDateFrom: String? = null
        var interviewEndTime: String? = null
        var status: String? = null
        var isEnglishRequired: Boolean? = null
        var jobDescription: String? = null
        var callAllowed: Boolean? = null
        var walkinTime: String? = null
        var interviewAddressLng: String? = null
        var interviewAddressLat: String? = null
        var jobType: String? = null
        var shiftType: String? = null
        var jobLocationLng: String? = null
        var interviewCityId: String? = null
        var noOfOpenings: Int? = null
        var jobLocationLat: String? = null
        var walkinVenue: String? = null
        var maxSal: String? = null
        var categoryId: Int? = null
        var minSal: String? = null
        var minimumQualification: String? = null
        var jdUrl: String? = null
        var expiryDate: String? = null
        var jobLocalityId: String? = null
        var walkingDateTo: String? = null
        var postedOn: String? = null
        var jobCityId: String? = null
        var jobCity: String? = null
        var jobLocality: String? = null
        var interviewStartDate: String? = null
        var jobId: Int? = null
        var interviewLocalityId: String? = null
        var jobStartTime: String? = null
        var jobEndTime: String? = null
        var jobSkills: List<Int>? = null
        var suggestedJds: List<Int>? = null
        var jobPerks: List<Int>? = null
        var selectedSkills: List<Skill>? = null
        var otherJobDetails: String? = null
        var appliesCount: Int? = null
        var brinoDorReason: Reason? = null
        // Starts at false, not null, because the reflective path passes this value into the
        // primitive boolean parameter 60 even when the key is absent. The set mask bit then makes
        // the constructor ignore it, but a null could not be unboxed into that slot at all.
        var isUnderReview: Boolean? = false
        var liveIn: String? = null
        var otherPerks: String? = null
        var crmQaStatus: String? = null
        var crmStatusRemarks: String? = null
        var interviewType: String? = null
        var isUrgentRequirement: Boolean? = null
        var assets: List<Int>? = null
        var categoryUrl: String? = null
        var clientId: Int? = null
        var companyName: String? = null
        var consultantId: Int? = null
        var isWfh: Boolean? = null
        var isContract: Boolean? = null
        var isAdditionalFeeApplicable: Boolean? = null
        var amount: Int? = null
        var reason: String? = null
        var priorExperiences: String? = null
        var priorExperienceText: String? = null
        var fullInterviewAddress: String? = null
        var isRepost: Boolean? = null
        var isLocalJob: Boolean? = null
        var isNewJobContactVerified: Boolean? = null
        // These three locals are filled only by the last three keys and are set on the object
        // after construction, never passed to a constructor.
        var isFeatured: Boolean? = null
        var statusNote: String? = null
        var isWorkingDayUser: Boolean? = null

        // Maskenbits für Konstruktor-Defaults: ein gesetztes Bit lässt den Parameter auf seinem Default
        var mask0 = -1 // Bits für Parameter 1..32
        // Starting every mask at -1 marks all parameters as defaulted. Each key read clears
        // exactly one bit, and a repeated key clears the same bit again.
        var mask1 = -1 // Bits für Parameter 33..64
        // Only bits 0..15 of mask2 are ever cleared, so when every constructor key is present
        // mask2 ends as 0xFFFF0000, which the all-present test checks as -65536.
        var mask2 = -1 // Bits für Parameter 65..80

        // Merker, ob die Properties außerhalb des Konstruktors im JSON vorkamen
        var isFeaturedSet = false
        // Unlike mask bits, these flags are set even when the value read is null, so an explicit
        // null replaces the property's default while a missing key keeps it.
        var statusNoteSet = false
        var isWorkingDayUserSet = false

        // Fails unless the next token opens an object; the whole loop runs between this call and
        // endObject.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against the options table and returns its index,
            // consuming the name on a match. On -1 the name is still pending. When a key repeats,
            // its branch runs again: the later value overwrites the earlier one and its bit stays
            // cleared.
            when (reader.selectName(options)) {

                -1 -> {
                    // Both skipName and skipValue are required because the unmatched name was not
                    // consumed. Unknown keys are dropped without error, along with nested objects
                    // or arrays under them.
                    reader.skipName()
                    reader.skipValue()
                }

                // Index 0 is parameter 1 and clears bit 0 of mask0. (1 shl 0).inv() is -2, so
                // mask0 goes from -1 to -2. An explicit JSON null still clears the bit, which
                // passes null to the constructor instead of the default.
                0 -> {
                    interviewEndDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    interviewAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // minExp and maxExp are numbers in the JSON, while minSal and maxSal below are
                    // read as strings, so a numeric salary value would fail the String adapter.
                    minExp = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    jobAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    maxExp = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    jobTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    jobContact = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    // The boolean keys from here on use the null-tolerant adapter, so null is
                    // stored and still counts as present.
                    isFresherAllowed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    isWalkin = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isIncentives = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    workingDays = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    englishFluency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    genderReq = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    recruiterId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    // The key drive_start_time fills interviewStartTime, and drive_end_time
                    // further down fills interviewEndTime; the write side uses the same pairing.
                    interviewStartTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    hiringStartDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    hiringEndDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    // The key walkin_date_from fills walkingDateFrom, and walkin_date_to fills
                    // walkingDateTo.
                    walkingDateFrom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    interviewEndTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    isEnglishRequired = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    jobDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    callAllowed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    walkinTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    interviewAddressLng = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    interviewAddressLat = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    jobType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    shiftType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    jobLocationLng = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    interviewCityId = stringAdapter.fromJson(reader)
                    // 1 shl 31 is Int.MIN_VALUE, so its inverse 0x7FFFFFFF clears only the sign
                    // bit. Once all 32 keys of this group are read, mask0 is 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }

                // From index 32 onward, bits go to mask1 at position index minus 32, so
                // no_of_openings (parameter 33) clears bit 0 and crm_status_remarks (index 63)
                // clears bit 31.
                32 -> {
                    noOfOpenings = intAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    jobLocationLat = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    walkinVenue = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    maxSal = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    categoryId = intAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    minSal = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    minimumQualification = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    jdUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    expiryDate = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    jobLocalityId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    walkingDateTo = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    postedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    jobCityId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    jobCity = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    jobLocality = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }

                47 -> {
                    interviewStartDate = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    jobId = intAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    interviewLocalityId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    jobStartTime = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
                51 -> {
                    jobEndTime = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                52 -> {
                    // A JSON null list stores null and still clears the bit; an empty array stores
                    // an empty list.
                    jobSkills = listOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }
                53 -> {
                    suggestedJds = listOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }
                54 -> {
                    jobPerks = listOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }
                55 -> {
                    selectedSkills = listOfSkillAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 23).inv()
                }
                56 -> {
                    otherJobDetails = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 24).inv()
                }
                57 -> {
                    appliesCount = intAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 25).inv()
                }
                58 -> {
                    // Job_Close_Reason is decoded as a Reason object, not a string; null is kept
                    // as null and clears bit 26.
                    brinoDorReason = reasonAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 26).inv()
                }
                59 -> {
                    // is_under_review: NON-NULL in JobPost => bei null UNEXPECTED_NULL werfen
                    isUnderReview = booleanRefAdapter.fromJson(reader)
                    if (isUnderReview == null) {
                        throw Util.unexpectedNull("isUnderReview", "is_under_review", reader)
                    }
                    mask1 = mask1 and (1 shl 27).inv()
                }
                60 -> {
                    liveIn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 28).inv()
                }
                61 -> {
                    otherPerks = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 29).inv()
                }
                62 -> {
                    crmQaStatus = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 30).inv()
                }
                63 -> {
                    crmStatusRemarks = stringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 31).inv()
                }

                // Index 64 begins mask2 at bit 0. The bit is the index minus 64, ending with bit
                // 15 for is_repost.
                64 -> {
                    interviewType = stringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 0).inv()
                }
                65 -> {
                    isUrgentRequirement = booleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 1).inv()
                }
                66 -> {
                    assets = listOfIntAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 2).inv()
                }
                67 -> {
                    categoryUrl = stringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 3).inv()
                }
                68 -> {
                    clientId = intAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 4).inv()
                }
                69 -> {
                    companyName = stringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 5).inv()
                }
                70 -> {
                    consultantId = intAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 6).inv()
                }
                71 -> {
                    isWfh = booleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 7).inv()
                }
                72 -> {
                    isContract = booleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 8).inv()
                }
                73 -> {
                    isAdditionalFeeApplicable = booleanAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 9).inv()
                }
                74 -> {
                    amount = intAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 10).inv()
                }
                75 -> {
                    reason = stringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 11).inv()
                }
                76 -> {
                    priorExperiences = stringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 12).inv()
                }
                77 -> {
                    priorExperienceText = stringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 13).inv()
                }
                78 -> {
                    fullInterviewAddress = stringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 14).inv()
                }
                79 -> {
                    isRepost = booleanAdapter.fromJson(reader)
                    // is_repost is parameter 80, the last constructor key; clearing bit 15 here
                    // completes the low half of mask2.
                    mask2 = mask2 and (1 shl 15).inv()
                }
                // isLocalJob and isNewJobContactVerified are not constructor parameters, so they
                // clear no bit; they are applied to the built object after the loop.
                80 -> {
                    // isLocalJob: non-null in Klasse => wirft, wenn null
                    isLocalJob = booleanRefAdapter.fromJson(reader)
                    if (isLocalJob == null) {
                        throw Util.unexpectedNull("isLocalJob", "isLocalJob", reader)
                    }
                }
                81 -> {
                    // isNewJobContactVerified: non-null in Klasse => wirft, wenn null
                    isNewJobContactVerified = booleanRefAdapter.fromJson(reader)
                    if (isNewJobContactVerified == null) {
                        throw Util.unexpectedNull("isNewJobContactVerified", "isNewJobContactVerified", reader)
                    }
                }
                82 -> {
                    // The key isWhatsappEnable fills isFeatured. Like newJobContact (statusNote)
                    // and workingDayUser (isWorkingDayUser), it uses a nullable adapter and a flag
                    // instead of a mask bit.
                    isFeatured = booleanAdapter.fromJson(reader)
                    isFeaturedSet = true
                }
                83 -> {
                    statusNote = stringAdapter.fromJson(reader)
                    statusNoteSet = true
                }
                84 -> {
                    isWorkingDayUser = booleanAdapter.fromJson(reader)
                    isWorkingDayUserSet = true
                }
            }
        }
        // Fails unless the object closes here. No JobPost exists before this point, so any
        // exception during reading leaves nothing half-built.
        reader.endObject()

        // Alle Konstruktor-Parameter gelesen (die oberen 16 Bits von mask2 gehören zu keinem Parameter)
        val result: JobPost =
        if (mask0 == 0 && mask1 == 0 && mask2 == -65536) {
        // Every constructor key was present, so the primary constructor is called with all 80
        // values and no reflection. Argument n must be the value of option index n-1.
        JobPost(
            interviewEndDate,        // 1
            interviewAddress,        // 2
            minExp,                  // 3
            jobAddress,              // 4
            createdAt,               // 5
            maxExp,                  // 6
            jobTitle,                // 7
            jobContact,              // 8
            updatedAt,               // 9
            isFresherAllowed,        // 10
            isWalkin,                // 11
            isIncentives,            // 12
            workingDays,             // 13
            englishFluency,          // 14
            genderReq,               // 15
            recruiterId,             // 16
            interviewStartTime,      // 17
            hiringStartDate,         // 18
            hiringEndDate,           // 19
            walkingDateFrom,         // 20
            interviewEndTime,        // 21
            status,                  // 22
            isEnglishRequired,       // 23
            jobDescription,          // 24
            callAllowed,             // 25
            walkinTime,              // 26
            interviewAddressLng,     // 27
            interviewAddressLat,     // 28
            jobType,                 // 29
            shiftType,               // 30
            jobLocationLng,          // 31
            interviewCityId,         // 32
            noOfOpenings,            // 33
            jobLocationLat,          // 34
            walkinVenue,             // 35
            maxSal,                  // 36
            categoryId,              // 37
            minSal,                  // 38
            minimumQualification,    // 39
            jdUrl,                   // 40
            expiryDate,              // 41
            jobLocalityId,           // 42
            walkingDateTo,           // 43
            postedOn,                // 44
            jobCityId,               // 45
            jobCity,                 // 46
            jobLocality,             // 47
            interviewStartDate,      // 48
            jobId,                   // 49
            interviewLocalityId,     // 50
            jobStartTime,            // 51
            jobEndTime,              // 52
            jobSkills,               // 53
            suggestedJds,            // 54
            jobPerks,                // 55
            selectedSkills,          // 56
            otherJobDetails,         // 57
            appliesCount,            // 58
            brinoDorReason,          // 59
            isUnderReview ?: false,  // 60 (Fallback nie genutzt hier)
            liveIn,                  // 61
            otherPerks,              // 62
            crmQaStatus,             // 63
            crmStatusRemarks,        // 64
            interviewType,           // 65
            isUrgentRequirement,     // 66
            assets,                  // 67
            categoryUrl,             // 68
            clientId,                // 69
            companyName,             // 70
            consultantId,            // 71
            isWfh,                   // 72
            isContract,              // 73
            isAdditionalFeeApplicable, // 74
            amount,                  // 75
            reason,                  // 76
            priorExperiences,        // 77
            priorExperienceText,     // 78
            fullInterviewAddress,    // 79
            isRepost)                // 80
        } else {
            // Looks up the synthetic constructor Kotlin generates for constructors with default
            // arguments. It takes the 80 parameter types, then three Int masks (one per 32
            // parameters, since 80 needs three) and the DefaultConstructorMarker class. Parameter
            // 60 is primitive, so its type must be javaPrimitiveType. Any type here that differs
            // from JobPost's declaration makes getDeclaredConstructor throw NoSuchMethodException.
            // The result is stored in constructorRef so later calls skip the lookup.
            val ctor = constructorRef ?: JobPost::class.java.getDeclaredConstructor(
                String::class.java,   // 1
                String::class.java,   // 2
                Int::class.javaObjectType,     // 3
                String::class.java,   // 4
                String::class.java,   // 5
                Int::class.javaObjectType,     // 6
                String::class.java,   // 7
                String::class.java,   // 8
                String::class.java,   // 9
                Boolean::class.javaObjectType, // 10
                Boolean::class.javaObjectType, // 11
                Boolean::class.javaObjectType, // 12
                String::class.java,   // 13
                String::class.java,   // 14
                String::class.java,   // 15
                Int::class.javaObjectType,     // 16
                String::class.java,   // 17
                String::class.java,   // 18
                String::class.java,   // 19
                String::class.java,   // 20
                String::class.java,   // 21
                String::class.java,   // 22
                Boolean::class.javaObjectType, // 23
                String::class.java,   // 24
                Boolean::class.javaObjectType, // 25
                String::class.java,   // 26
                String::class.java,   // 27
                String::class.java,   // 28
                String::class.java,   // 29
                String::class.java,   // 30
                String::class.java,   // 31
                String::class.java,   // 32
                Int::class.javaObjectType,     // 33
                String::class.java,   // 34
                String::class.java,   // 35
                String::class.java,   // 36
                Int::class.javaObjectType,     // 37
                String::class.java,   // 38
                String::class.java,   // 39
                String::class.java,   // 40
                String::class.java,   // 41
                String::class.java,   // 42
                String::class.java,   // 43
                String::class.java,   // 44
                String::class.java,   // 45
                String::class.java,   // 46
                String::class.java,   // 47
                String::class.java,   // 48
                Int::class.javaObjectType,     // 49
                String::class.java,   // 50
                String::class.java,   // 51
                String::class.java,   // 52
                List::class.java,     // 53
                List::class.java,     // 54
                List::class.java,     // 55
                List::class.java,     // 56
                String::class.java,   // 57
                Int::class.javaObjectType,     // 58
                Reason::class.java,   // 59
                Boolean::class.javaPrimitiveType!!, // 60
                String::class.java,   // 61
                String::class.java,   // 62
                String::class.java,   // 63
                String::class.java,   // 64
                String::class.java,   // 65
                Boolean::class.javaObjectType, // 66
                List::class.java,     // 67
                String::class.java,   // 68
                Int::class.javaObjectType,     // 69
                String::class.java,   // 70
                Int::class.javaObjectType,     // 71
                Boolean::class.javaObjectType, // 72
                Boolean::class.javaObjectType, // 73
                Boolean::class.javaObjectType, // 74
                Int::class.javaObjectType,     // 75
                String::class.java,   // 76
                String::class.java,   // 77
                String::class.java,   // 78
                String::class.java,   // 79
                Boolean::class.javaObjectType, // 80
                Int::class.javaPrimitiveType!!,// masks
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // A set mask bit makes the constructor ignore the passed value and compute that
            // parameter's default; a cleared bit uses the value, null included. For example, a
            // missing minExp leaves bit 2 of mask0 set, so minExp gets its default. The trailing
            // null fills the marker slot, and any exception from the constructor arrives wrapped
            // in InvocationTargetException.
            ctor.newInstance(
                // 1..35
                interviewEndDate, interviewAddress, minExp, jobAddress, createdAt,
                maxExp, jobTitle, jobContact, updatedAt, isFresherAllowed,
                isWalkin, isIncentives, workingDays, englishFluency, genderReq,
                recruiterId, interviewStartTime, hiringStartDate, hiringEndDate, walkingDateFrom,
                interviewEndTime, status, isEnglishRequired, jobDescription, callAllowed,
                walkinTime, interviewAddressLng, interviewAddressLat, jobType, shiftType,
                jobLocationLng, interviewCityId, noOfOpenings, jobLocationLat, walkinVenue,

                // 36..65
                maxSal, categoryId, minSal, minimumQualification, jdUrl,
                expiryDate, jobLocalityId, walkingDateTo, postedOn, jobCityId,
                jobCity, jobLocality, interviewStartDate, jobId, interviewLocalityId,
                jobStartTime, jobEndTime, jobSkills, suggestedJds, jobPerks,
                selectedSkills, otherJobDetails, appliesCount, brinoDorReason, isUnderReview,
                liveIn, otherPerks, crmQaStatus, crmStatusRemarks, interviewType,

                // 66..80
                isUrgentRequirement, assets, categoryUrl, clientId, companyName,
                consultantId, isWfh, isContract, isAdditionalFeeApplicable, amount,
                reason, priorExperiences, priorExperienceText, fullInterviewAddress, isRepost,
                // Defaults Masken
                mask0, mask1, mask2,
                // DefaultConstructorMarker
                null
    )
        }

        // Properties außerhalb des Konstruktors behalten ihren Default, wenn sie im JSON fehlen
        val out = result as JobPost
        // A non-null value here means the key was present, because a null read already threw.
        // Otherwise the property keeps whatever JobPost assigned during construction.
        out.isLocalJob = isLocalJob ?: out.isLocalJob
        out.isNewJobContactVerified = isNewJobContactVerified ?: out.isNewJobContactVerified
        // The flag, not the value, decides here: "isWhatsappEnable": null sets isFeatured to null,
        // while an absent key keeps the default. The same holds for statusNote and
        // isWorkingDayUser below.
        out.isFeatured = if (isFeaturedSet) isFeatured else out.isFeatured
        out.statusNote = if (statusNoteSet) statusNote else out.statusNote
        out.isWorkingDayUser = if (isWorkingDayUserSet) isWorkingDayUser else out.isWorkingDayUser
        // The instance built by either constructor path, now with the five post-construction keys
        // applied.
        return out
    }

    /**
     * Writes every property in the options order, each with the same delegate adapter used to read
     * it. If the writer drops null values, null properties are left out. Reading that output back
     * then gives those constructor parameters their defaults rather than null.
     */
    override fun toJson(writer: JsonWriter, value: JobPost?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Only a non-null JobPost gets this far, so every property read below comes from one
        // object.
        writer.beginObject()

        // A null property is written as JSON null, which a JsonWriter drops together with its name
        // unless serializeNulls is enabled.
        writer.name("interview_end_date");     stringAdapter.toJson(writer, value.interviewEndDate)
        writer.name("interview_address");      stringAdapter.toJson(writer, value.interviewAddress)
        writer.name("minExp");                 intAdapter.toJson(writer, value.minExp)
        writer.name("job_address");            stringAdapter.toJson(writer, value.jobAddress)
        writer.name("createdAt");              stringAdapter.toJson(writer, value.createdAt)
        writer.name("maxExp");                 intAdapter.toJson(writer, value.maxExp)
        writer.name("job_title");              stringAdapter.toJson(writer, value.jobTitle)
        writer.name("job_contact");            stringAdapter.toJson(writer, value.jobContact)
        writer.name("updatedAt");              stringAdapter.toJson(writer, value.updatedAt)
        writer.name("is_fresher_allowed");     booleanAdapter.toJson(writer, value.isFresherAllowed)
        writer.name("is_walkin");              booleanAdapter.toJson(writer, value.isWalkin)
        writer.name("is_incentive");           booleanAdapter.toJson(writer, value.isIncentives)
        writer.name("working_days");           stringAdapter.toJson(writer, value.workingDays)
        writer.name("english_fluency");        stringAdapter.toJson(writer, value.englishFluency)
        writer.name("gender_req");             stringAdapter.toJson(writer, value.genderReq)
        writer.name("recruiter_id");           intAdapter.toJson(writer, value.recruiterId)
        // interviewStartTime and interviewEndTime go out under drive_start_time and
        // drive_end_time, matching the keys fromJson reads them from.
        writer.name("drive_start_time");       stringAdapter.toJson(writer, value.interviewStartTime)
        writer.name("hiring_start_date");      stringAdapter.toJson(writer, value.hiringStartDate)
        writer.name("hiring_end_date");        stringAdapter.toJson(writer, value.hiringEndDate)
        writer.name("walkin_date_from");       stringAdapter.toJson(writer, value.walkingDateFrom)
        writer.name("drive_end_time");         stringAdapter.toJson(writer, value.interviewEndTime)
        writer.name("status");                 stringAdapter.toJson(writer, value.status)
        writer.name("is_english_required");    booleanAdapter.toJson(writer, value.isEnglishRequired)
        writer.name("job_description");        stringAdapter.toJson(writer, value.jobDescription)
        writer.name("call_allowed");           booleanAdapter.toJson(writer, value.callAllowed)
        writer.name("walkinTime");             stringAdapter.toJson(writer, value.walkinTime)
        writer.name("interview_address_lng");  stringAdapter.toJson(writer, value.interviewAddressLng)
        writer.name("interview_address_lat");  stringAdapter.toJson(writer, value.interviewAddressLat)
        writer.name("job_type");               stringAdapter.toJson(writer, value.jobType)
        writer.name("shift_type");             stringAdapter.toJson(writer, value.shiftType)
        writer.name("job_location_lng");       stringAdapter.toJson(writer, value.jobLocationLng)
        writer.name("interview_city_id");      stringAdapter.toJson(writer, value.interviewCityId)
        writer.name("no_of_openings");         intAdapter.toJson(writer, value.noOfOpenings)
        writer.name("job_location_lat");       stringAdapter.toJson(writer, value.jobLocationLat)
        writer.name("walkinVenue");            stringAdapter.toJson(writer, value.walkinVenue)
        writer.name("maxSal");                 stringAdapter.toJson(writer, value.maxSal)
        writer.name("category_id");            intAdapter.toJson(writer, value.categoryId)
        writer.name("minSal");                 stringAdapter.toJson(writer, value.minSal)
        writer.name("minimum_qualification");  stringAdapter.toJson(writer, value.minimumQualification)
        writer.name("jd_url");                 stringAdapter.toJson(writer, value.jdUrl)
        writer.name("expiry_date");            stringAdapter.toJson(writer, value.expiryDate)
        writer.name("job_locality_id");        stringAdapter.toJson(writer, value.jobLocalityId)
        // walkingDateTo is written under walkin_date_to, paired with walkin_date_from above.
        writer.name("walkin_date_to");         stringAdapter.toJson(writer, value.walkingDateTo)
        writer.name("posted_on");              stringAdapter.toJson(writer, value.postedOn)
        writer.name("job_city_id");            stringAdapter.toJson(writer, value.jobCityId)
        writer.name("job_city");               stringAdapter.toJson(writer, value.jobCity)
        writer.name("job_locality");           stringAdapter.toJson(writer, value.jobLocality)
        writer.name("interview_start_date");   stringAdapter.toJson(writer, value.interviewStartDate)
        writer.name("job_id");                 intAdapter.toJson(writer, value.jobId)
        writer.name("interview_locality_id");  stringAdapter.toJson(writer, value.interviewLocalityId)
        writer.name("job_start_time");         stringAdapter.toJson(writer, value.jobStartTime)
        writer.name("job_end_time");           stringAdapter.toJson(writer, value.jobEndTime)
        writer.name("job_skills");             listOfIntAdapter.toJson(writer, value.jobSkills)
        writer.name("suggested_jds");          listOfIntAdapter.toJson(writer, value.suggestedJds)
        writer.name("job_perks");              listOfIntAdapter.toJson(writer, value.jobPerks)
        writer.name("selected_skills");        listOfSkillAdapter.toJson(writer, value.selectedSkills)
        writer.name("other_job_details");      stringAdapter.toJson(writer, value.otherJobDetails)
        writer.name("applies_count");          intAdapter.toJson(writer, value.appliesCount)
        // Written through reasonAdapter as a nested object under Job_Close_Reason.
        writer.name("Job_Close_Reason");       reasonAdapter.toJson(writer, value.brinoDorReason)
        // is_under_review, isLocalJob and isNewJobContactVerified go through booleanRefAdapter,
        // the primitive-boolean adapter, the same way they are read.
        writer.name("is_under_review");        booleanRefAdapter.toJson(writer, value.isUnderReview)
        writer.name("live_in");                stringAdapter.toJson(writer, value.liveIn)
        writer.name("other_perks");            stringAdapter.toJson(writer, value.otherPerks)
        writer.name("crm_qa_status");          stringAdapter.toJson(writer, value.crmQaStatus)
        writer.name("crm_status_remarks");     stringAdapter.toJson(writer, value.crmStatusRemarks)
        writer.name("interview_type");         stringAdapter.toJson(writer, value.interviewType)
        writer.name("is_urgent_requirement");  booleanAdapter.toJson(writer, value.isUrgentRequirement)
        writer.name("assets");                 listOfIntAdapter.toJson(writer, value.assets)
        writer.name("categoryUrl");            stringAdapter.toJson(writer, value.categoryUrl)
        writer.name("client_id");              intAdapter.toJson(writer, value.clientId)
        writer.name("company_name");           stringAdapter.toJson(writer, value.companyName)
        writer.name("consultant_id");          intAdapter.toJson(writer, value.consultantId)
        writer.name("is_wfh");                 booleanAdapter.toJson(writer, value.isWfh)
        writer.name("is_contract");            booleanAdapter.toJson(writer, value.isContract)
        writer.name("is_additional_fee_applicable"); booleanAdapter.toJson(writer, value.isAdditionalFeeApplicable)
        writer.name("amount");                 intAdapter.toJson(writer, value.amount)
        writer.name("reason");                 stringAdapter.toJson(writer, value.reason)
        writer.name("prior_experiences");      stringAdapter.toJson(writer, value.priorExperiences)
        writer.name("prior_experience_text");  stringAdapter.toJson(writer, value.priorExperienceText)
        writer.name("full_interview_address"); stringAdapter.toJson(writer, value.fullInterviewAddress)
        writer.name("is_repost");              booleanAdapter.toJson(writer, value.isRepost)
        writer.name("isLocalJob");             booleanRefAdapter.toJson(writer, value.isLocalJob)
        writer.name("isNewJobContactVerified");booleanRefAdapter.toJson(writer, value.isNewJobContactVerified)
        // The last three keys are written from isFeatured, statusNote and isWorkingDayUser under
        // the JSON names isWhatsappEnable, newJobContact and workingDayUser.
        writer.name("isWhatsappEnable");       booleanAdapter.toJson(writer, value.isFeatured)
        writer.name("newJobContact");          stringAdapter.toJson(writer, value.statusNote)
        writer.name("workingDayUser");         booleanAdapter.toJson(writer, value.isWorkingDayUser)

        // All 85 keys have been named by this point, in options order.
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter when it is printed; it includes no property values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(JobPost)"
}
