/*
 * Converts the dashboard Job record to and from JSON with Moshi. It maps mostly snake_case keys,
 * plus a few camelCase ones, onto Job's constructor parameters and two mutable properties.
 * fromJson reads the object once and dispatches each key by its position in the options table to a
 * per-type adapter. It also records in a bit mask which defaulted parameters appeared. If all of
 * them appeared it calls the primary constructor; otherwise it calls the default-arguments
 * constructor, which it finds by reflection once and caches. rowId and viewType are assigned after
 * construction, and toJson writes all 27 keys in table order.
 */
package com.lanletra.recruiter.data.entities.dashboard

import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class JobJsonAdapter(moshi: Moshi) : JsonAdapter<Job>() {
  /**
   * selectName returns a key's index in this list, and each index is a branch in fromJson's when.
   * Reordering or inserting a name therefore shifts every later branch and its mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("job_id", "job_title", "address",
      "company_name", "salary", "no_of_openings", "pending_count", "action_count", "is_expired",
      "new_count", "created_on", "closed_on", "rejected_on", "posted_on", "status", "reason",
      "status_msg", "jd_url", "jd_filename", "createdAt", "updatedAt", "show_hiring_nudge",
        "show_under_review_reco", "category_id", "is_job_repostable", "rowId", "viewType")

  /**
   * jobId is the only parameter read through a non-null Long adapter, so a JSON null for job_id
   * fails instead of producing a Job.
   */
  private val jobIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "jobId")

  /**
   * One nullable String adapter serves every string key, from job_title through jd_filename. The
   * Int?, Boolean?, Long? and Date adapters below are shared across keys in the same way.
   */
  private val jobTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "jobTitle")

  private val noOfOpeningsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "noOfOpening")

  private val isExpiredAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isExpired")

  private val createdAtAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val categoryIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "categoryId")

  /**
   * Non-null Boolean adapter: a JSON null for is_job_repostable makes fromJson throw rather than
   * fall back to a default.
   */
  private val isJobRepostableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isJobRepostable")

  /**
   * Cache for the reflective default-arguments constructor. It stays null until the first object
   * that lacks some defaulted key, and every later such call reuses it.
   */
  @Volatile
  private var constructorRef: Constructor<Job>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Job)"

  /**
   * Duplicate keys simply overwrite the earlier value, and keys not in options are skipped. A
   * missing job_id throws only when the Job is built, after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): Job {
    reader.beginObject()
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    // jobId has no default and so no mask bit; bit 0 of mask0 is never cleared.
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
    var status: String? = null
    var reason: String? = null
    var statusMsg: String? = null
    var jdUrl: String? = null
    var jdFilename: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var showHiringNudge: Boolean? = null
    var showUnderReviewReco: Boolean? = null
      var categoryId: Long? = null
    var isJobRepostable: Boolean = false
    var rowId: Long? = null
    // The Set flags record that the key was present, so an explicit JSON null can still overwrite
    // the property after construction, while an absent key leaves it untouched.
    var rowIdSet = false
    var viewType: Int? = null
    var viewTypeSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Present but null is reported as unexpectedNull here; absent entirely is reported later
          // as missingProperty.
          jobId = jobIdAdapter.fromJson(reader) ?: throw unexpectedNull("jobId", "job_id", reader)
        }
        1 -> {
          jobTitle = jobTitleAdapter.fromJson(reader)
          // Example: an object holding only job_id and job_title leaves mask0 as -1 with bit 1
          // cleared, which is -3.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          address = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          companyName = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          salary = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          noOfOpening = noOfOpeningsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          pendingCount = noOfOpeningsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          actionCount = noOfOpeningsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          isExpired = isExpiredAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          newCount = noOfOpeningsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          createdOn = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          closedOn = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          rejectedOn = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          postedOn = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          status = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          reason = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          statusMsg = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          jdUrl = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          jdFilename = jobTitleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          createdAt = createdAtAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          updatedAt = createdAtAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          showHiringNudge = isExpiredAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
          22 -> {
            showUnderReviewReco = isExpiredAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          categoryId = categoryIdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
            // The bit is cleared only after a successful read, so a thrown null never marks the
            // key as present.
            isJobRepostable = isJobRepostableAdapter.fromJson(reader) ?: throw unexpectedNull("isJobRepostable",
                    "is_job_repostable", reader)
            mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          // rowId and viewType are not constructor parameters, so they set flags instead of mask
          // bits.
          rowId = categoryIdAdapter.fromJson(reader)
          rowIdSet = true
        }
        26 -> {
          viewType = noOfOpeningsAdapter.fromJson(reader)
          viewTypeSet = true
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 through 24 of -1 removes 0x1FFFFFE (33554430), giving -33554431. The value
    // is reached only when every defaulted key appeared; bits 0 and 25 and above always stay set.
    val result: Job = if (mask0 == -33554431) {
      // Every defaulted property was present, so the primary constructor is enough.
      Job(
          jobId = jobId ?: throw missingProperty("jobId", "job_id", reader),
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
          status = status,
          reason = reason,
          statusMsg = statusMsg,
          jdUrl = jdUrl,
          jdFilename = jdFilename,
          createdAt = createdAt,
          updatedAt = updatedAt,
          showHiringNudge = showHiringNudge,
          showUnderReviewReco = showUnderReviewReco,
          categoryId = categoryId,
          isJobRepostable = isJobRepostable
      )
    } else {
      // Absent properties keep their defaults through the synthetic default-arguments constructor.
      val localConstructor: Constructor<Job> = this.constructorRef
          ?: Job::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Date::class.java, Date::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in after the 25 values, with each still-set bit telling the constructor to
      // use that parameter's default. In the -3 example, every parameter except jobId and jobTitle
      // takes its default, so the placeholder values passed for them are ignored.
      localConstructor.newInstance(
          jobId ?: throw missingProperty("jobId", "job_id", reader),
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
          status,
          reason,
          statusMsg,
          jdUrl,
          jdFilename,
          createdAt,
          updatedAt,
          showHiringNudge,
          showUnderReviewReco,
          categoryId,
          isJobRepostable,
          mask0,
          null
      )
    }
    // Assigned after construction so that only keys actually present in the JSON override what the
    // constructor set up.
    return result.apply {
      if (rowIdSet) {
        this.rowId = rowId
      }
      if (viewTypeSet) {
        this.viewType = viewType
      }
    }
  }

  /**
   * A null Job is rejected; callers needing nullable output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Job?) {
    if (value_ == null) {
      throw
          NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_id")
    jobIdAdapter.toJson(writer, value_.jobId)
    writer.name("job_title")
    jobTitleAdapter.toJson(writer, value_.jobTitle)
    writer.name("address")
    jobTitleAdapter.toJson(writer, value_.address)
    writer.name("company_name")
    jobTitleAdapter.toJson(writer, value_.companyName)
    writer.name("salary")
    jobTitleAdapter.toJson(writer, value_.salary)
    writer.name("no_of_openings")
    noOfOpeningsAdapter.toJson(writer, value_.noOfOpening)
    writer.name("pending_count")
    noOfOpeningsAdapter.toJson(writer, value_.pendingCount)
    writer.name("action_count")
    noOfOpeningsAdapter.toJson(writer, value_.actionCount)
    writer.name("is_expired")
    isExpiredAdapter.toJson(writer, value_.isExpired)
    writer.name("new_count")
    noOfOpeningsAdapter.toJson(writer, value_.newCount)
    writer.name("created_on")
    jobTitleAdapter.toJson(writer, value_.createdOn)
    writer.name("closed_on")
    jobTitleAdapter.toJson(writer, value_.closedOn)
    writer.name("rejected_on")
    jobTitleAdapter.toJson(writer, value_.rejectedOn)
    writer.name("posted_on")
    jobTitleAdapter.toJson(writer, value_.postedOn)
    writer.name("status")
    jobTitleAdapter.toJson(writer, value_.status)
    writer.name("reason")
    jobTitleAdapter.toJson(writer, value_.reason)
    writer.name("status_msg")
    jobTitleAdapter.toJson(writer, value_.statusMsg)
    writer.name("jd_url")
    jobTitleAdapter.toJson(writer, value_.jdUrl)
    writer.name("jd_filename")
    jobTitleAdapter.toJson(writer, value_.jdFilename)
    writer.name("createdAt")
    createdAtAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    createdAtAdapter.toJson(writer, value_.updatedAt)
    writer.name("show_hiring_nudge")
    isExpiredAdapter.toJson(writer, value_.showHiringNudge)
    writer.name("show_under_review_reco")
    isExpiredAdapter.toJson(writer, value_.showUnderReviewReco)
    writer.name("category_id")
    categoryIdAdapter.toJson(writer, value_.categoryId)
    writer.name("is_job_repostable")
    isJobRepostableAdapter.toJson(writer, value_.isJobRepostable)
      // rowId and viewType are written after the constructor-backed keys, so reading the output
      // back restores them through the post-construction step.
      writer.name("rowId")
      categoryIdAdapter.toJson(writer, value_.rowId)
    writer.name("viewType")
    noOfOpeningsAdapter.toJson(writer, value_.viewType)
    writer.endObject()
  }
}
