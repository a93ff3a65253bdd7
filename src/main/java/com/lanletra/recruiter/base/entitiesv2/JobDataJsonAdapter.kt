/*
 * Converts JobData to and from a JSON object with Moshi, mapping 64 JSON keys to JobData
 * properties. fromJson reads the object in one pass, matches each key against the options table,
 * reads its value with one of the typed delegate adapters held as fields, and records which keys
 * it saw in two 32-bit masks. When every key was seen it calls JobData's constructor directly;
 * otherwise it uses a reflective constructor, cached in constructorRef, that takes the masks and
 * fills in JobData's defaults for the missing properties. toJson writes the same keys in the same
 * order, so the options order, the mask bit positions, the reflective parameter list and the write
 * order must stay aligned.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import util.PreferenceUtils

import java.lang.reflect.Constructor

class JobDataJsonAdapter(moshi: Moshi) : JsonAdapter<JobData>() {
   /**
    * A name's position in this list is the index selectName returns, and it fixes both the when
    * branch and the mask bit used for that key. Index i below 32 is bit i of mask$FIRST, and index
    * i from 32 up is bit i-32 of mask$SECOND. Inserting, removing or reordering a name shifts
    * every later branch and bit, so fromJson's branches and the reflective parameter order would
    * have to change with it.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("job_id", "job_title", "no_of_openings", "hiring_end_date", "salary", "category_id", "job_type", "createdAt", "updatedAt", "refreshed_on", "live_date", "is_expired", "is_crawl_suspicious", "is_manually_refreshed", "job_distinction", "boost_type", "job_city_id", "job_locality_id", "jobPlan", "is_paid_job_draft", "upgradedAt", "recruiter_id", "posted_by_recruiter_id", "pending_count", "sortDate", "posted_on", "crm_cleaning_status", "crm_qa_status", "job_close_date", "jobUnderReviewAfterEdit", "hired_count", "hired_candidate_in_day", "action_count", "new_count", "rejected_count", "prelive_count", "show_hiring_nudge", "status", "mod_phone", "company_name", "locality", "city", "eligible_for_upgrade", "address", "created_on", "is_resdex_allowed", "allow_action", "is_refreshable", "boost_details", "status_label", "posted_by", "restrictedCityCategory", "messaging", "tags", "show_under_review_reco", "show_view_all_candidates", "database_count", "cohort_limit_text", "show_premium_insight", "is_job_repostable", "show_hired_candidates", "total_candidates_count", "timeline", "postOnText")

   /**
    * Reads and writes every nullable String property, and a JSON null comes back as null. The last
    * argument is the property name Moshi reports if it cannot find an adapter for the type; it
    * does not limit which properties use this adapter.
    */
   private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jobId")

   /**
    * Looked up for the boxed Integer rather than primitive int, so a JSON null can become a null
    * property instead of failing the read.
    */
   private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Integer::class.java, emptySet(), "noOfOpenings")

   /**
    * Boxed Boolean for the same reason. Boolean reading accepts only true and false, so a 0 or 1
    * under one of these keys fails the parse.
    */
   private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean::class.java, emptySet(), "isExpired")

   /**
    * Used only for recruiter_id and posted_by_recruiter_id, the two keys read as Long, so ids
    * beyond the Int range are kept.
    */
   private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long::class.java, emptySet(), "recruiterId")

   /**
    * Nested boost_details objects go through whatever adapter Moshi has for BoostDetails, and any
    * failure inside that adapter propagates out of fromJson.
    */
   private val nullableBoostDetailsAdapter: JsonAdapter<BoostDetails> = moshi.adapter(BoostDetails::class.java, emptySet(), "boostDetails")

   /**
    * Handles the nested messaging object in the same delegated way as boost_details.
    */
   private val nullableMessagingAdapter: JsonAdapter<Messaging> = moshi.adapter(Messaging::class.java, emptySet(), "messaging")

   /**
    * Types.newParameterizedType keeps the Tag element type so Moshi can pick an adapter for each
    * element; a raw List type would lose it.
    */
   private val nullableListOfTagAdapter: JsonAdapter<List<Tag>> = moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")

   /**
    * Same lookup as nullableStringAdapter. The rule that timeline and postOnText cannot be null is
    * enforced by explicit checks in fromJson, not by this adapter.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timeline")

   @Volatile
   private var constructorRef: Constructor<JobData>? = null

   /**
    * Plays no part in reading or writing; the text comes from PreferenceUtils.buildString.
    */
   override fun toString(): String {
      return PreferenceUtils.buildString(29, "GeneratedJsonAdapter(JobData)")
   }

   /**
    * Reads one JSON object into a JobData, and the reader must be positioned at its opening brace.
    * Each recognised key stores its value in a local and clears its mask bit. Unknown keys are
    * skipped, and a repeated key keeps its last value. After the loop the masks choose between the
    * direct constructor and the reflective one.
    */
   override fun fromJson(reader: JsonReader): JobData {
      // Throws if the next token is not an object start, including a bare JSON null. Callers that
      // need to accept null must use the nullSafe() wrapper.
      reader.beginObject()
      // A key missing from the JSON leaves its local null, but because its mask bit stays set the
      // constructor substitutes the property's default for that null.
      var jobId: String? = null
      var jobTitle: String? = null
      var hiringEndDate: String? = null
      var salary: String? = null
      var jobType: String? = null
      var createdAt: String? = null
      var updatedAt: String? = null
      var refreshedOn: String? = null
      var liveDate: String? = null
      var isCrawlSuspicious: Int? = null
      var isManuallyRefreshed: Int? = null
      var jobDistinction: String? = null
      var boostType: String? = null
      var jobCityId: String? = null
      var jobLocalityId: String? = null
      var jobPlan: String? = null
      var upgradedAt: String? = null
      var sortDate: String? = null
      var postedOn: String? = null
      var crmCleaningStatus: String? = null
      var crmQaStatus: String? = null
      // Holds the value of the job_close_date key, at index 28.
      var brinoDorDate: String? = null
      var hiredCandidateInDay: String? = null
      var status: String? = null
      var modPhone: String? = null
      var companyName: String? = null
      var locality: String? = null
      var city: String? = null
      var address: String? = null
      var createdOn: String? = null
      var statusLabel: String? = null
      var postedBy: String? = null
      var showViewAllCandidates: String? = null
      var databaseCount: String? = null
      var cohortLimitText: String? = null
      var isResdexAllowed: Boolean? = null
      var isExpired: Boolean? = null
      var jobUnderReviewAfterEdit: Int? = null
      var categoryId: Int? = null
      var pendingCount: Int? = null
      var hiredCount: Int? = null
      var actionCount: Int? = null
      var newCount: Int? = null
      var rejectedCount: Int? = null
      var preliveCount: Int? = null
      var showHiringNudge: Boolean? = null
      var eligibleForUpgrade: Boolean? = null
      var allowAction: Boolean? = null
      var isRefreshable: Boolean? = null
      var isJobRepostable: Boolean? = null
      var showHiredCandidates: Boolean? = null
      var totalCandidatesCount: Int? = null
      // Declared nullable only while parsing, because JobData takes timeline and postOnText as
      // non-null Strings.
      var timeline: String? = null
      var postOnText: String? = null
      var noOfOpenings: Int? = null
      var isPaidJobDraft: Int? = null
      var recruiterId: Long? = null
      var postedByRecruiterId: Long? = null
      var boostDetails: BoostDetails? = null
      var tags: List<Tag>? = null
      var messaging: Messaging? = null
      var restrictedCityCategory: Boolean? = null
      var showUnderReviewReco: Boolean? = null
      var showPremiumInsight: Boolean? = null
      // A cleared bit marks a property present in the JSON; set bits let the constructor apply defaults.
      var `mask$FIRST`: Int = -1
      // Covers keys 32 to 63 at bit (index − 32). For example, tags at index 53 clears bit 21,
      // which is value 2097152.
      var `mask$SECOND`: Int = -1
      // Runs until the reader reaches the end of the object. A duplicate key overwrites the
      // earlier value, and clearing its bit a second time changes nothing.
      while (reader.hasNext()) {
         // selectName returns the key's index in options, or -1 for a name not in the list.
         when (reader.selectName(options)) {
            -1 -> {
               // Skipping both the name and its whole value, nested objects and arrays included,
               // lets extra server fields pass without failing. A reader set to failOnUnknown
               // throws at skipValue instead.
               reader.skipName()
               reader.skipValue()
            }
            // An explicit JSON null still clears the bit, so {"job_id": null} gives jobId = null
            // rather than the constructor's default.
            0 -> {
               jobId = nullableStringAdapter.fromJson(reader)
               // 1.inv() is -2, so with the mask at -1 the result is -2: bit 0 is cleared and all
               // other bits stay set.
               `mask$FIRST` = `mask$FIRST` and 1.inv()
            }
            1 -> {
               jobTitle = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 2.inv()
            }
            2 -> {
               noOfOpenings = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 4.inv()
            }
            3 -> {
               hiringEndDate = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 8.inv()
            }
            4 -> {
               // A JSON number under salary is still accepted, because reading a string from a
               // number token returns the number's text.
               salary = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 16.inv()
            }
            5 -> {
               categoryId = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 32.inv()
            }
            6 -> {
               jobType = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 64.inv()
            }
            7 -> {
               createdAt = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 128.inv()
            }
            8 -> {
               updatedAt = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 256.inv()
            }
            9 -> {
               refreshedOn = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 512.inv()
            }
            10 -> {
               liveDate = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 1024.inv()
            }
            11 -> {
               isExpired = nullableBooleanAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 2048.inv()
            }
            12 -> {
               // is_crawl_suspicious and is_manually_refreshed are read as Int, unlike the Boolean
               // is_expired, so the JSON values must be numbers.
               isCrawlSuspicious = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 4096.inv()
            }
            13 -> {
               isManuallyRefreshed = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 8192.inv()
            }
            14 -> {
               jobDistinction = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 16384.inv()
            }
            15 -> {
               boostType = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 32768.inv()
            }
            16 -> {
               jobCityId = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 65536.inv()
            }
            17 -> {
               jobLocalityId = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 131072.inv()
            }
            18 -> {
               jobPlan = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 262144.inv()
            }
            19 -> {
               isPaidJobDraft = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 524288.inv()
            }
            20 -> {
               upgradedAt = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 1048576.inv()
            }
            21 -> {
               // Uses the Long adapter; bit 21 is 2097152.
               recruiterId = nullableLongAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 2097152.inv()
            }
            22 -> {
               postedByRecruiterId = nullableLongAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 4194304.inv()
            }
            23 -> {
               pendingCount = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 8388608.inv()
            }
            24 -> {
               sortDate = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 16777216.inv()
            }
            25 -> {
               postedOn = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 33554432.inv()
            }
            26 -> {
               crmCleaningStatus = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 67108864.inv()
            }
            27 -> {
               crmQaStatus = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 134217728.inv()
            }
            28 -> {
               // job_close_date uses bit 28, value 268435456.
               brinoDorDate = nullableStringAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 268435456.inv()
            }
            29 -> {
               jobUnderReviewAfterEdit = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 536870912.inv()
            }
            30 -> {
               hiredCount = nullableIntAdapter.fromJson(reader)
               `mask$FIRST` = `mask$FIRST` and 1073741824.inv()
            }
            31 -> {
               hiredCandidateInDay = nullableStringAdapter.fromJson(reader)
               // Int.MIN_VALUE has only bit 31 (the sign bit) set, so its inv() is Int.MAX_VALUE
               // and this clears just that bit for index 31.
               `mask$FIRST` = `mask$FIRST` and Int.MIN_VALUE.inv()
            }
            32 -> {
               actionCount = nullableIntAdapter.fromJson(reader)
               // action_count is index 32, the first key counted in the second mask, so it clears
               // bit 0 of mask$SECOND.
               `mask$SECOND` = `mask$SECOND` and 1.inv()
            }
            33 -> {
               newCount = nullableIntAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 2.inv()
            }
            34 -> {
               rejectedCount = nullableIntAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 4.inv()
            }
            35 -> {
               preliveCount = nullableIntAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 8.inv()
            }
            36 -> {
               showHiringNudge = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 16.inv()
            }
            37 -> {
               status = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 32.inv()
            }
            38 -> {
               modPhone = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 64.inv()
            }
            39 -> {
               companyName = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 128.inv()
            }
            40 -> {
               locality = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 256.inv()
            }
            41 -> {
               city = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 512.inv()
            }
            42 -> {
               eligibleForUpgrade = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 1024.inv()
            }
            43 -> {
               address = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 2048.inv()
            }
            44 -> {
               createdOn = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 4096.inv()
            }
            45 -> {
               isResdexAllowed = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 8192.inv()
            }
            46 -> {
               allowAction = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 16384.inv()
            }
            47 -> {
               isRefreshable = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 32768.inv()
            }
            48 -> {
               boostDetails = nullableBoostDetailsAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 65536.inv()
            }
            49 -> {
               statusLabel = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 131072.inv()
            }
            50 -> {
               postedBy = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 262144.inv()
            }
            51 -> {
               restrictedCityCategory = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 524288.inv()
            }
            52 -> {
               messaging = nullableMessagingAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 1048576.inv()
            }
            53 -> {
               // A JSON null gives a null list and an empty array gives an empty list; both clear
               // bit 21.
               tags = nullableListOfTagAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 2097152.inv()
            }
            54 -> {
               showUnderReviewReco = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 4194304.inv()
            }
            55 -> {
               showViewAllCandidates = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 8388608.inv()
            }
            56 -> {
               databaseCount = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 16777216.inv()
            }
            57 -> {
               cohortLimitText = nullableStringAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 33554432.inv()
            }
            58 -> {
               showPremiumInsight = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 67108864.inv()
            }
            59 -> {
               isJobRepostable = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 134217728.inv()
            }
            60 -> {
               showHiredCandidates = nullableBooleanAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 268435456.inv()
            }
            61 -> {
               totalCandidatesCount = nullableIntAdapter.fromJson(reader)
               `mask$SECOND` = `mask$SECOND` and 536870912.inv()
            }
            62 -> {
               // Index 62, a required key: an explicit null is rejected below, but a missing key
               // leaves bit 30 set and takes JobData's default.
               timeline = stringAdapter.fromJson(reader)
               if (timeline == null) {
                  // Throws a JsonDataException that names the property and the reader's JSON path,
                  // which aborts the whole parse.
                  throw Util.unexpectedNull("timeline", "timeline", reader)
               }
               // Cleared only after the null check passes, so a clear bit 30 guarantees a non-null
               // timeline.
               `mask$SECOND` = `mask$SECOND` and 1073741824.inv()
            }
            63 -> {
               postOnText = stringAdapter.fromJson(reader)
               // Same rule as timeline, for index 63.
               if (postOnText == null) {
                  throw Util.unexpectedNull("postOnText", "postOnText", reader)
               }
               // Bit 31 of mask$SECOND is cleared only after postOnText has passed its null check.
               `mask$SECOND` = `mask$SECOND` and Int.MIN_VALUE.inv()
            }
            else -> {}
         }
      }
      // Consumes the closing brace so the reader is left after this object for whatever the caller
      // reads next.
      reader.endObject()
      // Both masks are 0 only when all 64 keys appeared. If, for example, just
      // show_hired_candidates (index 60) were missing, mask$SECOND would be 268435456 and the
      // reflective path would be taken.
      if (`mask$FIRST` == 0 && `mask$SECOND` == 0) {
         // Every property came from the JSON, so no defaults are needed. Both casts hold because
         // bits 30 and 31 of mask$SECOND are clear only after the two null checks passed.
         return JobData(
            jobId = jobId,
            jobTitle = jobTitle,
            noOfOpenings = noOfOpenings,
            hiringEndDate = hiringEndDate,
            salary = salary,
            categoryId = categoryId,
            jobType = jobType,
            createdAt = createdAt,
            updatedAt = updatedAt,
            refreshedOn = refreshedOn,
            liveDate = liveDate,
            isExpired = isExpired,
            isCrawlSuspicious = isCrawlSuspicious,
            isManuallyRefreshed = isManuallyRefreshed,
            jobDistinction = jobDistinction,
            boostType = boostType,
            jobCityId = jobCityId,
            jobLocalityId = jobLocalityId,
            jobPlan = jobPlan,
            isPaidJobDraft = isPaidJobDraft,
            upgradedAt = upgradedAt,
            recruiterId = recruiterId,
            postedByRecruiterId = postedByRecruiterId,
            pendingCount = pendingCount,
            sortDate = sortDate,
            postedOn = postedOn,
            crmCleaningStatus = crmCleaningStatus,
            crmQaStatus = crmQaStatus,
            brinoDorDate = brinoDorDate,
            jobUnderReviewAfterEdit = jobUnderReviewAfterEdit,
            hiredCount = hiredCount,
            hiredCandidateInDay = hiredCandidateInDay,
            actionCount = actionCount,
            newCount = newCount,
            rejectedCount = rejectedCount,
            preliveCount = preliveCount,
            showHiringNudge = showHiringNudge,
            status = status,
            modPhone = modPhone,
            companyName = companyName,
            locality = locality,
            city = city,
            eligibleForUpgrade = eligibleForUpgrade,
            address = address,
            createdOn = createdOn,
            isResdexAllowed = isResdexAllowed,
            allowAction = allowAction,
            isRefreshable = isRefreshable,
            boostDetails = boostDetails,
            statusLabel = statusLabel,
            postedBy = postedBy,
            restrictedCityCategory = restrictedCityCategory,
            messaging = messaging,
            tags = tags,
            showUnderReviewReco = showUnderReviewReco,
            showViewAllCandidates = showViewAllCandidates,
            databaseCount = databaseCount,
            cohortLimitText = cohortLimitText,
            showPremiumInsight = showPremiumInsight,
            isJobRepostable = isJobRepostable,
            showHiredCandidates = showHiredCandidates,
            totalCandidatesCount = totalCandidatesCount,
            timeline = timeline as String,
            postOnText = postOnText as String,
         )
      } else {
         // Reads the volatile field once into a local so the check and the later use see the same
         // reference.
         var localConstructor = constructorRef
         if (localConstructor == null) {
            // The parameter list is the 64 property types in JobData's declaration order, then one
            // Int mask per 32 parameters, then the marker type. Nullable Kotlin types appear as
            // boxed Java classes, and tags uses raw List because of erasure. If JobData's
            // parameters change order or type, this lookup throws on the first parse with a
            // missing key.
            localConstructor = JobData::class.java.getDeclaredConstructor(
               String::class.java,
               String::class.java,
               Integer::class.java,
               String::class.java,
               String::class.java,
               Integer::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               java.lang.Boolean::class.java,
               Integer::class.java,
               Integer::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               Integer::class.java,
               String::class.java,
               java.lang.Long::class.java,
               java.lang.Long::class.java,
               Integer::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               Integer::class.java,
               Integer::class.java,
               String::class.java,
               Integer::class.java,
               Integer::class.java,
               Integer::class.java,
               Integer::class.java,
               java.lang.Boolean::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               java.lang.Boolean::class.java,
               String::class.java,
               String::class.java,
               java.lang.Boolean::class.java,
               java.lang.Boolean::class.java,
               java.lang.Boolean::class.java,
               BoostDetails::class.java,
               String::class.java,
               String::class.java,
               java.lang.Boolean::class.java,
               Messaging::class.java,
               List::class.java,
               java.lang.Boolean::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               java.lang.Boolean::class.java,
               java.lang.Boolean::class.java,
               java.lang.Boolean::class.java,
               Integer::class.java,
               String::class.java,
               String::class.java,
               Int::class.javaPrimitiveType!!,
               Int::class.javaPrimitiveType!!,
               Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Published only after a successful lookup, so a failed lookup is retried on the next
            // call.
            this.constructorRef = localConstructor
         }
         // Each set mask bit tells the constructor to ignore the passed null and use that
         // property's default. The trailing null fills the marker slot. An exception thrown by the
         // constructor arrives wrapped in an InvocationTargetException.
         val result: JobData =
            localConstructor.newInstance(
               jobId,
               jobTitle,
               noOfOpenings,
               hiringEndDate,
               salary,
               categoryId,
               jobType,
               createdAt,
               updatedAt,
               refreshedOn,
               liveDate,
               isExpired,
               isCrawlSuspicious,
               isManuallyRefreshed,
               jobDistinction,
               boostType,
               jobCityId,
               jobLocalityId,
               jobPlan,
               isPaidJobDraft,
               upgradedAt,
               recruiterId,
               postedByRecruiterId,
               pendingCount,
               sortDate,
               postedOn,
               crmCleaningStatus,
               crmQaStatus,
               brinoDorDate,
               jobUnderReviewAfterEdit,
               hiredCount,
               hiredCandidateInDay,
               actionCount,
               newCount,
               rejectedCount,
               preliveCount,
               showHiringNudge,
               status,
               modPhone,
               companyName,
               locality,
               city,
               eligibleForUpgrade,
               address,
               createdOn,
               isResdexAllowed,
               allowAction,
               isRefreshable,
               boostDetails,
               statusLabel,
               postedBy,
               restrictedCityCategory,
               messaging,
               tags,
               showUnderReviewReco,
               showViewAllCandidates,
               databaseCount,
               cohortLimitText,
               showPremiumInsight,
               isJobRepostable,
               showHiredCandidates,
               totalCandidatesCount,
               timeline,
               postOnText,
               `mask$FIRST`,
               `mask$SECOND`,
               null
            )
         // The result is not checked further; any validation belongs to JobData's constructor.
         return result
      }
   }

   /**
    * Writes all 64 keys in the options order, whether the values are null or not. A null property
    * produces a name and null that JsonWriter drops unless serializeNulls is enabled.
    */
   override fun toJson(writer: JsonWriter, value_: JobData?) {
      // A null JobData is rejected rather than written as JSON null, which leaves null handling to
      // the nullSafe() wrapper.
      if (value_ != null) {
         writer.beginObject()
         writer.name("job_id")
         nullableStringAdapter.toJson(writer, value_.jobId)
         writer.name("job_title")
         nullableStringAdapter.toJson(writer, value_.jobTitle)
         writer.name("no_of_openings")
         nullableIntAdapter.toJson(writer, value_.noOfOpenings)
         writer.name("hiring_end_date")
         nullableStringAdapter.toJson(writer, value_.hiringEndDate)
         writer.name("salary")
         nullableStringAdapter.toJson(writer, value_.salary)
         writer.name("category_id")
         nullableIntAdapter.toJson(writer, value_.categoryId)
         writer.name("job_type")
         nullableStringAdapter.toJson(writer, value_.jobType)
         writer.name("createdAt")
         nullableStringAdapter.toJson(writer, value_.createdAt)
         writer.name("updatedAt")
         nullableStringAdapter.toJson(writer, value_.updatedAt)
         writer.name("refreshed_on")
         nullableStringAdapter.toJson(writer, value_.refreshedOn)
         writer.name("live_date")
         nullableStringAdapter.toJson(writer, value_.liveDate)
         writer.name("is_expired")
         nullableBooleanAdapter.toJson(writer, value_.isExpired)
         writer.name("is_crawl_suspicious")
         nullableIntAdapter.toJson(writer, value_.isCrawlSuspicious)
         writer.name("is_manually_refreshed")
         nullableIntAdapter.toJson(writer, value_.isManuallyRefreshed)
         writer.name("job_distinction")
         nullableStringAdapter.toJson(writer, value_.jobDistinction)
         writer.name("boost_type")
         nullableStringAdapter.toJson(writer, value_.boostType)
         writer.name("job_city_id")
         nullableStringAdapter.toJson(writer, value_.jobCityId)
         writer.name("job_locality_id")
         nullableStringAdapter.toJson(writer, value_.jobLocalityId)
         writer.name("jobPlan")
         nullableStringAdapter.toJson(writer, value_.jobPlan)
         writer.name("is_paid_job_draft")
         nullableIntAdapter.toJson(writer, value_.isPaidJobDraft)
         writer.name("upgradedAt")
         nullableStringAdapter.toJson(writer, value_.upgradedAt)
         writer.name("recruiter_id")
         nullableLongAdapter.toJson(writer, value_.recruiterId)
         writer.name("posted_by_recruiter_id")
         nullableLongAdapter.toJson(writer, value_.postedByRecruiterId)
         writer.name("pending_count")
         nullableIntAdapter.toJson(writer, value_.pendingCount)
         writer.name("sortDate")
         nullableStringAdapter.toJson(writer, value_.sortDate)
         writer.name("posted_on")
         nullableStringAdapter.toJson(writer, value_.postedOn)
         writer.name("crm_cleaning_status")
         nullableStringAdapter.toJson(writer, value_.crmCleaningStatus)
         writer.name("crm_qa_status")
         nullableStringAdapter.toJson(writer, value_.crmQaStatus)
         // Writes brinoDorDate under job_close_date, the same key fromJson reads it from, so a
         // round trip keeps the value.
         writer.name("job_close_date")
         nullableStringAdapter.toJson(writer, value_.brinoDorDate)
         writer.name("jobUnderReviewAfterEdit")
         nullableIntAdapter.toJson(writer, value_.jobUnderReviewAfterEdit)
         writer.name("hired_count")
         nullableIntAdapter.toJson(writer, value_.hiredCount)
         writer.name("hired_candidate_in_day")
         nullableStringAdapter.toJson(writer, value_.hiredCandidateInDay)
         writer.name("action_count")
         nullableIntAdapter.toJson(writer, value_.actionCount)
         writer.name("new_count")
         nullableIntAdapter.toJson(writer, value_.newCount)
         writer.name("rejected_count")
         nullableIntAdapter.toJson(writer, value_.rejectedCount)
         writer.name("prelive_count")
         nullableIntAdapter.toJson(writer, value_.preliveCount)
         writer.name("show_hiring_nudge")
         nullableBooleanAdapter.toJson(writer, value_.showHiringNudge)
         writer.name("status")
         nullableStringAdapter.toJson(writer, value_.status)
         writer.name("mod_phone")
         nullableStringAdapter.toJson(writer, value_.modPhone)
         writer.name("company_name")
         nullableStringAdapter.toJson(writer, value_.companyName)
         writer.name("locality")
         nullableStringAdapter.toJson(writer, value_.locality)
         writer.name("city")
         nullableStringAdapter.toJson(writer, value_.city)
         writer.name("eligible_for_upgrade")
         nullableBooleanAdapter.toJson(writer, value_.eligibleForUpgrade)
         writer.name("address")
         nullableStringAdapter.toJson(writer, value_.address)
         writer.name("created_on")
         nullableStringAdapter.toJson(writer, value_.createdOn)
         writer.name("is_resdex_allowed")
         nullableBooleanAdapter.toJson(writer, value_.isResdexAllowed)
         writer.name("allow_action")
         nullableBooleanAdapter.toJson(writer, value_.allowAction)
         writer.name("is_refreshable")
         nullableBooleanAdapter.toJson(writer, value_.isRefreshable)
         writer.name("boost_details")
         nullableBoostDetailsAdapter.toJson(writer, value_.boostDetails)
         writer.name("status_label")
         nullableStringAdapter.toJson(writer, value_.statusLabel)
         writer.name("posted_by")
         nullableStringAdapter.toJson(writer, value_.postedBy)
         writer.name("restrictedCityCategory")
         nullableBooleanAdapter.toJson(writer, value_.restrictedCityCategory)
         writer.name("messaging")
         nullableMessagingAdapter.toJson(writer, value_.messaging)
         writer.name("tags")
         nullableListOfTagAdapter.toJson(writer, value_.tags)
         writer.name("show_under_review_reco")
         nullableBooleanAdapter.toJson(writer, value_.showUnderReviewReco)
         writer.name("show_view_all_candidates")
         nullableStringAdapter.toJson(writer, value_.showViewAllCandidates)
         writer.name("database_count")
         nullableStringAdapter.toJson(writer, value_.databaseCount)
         writer.name("cohort_limit_text")
         nullableStringAdapter.toJson(writer, value_.cohortLimitText)
         writer.name("show_premium_insight")
         nullableBooleanAdapter.toJson(writer, value_.showPremiumInsight)
         writer.name("is_job_repostable")
         nullableBooleanAdapter.toJson(writer, value_.isJobRepostable)
         writer.name("show_hired_candidates")
         nullableBooleanAdapter.toJson(writer, value_.showHiredCandidates)
         writer.name("total_candidates_count")
         nullableIntAdapter.toJson(writer, value_.totalCandidatesCount)
         // timeline and postOnText are non-null on JobData, so these two keys always get a string
         // value.
         writer.name("timeline")
         stringAdapter.toJson(writer, value_.timeline)
         writer.name("postOnText")
         stringAdapter.toJson(writer, value_.postOnText)
         writer.endObject()
      } else {
         // Thrown before anything is written, so the writer is left unchanged.
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
   }
}
