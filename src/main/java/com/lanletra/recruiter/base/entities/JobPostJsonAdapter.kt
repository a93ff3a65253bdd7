/*
 * Converts between JSON objects and JobPost instances for Moshi, mapping fixed JSON keys, mostly
 * snake_case with some camelCase, onto JobPost properties whose names often differ from the keys.
 * In fromJson, each key is matched against the options table and decoded by one of the shared
 * child adapters. The key's arrival is then recorded as a cleared bit in one of four Int masks.
 * Those masks decide whether JobPost's full constructor is called directly or whether Kotlin's
 * default-arguments constructor is reached by reflection and cached in cachedConstructor. toJson
 * walks the same keys in the same order from the instance's properties. The shouldRepostJob key is
 * not a constructor argument and travels through the isFlagged property in both directions.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is resolved from the Moshi instance once, when this object is built, and one
 * adapter object then serves every field of its type. Construction therefore already needs Moshi
 * to be able to supply adapters for Skill, Reason and FamousLocality.
 */
class JobPostJsonAdapter(moshi: Moshi) : JsonAdapter<JobPost>() {
  /**
   * The position of a name in this table is the number selectName returns. Both the when branch in
   * fromJson and the mask bit that branch clears depend on that position, so inserting, removing
   * or reordering a name shifts every later index and bit. Matching is exact, including case, so
   * "Job_Close_Reason" only matches that spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interview_end_date",
      "interview_address", "address", "minExp", "job_address", "createdAt", "maxExp", "job_title",
      "job_contact", "updatedAt", "is_fresher_allowed", "is_walkin", "is_incentive", "working_days",
      "working_days_text", "english_fluency", "gender_req", "recruiter_id", "drive_start_time",
      "hiring_start_date", "hiring_end_date", "walkin_date_from", "drive_end_time", "status",
      "is_english_required", "job_description", "call_allowed", "walkinTime",
      "interview_address_lng", "interview_address_lat", "job_type", "shift_type",
      "job_location_lng", "interview_city_id", "no_of_openings", "job_location_lat",
      "walkinVenue", "maxSal", "category_id", "minSal", "minimum_qualification", "jd_url",
      "expiry_date", "job_locality_id", "walkin_date_to", "posted_on", "job_city_id", "job_city",
      "job_locality", "interview_start_date", "job_id", "interview_locality_id", "job_start_time",
      "job_end_time", "v2_job_skills", "job_skills_text", "suggested_jds", "job_perks",
      "company_perks_text", "selected_skills", "other_job_details", "applies_count",
      "Job_Close_Reason", "is_under_review", "live_in", "other_perks", "crm_qa_status",
      "crm_status_remarks", "interview_type", "is_urgent_requirement", "v2_job_assets",
      "categoryUrl", "client_id", "company_name", "consultant_id", "is_wfh", "is_contract",
      "is_additional_fee_applicable", "amount", "reason", "full_interview_address", "is_repost",
      "is_per_packet_based", "is_target_based", "is_industry_exp", "regional_languages",
      "prior_experience_type", "prior_experience_text", "client_address", "client_name",
      "deposit_reason_id", "deposit_time_id", "jobPlan", "isNewJobContactVerified",
      "isWhatsappEnable", "workingDayUser", "isLocalJob", "newJobContact", "categoryName",
      "avgSalaryCategoryCityPair", "fromRepostLink", "famousLocality",
      "famous_location_category_id", "famous_location_id", "isDraft", "job_type_location",
      "is_resdex_allowed", "incentives", "enhanced_job_description", "paid_count_used",
      "free_count_used", "free_count_left", "shouldRepostJob")

  /**
   * This nullable String adapter is shared by every string field, so a JSON null decodes to null
   * instead of failing. The trailing name is only a label for the lookup and does not tie the
   * adapter to interviewEndDate.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "interviewEndDate")

  /**
   * This boxed Int adapter is shared by every Int? field, so a JSON null yields null. Numbers that
   * are not whole or that do not fit an Int are rejected by the reader.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "minExp")

  /**
   * This boxed Boolean adapter serves the optional flags, which may be true, false or null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFresherAllowed")

  /**
   * Elements use the boxed Integer type, matching the erased List parameter types that the
   * reflective constructor lookup declares for these fields.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "jobSkills")

  /**
   * This adapter serves both List<String> fields, job_skills_text and company_perks_text.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "jobSkillsText")

  /**
   * This adapter decodes selected_skills as a list, with each element handed to Moshi's adapter
   * for Skill.
   */
  private val listOfSkillAdapter: JsonAdapter<List<Skill>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Skill::class.java), emptySet(),
      "selectedSkills")

  /**
   * This adapter decodes the Job_Close_Reason object into the property brinoDorReason.
   */
  private val reasonAdapter: JsonAdapter<Reason?> = moshi.adapter(Reason::class.java, emptySet(),
      "brinoDorReason")

  /**
   * This adapter handles the primitive boolean type and is used for is_under_review,
   * isNewJobContactVerified, isLocalJob and shouldRepostJob. Unlike booleanAdapter, its result is
   * checked for null and a null is turned into an error, so these keys may be absent but not null.
   */
  private val primitiveBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isUnderReview")

  /**
   * This adapter decodes the famousLocality array, with each element handed to Moshi's adapter for
   * FamousLocality.
   */
  private val listOfFamousLocalityAdapter: JsonAdapter<List<FamousLocality>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FamousLocality::class.java), emptySet(), "famousLocality")

  @Volatile
  private var cachedConstructor: Constructor<JobPost>? = null

  /**
   * The buffer capacity of 29 equals the length of the text built here, so the builder never has
   * to grow.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("JobPost").append(')') }

  /**
   * Reads one JSON object into a JobPost; the reader must be at the start of an object, or
   * beginObject fails. Every property starts as null, except the primitive-backed booleans, which
   * start as false. Every mask starts as -1, with all bits set, meaning "not seen". Reading key
   * index k clears bit k mod 32 of mask k / 32.
   */
  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): JobPost {
    // mask0 tracks keys 0 to 31, mask1 tracks keys 32 to 63, mask2 tracks keys 64 to 95, and mask3
    // tracks keys 96 to 111 in its low 16 bits. Key 112, shouldRepostJob, has no bit.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    var mask3 = -1
    var interviewEndDate: String? = null
    var interviewAddress: String? = null
    var address: String? = null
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
    var workingDaysCustomText: String? = null
    var englishFluency: String? = null
    var genderReq: String? = null
    var recruiterId: Int? = null
    var interviewStartTime: String? = null
    var hiringStartDate: String? = null
    var hiringEndDate: String? = null
    var walkinDateFrom: String? = null
    var interviewEndTime: String? = null
    var jobStatus: String? = null
    var isEnglishRequired: Boolean? = null
    var jobDescription: String? = null
    var callAllowed: Boolean? = null
    var walkinTime: String? = null
    var interviewAddressLng: String? = null
    var interviewAddressLat: String? = null
    var jobType: String? = null
    var shift_type: String? = null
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
    var jobSkillsText: List<String>? = null
    var suggestedJds: List<Int>? = null
    var jobPerks: List<Int>? = null
    var companyPerksText: List<String>? = null
    var selectedSkills: List<Skill>? = null
    var otherJobDetails: String? = null
    var applicantCount: Int? = null
    var brinoDorReason: Reason? = null
    // Starting from false rather than null lets newInstance unbox this value into the primitive
    // boolean parameter when the key is absent. In that case the set mask bit makes the
    // constructor ignore it and use JobPost's own default.
    var isUnderReview: Boolean? = false
    var liveIn: String? = null
    var perks: String? = null
    var crmQaStatus: String? = null
    var crmStatusRemark: String? = null
    var interviewType: String? = null
    var isUrgentRequirement: Boolean? = null
    var assets: List<Int>? = null
    var categoryUrl: String? = null
    var clientId: Int? = null
    var companyName: String? = null
    var consultantId: Int? = null
    var is_wfh: Boolean? = null
    var is_contract: Boolean? = null
    var is_additional_fee_applicable: Boolean? = null
    var amount: Int? = null
    var reason: String? = null
    var fullInterviewAddress: String? = null
    var isRepost: Boolean? = null
    var isPerPacketBased: Boolean? = null
    var isTargetBased: Boolean? = null
    var isIndustryExperience: Boolean? = null
    var regionalLanguage: List<Int>? = null
    var priorExperienceType: List<Int>? = null
    var priorExperienceText: String? = null
    var clientAddress: String? = null
    var clientName: String? = null
    var depositReasonId: Int? = null
    var depositTimeId: Int? = null
    var jobPlan: String? = null
    // Starts as false for the same reason as isUnderReview, because its constructor parameter is a
    // primitive boolean.
    var isNewJobContactVerified: Boolean? = false
    var isWhatsappEnable: Boolean? = null
    var workingDayUser: Boolean? = null
    // Starts as false because its constructor parameter is a primitive boolean that newInstance
    // must be able to unbox.
    var isLocalJob: Boolean? = false
    var newJobContact: String? = null
    var categoryName: String? = null
    var avgSalaryCategoryCityPair: Int? = null
    var fromRepostLink: Boolean? = null
    var famousLocality: List<FamousLocality>? = null
    var selectedFamousLocationId: Int? = null
    var selectedSpecificFamousLocationId: Int? = null
    var isDraft: Boolean? = null
    var workLocation: String? = null
    var isResDexAllowed: Boolean? = null
    var incentives: String? = null
    var enhancedJobDescription: String? = null
    var paidCountUsed: Int? = null
    var freeCountUsed: Int? = null
    var freeCountLeft: Int? = null
    // Stays null when the key is absent; after construction, null means "keep isFlagged as
    // constructed".
    var shouldRepostJob: Boolean? = null
    // Opening the object here is paired with endObject after the loop. A top-level JSON null never
    // reaches this point without a nullSafe wrapper and fails here.
    reader.beginObject()
    // Keys may come in any order and may repeat. A repeated key overwrites the earlier value and
    // clears the same bit again, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unmatched name, so both the name and its
          // whole value, including nested content, are skipped explicitly. Unknown keys are
          // dropped unless the reader is set to fail on unknown names.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          interviewEndDate = stringAdapter.fromJson(reader)
          // Key 0 clears bit 0, so -1 and 0xfffffffe gives -2. The bit is cleared even when the
          // JSON value was null, so an explicit null is passed on as null instead of being
          // replaced by a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          interviewAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // 0xfffffff7 exceeds Int.MAX_VALUE and is therefore a Long literal in Kotlin. toInt()
          // keeps its bit pattern as the Int -9, which clears only bit 3 for key index 3.
          minExp = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          jobAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          maxExp = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          jobTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          jobContact = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isFresherAllowed = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isWalkin = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // The JSON key is the singular "is_incentive" and feeds isIncentives.
          isIncentives = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          workingDays = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // The "working_days_text" key feeds workingDaysCustomText.
          workingDaysCustomText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          englishFluency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          genderReq = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          recruiterId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // The "drive_start_time" key feeds interviewStartTime, and toJson writes it back from
          // the same property.
          interviewStartTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          hiringStartDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          hiringEndDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          walkinDateFrom = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // The "drive_end_time" key feeds interviewEndTime.
          interviewEndTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // The plain "status" key feeds jobStatus.
          jobStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          isEnglishRequired = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          jobDescription = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          callAllowed = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          walkinTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          interviewAddressLng = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          interviewAddressLat = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          jobType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          shift_type = stringAdapter.fromJson(reader)
          // Key 31 clears the sign bit of mask0, so once keys 0 to 31 have all been seen mask0 is
          // exactly 0.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          jobLocationLng = stringAdapter.fromJson(reader)
          // Key 32 moves on to mask1 and clears its bit 0, because 32 minus 32 is 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          interviewCityId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          noOfOpenings = intAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          jobLocationLat = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          walkinVenue = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          maxSal = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          categoryId = intAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          minSal = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          minimumQualification = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          jdUrl = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          expiryDate = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          jobLocalityId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          // The "walkin_date_to" key feeds walkingDateTo.
          walkingDateTo = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          postedOn = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          jobCityId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          jobCity = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          jobLocality = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          interviewStartDate = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          jobId = intAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          interviewLocalityId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          jobStartTime = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          jobEndTime = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          // The "v2_job_skills" key feeds jobSkills, which shares listOfIntAdapter with the other
          // integer lists.
          jobSkills = listOfIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          jobSkillsText = listOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          suggestedJds = listOfIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          jobPerks = listOfIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          companyPerksText = listOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          selectedSkills = listOfSkillAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          otherJobDetails = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          // The "applies_count" key feeds applicantCount.
          applicantCount = intAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          // The "Job_Close_Reason" key, with its capitalised spelling, feeds brinoDorReason.
          brinoDorReason = reasonAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          // If the primitive adapter yields null here, Util.unexpectedNull raises an error naming
          // both the property and the JSON key at the reader's path, so is_under_review may be
          // missing but never null.
          isUnderReview = primitiveBooleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUnderReview", "is_under_review", reader)
          // This is bit 31 of mask1. 0x7fffffff already fits in an Int, so it needs no toInt(),
          // unlike the other masks.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          liveIn = stringAdapter.fromJson(reader)
          // Key 64 starts mask2 at bit 0.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          // The "other_perks" key feeds perks.
          perks = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          crmQaStatus = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          // The plural "crm_status_remarks" key feeds crmStatusRemark.
          crmStatusRemark = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          interviewType = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          isUrgentRequirement = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          // The "v2_job_assets" key feeds assets.
          assets = listOfIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        71 -> {
          categoryUrl = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        72 -> {
          clientId = intAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        73 -> {
          companyName = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffdff.toInt()
        }
        74 -> {
          consultantId = intAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffbff.toInt()
        }
        75 -> {
          is_wfh = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffff7ff.toInt()
        }
        76 -> {
          is_contract = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffefff.toInt()
        }
        77 -> {
          is_additional_fee_applicable = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffdfff.toInt()
        }
        78 -> {
          amount = intAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffbfff.toInt()
        }
        79 -> {
          reason = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffff7fff.toInt()
        }
        80 -> {
          fullInterviewAddress = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffeffff.toInt()
        }
        81 -> {
          isRepost = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffdffff.toInt()
        }
        82 -> {
          isPerPacketBased = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffbffff.toInt()
        }
        83 -> {
          isTargetBased = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfff7ffff.toInt()
        }
        84 -> {
          // The "is_industry_exp" key feeds isIndustryExperience.
          isIndustryExperience = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffefffff.toInt()
        }
        85 -> {
          // The plural "regional_languages" key feeds regionalLanguage.
          regionalLanguage = listOfIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffdfffff.toInt()
        }
        86 -> {
          priorExperienceType = listOfIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffbfffff.toInt()
        }
        87 -> {
          priorExperienceText = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xff7fffff.toInt()
        }
        88 -> {
          clientAddress = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfeffffff.toInt()
        }
        89 -> {
          clientName = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfdffffff.toInt()
        }
        90 -> {
          depositReasonId = intAdapter.fromJson(reader)
          mask2 = mask2 and 0xfbffffff.toInt()
        }
        91 -> {
          depositTimeId = intAdapter.fromJson(reader)
          mask2 = mask2 and 0xf7ffffff.toInt()
        }
        92 -> {
          jobPlan = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0xefffffff.toInt()
        }
        93 -> {
          // As with is_under_review, a null here becomes an error instead of a stored value.
          isNewJobContactVerified = primitiveBooleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isNewJobContactVerified", "isNewJobContactVerified", reader)
          mask2 = mask2 and 0xdfffffff.toInt()
        }
        94 -> {
          isWhatsappEnable = booleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xbfffffff.toInt()
        }
        95 -> {
          workingDayUser = booleanAdapter.fromJson(reader)
          // Key 95 clears the sign bit of mask2, which completes that mask.
          mask2 = mask2 and 0x7fffffff
        }
        96 -> {
          // Key 96 is the first key in mask3 and is also primitive-backed, so a null here raises
          // an error naming isLocalJob.
          isLocalJob = primitiveBooleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isLocalJob", "isLocalJob", reader)
          mask3 = mask3 and 0xfffffffe.toInt()
        }
        97 -> {
          newJobContact = stringAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffffffd.toInt()
        }
        98 -> {
          categoryName = stringAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffffffb.toInt()
        }
        99 -> {
          avgSalaryCategoryCityPair = intAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffffff7.toInt()
        }
        100 -> {
          fromRepostLink = booleanAdapter.fromJson(reader)
          mask3 = mask3 and 0xffffffef.toInt()
        }
        101 -> {
          famousLocality = listOfFamousLocalityAdapter.fromJson(reader)
          mask3 = mask3 and 0xffffffdf.toInt()
        }
        102 -> {
          // The "famous_location_category_id" key feeds selectedFamousLocationId.
          selectedFamousLocationId = intAdapter.fromJson(reader)
          mask3 = mask3 and 0xffffffbf.toInt()
        }
        103 -> {
          // The "famous_location_id" key feeds selectedSpecificFamousLocationId.
          selectedSpecificFamousLocationId = intAdapter.fromJson(reader)
          mask3 = mask3 and 0xffffff7f.toInt()
        }
        104 -> {
          isDraft = booleanAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffffeff.toInt()
        }
        105 -> {
          // The "job_type_location" key feeds workLocation.
          workLocation = stringAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffffdff.toInt()
        }
        106 -> {
          // The "is_resdex_allowed" key feeds isResDexAllowed.
          isResDexAllowed = booleanAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffffbff.toInt()
        }
        107 -> {
          incentives = stringAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffff7ff.toInt()
        }
        108 -> {
          enhancedJobDescription = stringAdapter.fromJson(reader)
          mask3 = mask3 and 0xffffefff.toInt()
        }
        109 -> {
          paidCountUsed = intAdapter.fromJson(reader)
          mask3 = mask3 and 0xffffdfff.toInt()
        }
        110 -> {
          freeCountUsed = intAdapter.fromJson(reader)
          mask3 = mask3 and 0xffffbfff.toInt()
        }
        111 -> {
          freeCountLeft = intAdapter.fromJson(reader)
          // Key 111 clears bit 15, the last tracked bit of mask3.
          mask3 = mask3 and 0xffff7fff.toInt()
        }
        // No mask bit is cleared here because shouldRepostJob is not passed to either constructor.
        // Its value is copied into isFlagged after construction, and a null raises an error naming
        // the key.
        112 -> shouldRepostJob = primitiveBooleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shouldRepostJob", "shouldRepostJob", reader)
      }
    }
    // Consumes the closing brace, leaving the reader just past this object so that an enclosing
    // adapter can continue.
    reader.endObject()
    // Assigned only on the reflective branch, because the direct branch returns early.
    val localConstructor: Constructor<JobPost>
    // -65536 is 0xFFFF0000: the low 16 bits of mask3, for keys 96 to 111, are all clear, while its
    // upper 16 bits, which map to no key, stay set. Only when every tracked key was seen can the
    // !! on the primitive-backed values succeed. For example, a payload missing only isLocalJob
    // leaves mask3 at -65535 and takes the reflective path.
    if (mask0 == 0 && mask1 == 0 && mask2 == 0 && mask3 == -65536) {
      // All parameters with defaults are set, invoke the constructor directly
      val jobPost = JobPost(interviewEndDate, interviewAddress, address,
          minExp, jobAddress, createdAt, maxExp, jobTitle, jobContact,
          updatedAt, isFresherAllowed, isWalkin, isIncentives, workingDays,
          workingDaysCustomText, englishFluency, genderReq, recruiterId, interviewStartTime,
          hiringStartDate, hiringEndDate, walkinDateFrom, interviewEndTime, jobStatus,
          isEnglishRequired, jobDescription, callAllowed, walkinTime, interviewAddressLng,
          interviewAddressLat, jobType, shift_type, jobLocationLng, interviewCityId,
          noOfOpenings, jobLocationLat, walkinVenue, maxSal, categoryId, minSal,
          minimumQualification, jdUrl, expiryDate, jobLocalityId, walkingDateTo,
          postedOn, jobCityId, jobCity, jobLocality, interviewStartDate,
          jobId, interviewLocalityId, jobStartTime, jobEndTime, jobSkills,
          jobSkillsText, suggestedJds, jobPerks, companyPerksText, selectedSkills,
          otherJobDetails, applicantCount, brinoDorReason, isUnderReview!!, liveIn, perks,
          crmQaStatus, crmStatusRemark, interviewType, isUrgentRequirement, assets,
          categoryUrl, clientId, companyName, consultantId, is_wfh,
          is_contract, is_additional_fee_applicable, amount, reason, fullInterviewAddress,
          isRepost, isPerPacketBased, isTargetBased, isIndustryExperience, regionalLanguage,
          priorExperienceType, priorExperienceText, clientAddress, clientName, depositReasonId,
          depositTimeId, jobPlan, isNewJobContactVerified!!, isWhatsappEnable, workingDayUser,
          isLocalJob!!, newJobContact, categoryName, avgSalaryCategoryCityPair, fromRepostLink,
          famousLocality, selectedFamousLocationId, selectedSpecificFamousLocationId, isDraft,
          workLocation, isResDexAllowed, incentives, enhancedJobDescription, paidCountUsed,
          freeCountUsed, freeCountLeft)
      // shouldRepostJob is null when its key was absent, which keeps whatever isFlagged value the
      // constructor produced.
      jobPost.isFlagged = shouldRepostJob ?: jobPost.isFlagged
      // This early return skips the reflective branch and leaves cachedConstructor untouched.
      return jobPost
    } else {
      // Some defaults are missing: use the synthetic defaults constructor, looked up once
      localConstructor = this.cachedConstructor
          ?: JobPost::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java,
            String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java,
            List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java,
            String::class.java, Int::class.javaObjectType,
            Reason::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, List::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaObjectType, String::class.java,
            String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, List::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, String::class.java,
            String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    }
    // Passes every collected value, then the four masks and a trailing null for the marker
    // parameter. For each set bit, the constructor discards the passed value and uses JobPost's
    // declared default, so absent keys get defaults while keys sent as JSON null get null. Any
    // exception thrown by the constructor arrives wrapped in InvocationTargetException.
    val jobPost = localConstructor.newInstance(interviewEndDate, interviewAddress, address,
        minExp, jobAddress, createdAt, maxExp, jobTitle, jobContact, updatedAt,
        isFresherAllowed, isWalkin, isIncentives, workingDays, workingDaysCustomText,
        englishFluency, genderReq, recruiterId, interviewStartTime, hiringStartDate,
        hiringEndDate, walkinDateFrom, interviewEndTime, jobStatus, isEnglishRequired,
        jobDescription, callAllowed, walkinTime, interviewAddressLng, interviewAddressLat, jobType,
        shift_type, jobLocationLng, interviewCityId, noOfOpenings, jobLocationLat, walkinVenue,
        maxSal, categoryId, minSal, minimumQualification, jdUrl, expiryDate, jobLocalityId,
        walkingDateTo, postedOn, jobCityId, jobCity, jobLocality, interviewStartDate, jobId,
        interviewLocalityId, jobStartTime, jobEndTime, jobSkills, jobSkillsText, suggestedJds,
        jobPerks, companyPerksText, selectedSkills, otherJobDetails, applicantCount, brinoDorReason,
        isUnderReview, liveIn, perks, crmQaStatus, crmStatusRemark, interviewType,
        isUrgentRequirement, assets, categoryUrl, clientId, companyName, consultantId,
        is_wfh, is_contract, is_additional_fee_applicable, amount, reason,
        fullInterviewAddress, isRepost, isPerPacketBased, isTargetBased, isIndustryExperience,
        regionalLanguage, priorExperienceType, priorExperienceText, clientAddress, clientName,
        depositReasonId, depositTimeId, jobPlan, isNewJobContactVerified, isWhatsappEnable,
        workingDayUser, isLocalJob, newJobContact, categoryName, avgSalaryCategoryCityPair,
        fromRepostLink, famousLocality, selectedFamousLocationId, selectedSpecificFamousLocationId,
        isDraft, workLocation, isResDexAllowed, incentives, enhancedJobDescription, paidCountUsed,
        freeCountUsed, freeCountLeft, mask0, mask1, mask2, mask3, null)
    // This repeats the direct path's post-construction step, and the two paths must be kept in
    // step so both honour shouldRepostJob.
    jobPost.isFlagged = shouldRepostJob ?: jobPost.isFlagged
    // The instance is returned as built, with no further checks.
    return jobPost
  }

  /**
   * Writes a non-null JobPost as a single JSON object, naming every key in the options order with
   * the same child adapter fromJson uses. Null properties go through the nullable adapters, so the
   * writer's serializeNulls setting decides whether those keys appear as null or are dropped. A
   * null value_ is refused, and callers needing null support must wrap this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: JobPost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name/value pair below must sit between this call and endObject.
    writer.beginObject()
    writer.name("interview_end_date")
    // Each writer.name call must come directly before its value is written, or the writer fails.
    stringAdapter.toJson(writer, value_.interviewEndDate)
    writer.name("interview_address")
    stringAdapter.toJson(writer, value_.interviewAddress)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("minExp")
    // A null minExp is written as null, not as 0.
    intAdapter.toJson(writer, value_.minExp)
    writer.name("job_address")
    stringAdapter.toJson(writer, value_.jobAddress)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("maxExp")
    intAdapter.toJson(writer, value_.maxExp)
    writer.name("job_title")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.name("job_contact")
    stringAdapter.toJson(writer, value_.jobContact)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("is_fresher_allowed")
    booleanAdapter.toJson(writer, value_.isFresherAllowed)
    writer.name("is_walkin")
    booleanAdapter.toJson(writer, value_.isWalkin)
    writer.name("is_incentive")
    booleanAdapter.toJson(writer, value_.isIncentives)
    writer.name("working_days")
    stringAdapter.toJson(writer, value_.workingDays)
    writer.name("working_days_text")
    stringAdapter.toJson(writer, value_.workingDaysCustomText)
    writer.name("english_fluency")
    stringAdapter.toJson(writer, value_.englishFluency)
    writer.name("gender_req")
    stringAdapter.toJson(writer, value_.genderReq)
    writer.name("recruiter_id")
    intAdapter.toJson(writer, value_.recruiterId)
    writer.name("drive_start_time")
    // interviewStartTime is written under "drive_start_time", the same key fromJson reads it from.
    stringAdapter.toJson(writer, value_.interviewStartTime)
    writer.name("hiring_start_date")
    stringAdapter.toJson(writer, value_.hiringStartDate)
    writer.name("hiring_end_date")
    stringAdapter.toJson(writer, value_.hiringEndDate)
    writer.name("walkin_date_from")
    stringAdapter.toJson(writer, value_.walkingDateFrom)
    writer.name("drive_end_time")
    stringAdapter.toJson(writer, value_.interviewEndTime)
    writer.name("status")
    stringAdapter.toJson(writer, value_.jobStatus)
    writer.name("is_english_required")
    booleanAdapter.toJson(writer, value_.isEnglishRequired)
    writer.name("job_description")
    stringAdapter.toJson(writer, value_.jobDescription)
    writer.name("call_allowed")
    booleanAdapter.toJson(writer, value_.callAllowed)
    writer.name("walkinTime")
    stringAdapter.toJson(writer, value_.walkinTime)
    writer.name("interview_address_lng")
    stringAdapter.toJson(writer, value_.interviewAddressLng)
    writer.name("interview_address_lat")
    stringAdapter.toJson(writer, value_.interviewAddressLat)
    writer.name("job_type")
    stringAdapter.toJson(writer, value_.jobType)
    writer.name("shift_type")
    stringAdapter.toJson(writer, value_.shift_type)
    writer.name("job_location_lng")
    stringAdapter.toJson(writer, value_.jobLocationLng)
    writer.name("interview_city_id")
    stringAdapter.toJson(writer, value_.interviewCityId)
    writer.name("no_of_openings")
    intAdapter.toJson(writer, value_.noOfOpenings)
    writer.name("job_location_lat")
    stringAdapter.toJson(writer, value_.jobLocationLat)
    writer.name("walkinVenue")
    stringAdapter.toJson(writer, value_.walkinVenue)
    writer.name("maxSal")
    stringAdapter.toJson(writer, value_.maxSal)
    writer.name("category_id")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("minSal")
    stringAdapter.toJson(writer, value_.minSal)
    writer.name("minimum_qualification")
    stringAdapter.toJson(writer, value_.minimumQualification)
    writer.name("jd_url")
    stringAdapter.toJson(writer, value_.jdUrl)
    writer.name("expiry_date")
    stringAdapter.toJson(writer, value_.expiryDate)
    writer.name("job_locality_id")
    stringAdapter.toJson(writer, value_.jobLocalityId)
    writer.name("walkin_date_to")
    stringAdapter.toJson(writer, value_.walkingDateTo)
    writer.name("posted_on")
    stringAdapter.toJson(writer, value_.postedOn)
    writer.name("job_city_id")
    stringAdapter.toJson(writer, value_.jobCityId)
    writer.name("job_city")
    stringAdapter.toJson(writer, value_.jobCity)
    writer.name("job_locality")
    stringAdapter.toJson(writer, value_.jobLocality)
    writer.name("interview_start_date")
    stringAdapter.toJson(writer, value_.interviewStartDate)
    writer.name("job_id")
    intAdapter.toJson(writer, value_.jobId)
    writer.name("interview_locality_id")
    stringAdapter.toJson(writer, value_.interviewLocalityId)
    writer.name("job_start_time")
    stringAdapter.toJson(writer, value_.jobStartTime)
    writer.name("job_end_time")
    stringAdapter.toJson(writer, value_.jobEndTime)
    writer.name("v2_job_skills")
    listOfIntAdapter.toJson(writer, value_.jobSkills)
    writer.name("job_skills_text")
    listOfStringAdapter.toJson(writer, value_.jobSkillsText)
    writer.name("suggested_jds")
    listOfIntAdapter.toJson(writer, value_.suggestedJds)
    writer.name("job_perks")
    listOfIntAdapter.toJson(writer, value_.jobPerks)
    writer.name("company_perks_text")
    listOfStringAdapter.toJson(writer, value_.companyPerksText)
    writer.name("selected_skills")
    listOfSkillAdapter.toJson(writer, value_.selectedSkills)
    writer.name("other_job_details")
    stringAdapter.toJson(writer, value_.otherJobDetails)
    writer.name("applies_count")
    intAdapter.toJson(writer, value_.applicantCount)
    writer.name("Job_Close_Reason")
    // The key keeps its capitalised spelling so that fromJson's exact match finds it again.
    reasonAdapter.toJson(writer, value_.brinoDorReason)
    writer.name("is_under_review")
    // The primitive adapter is used because isUnderReview is handled as a primitive-backed
    // boolean, as it is on the reading side.
    primitiveBooleanAdapter.toJson(writer, value_.isUnderReview)
    writer.name("live_in")
    stringAdapter.toJson(writer, value_.liveIn)
    writer.name("other_perks")
    stringAdapter.toJson(writer, value_.perks)
    writer.name("crm_qa_status")
    stringAdapter.toJson(writer, value_.crmQaStatus)
    writer.name("crm_status_remarks")
    stringAdapter.toJson(writer, value_.crmStatusRemark)
    writer.name("interview_type")
    stringAdapter.toJson(writer, value_.interviewType)
    writer.name("is_urgent_requirement")
    booleanAdapter.toJson(writer, value_.isUrgentRequirement)
    writer.name("v2_job_assets")
    listOfIntAdapter.toJson(writer, value_.assets)
    writer.name("categoryUrl")
    stringAdapter.toJson(writer, value_.categoryUrl)
    writer.name("client_id")
    intAdapter.toJson(writer, value_.clientId)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("consultant_id")
    intAdapter.toJson(writer, value_.consultantId)
    writer.name("is_wfh")
    booleanAdapter.toJson(writer, value_.is_wfh)
    writer.name("is_contract")
    booleanAdapter.toJson(writer, value_.is_contract)
    writer.name("is_additional_fee_applicable")
    booleanAdapter.toJson(writer, value_.is_additional_fee_applicable)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("full_interview_address")
    stringAdapter.toJson(writer, value_.fullInterviewAddress)
    writer.name("is_repost")
    booleanAdapter.toJson(writer, value_.isRepost)
    writer.name("is_per_packet_based")
    booleanAdapter.toJson(writer, value_.isPerPacketBased)
    writer.name("is_target_based")
    booleanAdapter.toJson(writer, value_.isTargetBased)
    writer.name("is_industry_exp")
    booleanAdapter.toJson(writer, value_.isIndustryExperience)
    writer.name("regional_languages")
    listOfIntAdapter.toJson(writer, value_.regionalLanguage)
    writer.name("prior_experience_type")
    listOfIntAdapter.toJson(writer, value_.priorExperienceType)
    writer.name("prior_experience_text")
    stringAdapter.toJson(writer, value_.priorExperienceText)
    writer.name("client_address")
    stringAdapter.toJson(writer, value_.clientAddress)
    writer.name("client_name")
    stringAdapter.toJson(writer, value_.clientName)
    writer.name("deposit_reason_id")
    intAdapter.toJson(writer, value_.depositReasonId)
    writer.name("deposit_time_id")
    intAdapter.toJson(writer, value_.depositTimeId)
    writer.name("jobPlan")
    stringAdapter.toJson(writer, value_.jobPlan)
    writer.name("isNewJobContactVerified")
    primitiveBooleanAdapter.toJson(writer, value_.isNewJobContactVerified)
    writer.name("isWhatsappEnable")
    booleanAdapter.toJson(writer, value_.isWhatsappEnable)
    writer.name("workingDayUser")
    booleanAdapter.toJson(writer, value_.workingDayUser)
    writer.name("isLocalJob")
    // isLocalJob is primitive-backed, and fromJson rejects a null under this key.
    primitiveBooleanAdapter.toJson(writer, value_.isLocalJob)
    writer.name("newJobContact")
    stringAdapter.toJson(writer, value_.newJobContact)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("avgSalaryCategoryCityPair")
    intAdapter.toJson(writer, value_.avgSalaryCategoryCityPair)
    writer.name("fromRepostLink")
    booleanAdapter.toJson(writer, value_.fromRepostLink)
    writer.name("famousLocality")
    listOfFamousLocalityAdapter.toJson(writer, value_.famousLocality)
    writer.name("famous_location_category_id")
    // selectedFamousLocationId goes out under "famous_location_category_id", mirroring the key it
    // is read from.
    intAdapter.toJson(writer, value_.selectedFamousLocationId)
    writer.name("famous_location_id")
    // selectedSpecificFamousLocationId goes out under "famous_location_id".
    intAdapter.toJson(writer, value_.selectedSpecificFamousLocationId)
    writer.name("isDraft")
    booleanAdapter.toJson(writer, value_.isDraft)
    writer.name("job_type_location")
    // workLocation is written back under "job_type_location".
    stringAdapter.toJson(writer, value_.workLocation)
    writer.name("is_resdex_allowed")
    booleanAdapter.toJson(writer, value_.isResDexAllowed)
    writer.name("incentives")
    stringAdapter.toJson(writer, value_.incentives)
    writer.name("enhanced_job_description")
    stringAdapter.toJson(writer, value_.enhancedJobDescription)
    writer.name("paid_count_used")
    intAdapter.toJson(writer, value_.paidCountUsed)
    writer.name("free_count_used")
    intAdapter.toJson(writer, value_.freeCountUsed)
    writer.name("free_count_left")
    intAdapter.toJson(writer, value_.freeCountLeft)
    writer.name("shouldRepostJob")
    // The shouldRepostJob key is written from isFlagged, the property fromJson sets from that same
    // key, so the flag survives a read-then-write round trip.
    primitiveBooleanAdapter.toJson(writer, value_.isFlagged)
    // Closes the object opened by beginObject, which completes the output for this JobPost.
    writer.endObject()
  }
}
