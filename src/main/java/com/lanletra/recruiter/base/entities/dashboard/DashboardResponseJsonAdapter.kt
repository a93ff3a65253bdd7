/*
 * Reads and writes DashboardResponse as a JSON object through Moshi. fromJson walks the object's
 * names once and matches each against the options table by index. It stores each value through one
 * of five shared typed adapters and clears that field's bit in a presence mask. It then calls the
 * primary constructor, or, when any field was absent, a default-arguments constructor that is
 * found by reflection and cached. toJson writes all sixteen names in a fixed order through the
 * same adapters.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class DashboardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardResponse>() {
  /**
   * Index order here is the contract with fromJson: selectName returns the position of a matched
   * name, so case 0 is "live" and case 15 is "popup_company_name_banner". Reordering names without
   * reordering the cases would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("live", "under_review",
      "close_reject", "live_count", "under_review_count", "close_rejected_count",
      "total_close_jobs", "dashboard_msg", "total_pages", "page_number", "tab", "show_job_story",
      "load_more", "recruiter_job_details", "show_company_name_banner",
      "popup_company_name_banner")

  /**
   * One list adapter serves all three job lists, and one adapter per scalar type below serves
   * every field of that type. The boxed javaObjectType keeps a JSON null representable as a Kotlin
   * null.
   */
  private val listAdapter: JsonAdapter<List<Job>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Job::class.java), emptySet(), "live")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "liveCount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dashboardMsg")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showJobStory")

  private val recruiterJobDetailsAdapter: JsonAdapter<RecruiterJobDetails?> =
      moshi.adapter(RecruiterJobDetails::class.java, emptySet(), "recruiterJobDetails")

  @Volatile
  private var constructorRef: Constructor<DashboardResponse>? = null

  override fun fromJson(reader: JsonReader): DashboardResponse {
    var live: List<Job>? = null
    var underReview: List<Job>? = null
    var closeReject: List<Job>? = null
    var liveCount: Int? = null
    var underReviewCount: Int? = null
    var closeRejectedCount: Int? = null
    var totalCloseJobs: Int? = null
    var dashboardMsg: String? = null
    var totalPages: Int? = null
    var pageNo: Int? = null
    var tab: String? = null
    var showJobStory: Boolean? = null
    var loadMore: Boolean? = null
    var recruiterJobDetails: RecruiterJobDetails? = null
    var showCompanyBanner: Boolean? = null
    var popupCompanyBanner: Boolean? = null
    // The presence mask starts with all 32 bits set, and reading field i clears bit i. A key that
    // is present with a JSON null still clears its bit, so it counts as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is matched again, and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          live = listAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          underReview = listAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          closeReject = listAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          liveCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          underReviewCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          closeRejectedCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          totalCloseJobs = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          dashboardMsg = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          totalPages = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          pageNo = integerAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          tab = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          showJobStory = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          loadMore = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          recruiterJobDetails = recruiterJobDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          showCompanyBanner = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          popupCompanyBanner = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All sixteen fields were present, so no defaults are needed.
    if (mask0 == 0xffff0000.toInt()) {
      return DashboardResponse(
          live = live,
          underReview = underReview,
          closeReject = closeReject,
          liveCount = liveCount,
          underReviewCount = underReviewCount,
          closeRejectedCount = closeRejectedCount,
          totalCloseJobs = totalCloseJobs,
          dashboardMsg = dashboardMsg,
          totalPages = totalPages,
          pageNo = pageNo,
          tab = tab,
          showJobStory = showJobStory,
          loadMore = loadMore,
          recruiterJobDetails = recruiterJobDetails,
          showCompanyBanner = showCompanyBanner,
          popupCompanyBanner = popupCompanyBanner
      )
    } else {
      // The default-arguments constructor takes the sixteen fields, then the mask as a primitive
      // int, then a marker parameter. A set bit tells it to use that parameter's declared default
      // instead of the value passed.
      val localConstructor: Constructor<DashboardResponse> = this.constructorRef ?:
          DashboardResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          RecruiterJobDetails::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The final null fills the marker parameter. Values passed for absent fields are ignored
      // because their mask bits are still set.
      return localConstructor.newInstance(
          live, 
          underReview, 
          closeReject, 
          liveCount, 
          underReviewCount, 
          closeRejectedCount, 
          totalCloseJobs, 
          dashboardMsg, 
          totalPages, 
          pageNo, 
          tab, 
          showJobStory, 
          loadMore, 
          recruiterJobDetails, 
          showCompanyBanner, 
          popupCompanyBanner, 
          mask0,
          null
      )
    }
  }

  /**
   * Names are written in a fixed order, whatever was read, so an object parsed from partial JSON
   * is written back with every name. Whether null fields appear depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DashboardResponse?) {
    // A null top-level value is rejected rather than written as JSON null; callers that need that
    // must use the nullSafe wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("live")
    listAdapter.toJson(writer, value_.live)
    writer.name("under_review")
    listAdapter.toJson(writer, value_.underReview)
    writer.name("close_reject")
    listAdapter.toJson(writer, value_.closeReject)
    writer.name("live_count")
    integerAdapter.toJson(writer, value_.liveCount)
    writer.name("under_review_count")
    integerAdapter.toJson(writer, value_.underReviewCount)
    writer.name("close_rejected_count")
    integerAdapter.toJson(writer, value_.closeRejectedCount)
    writer.name("total_close_jobs")
    integerAdapter.toJson(writer, value_.totalCloseJobs)
    writer.name("dashboard_msg")
    stringAdapter.toJson(writer, value_.dashboardMsg)
    writer.name("total_pages")
    integerAdapter.toJson(writer, value_.totalPages)
    writer.name("page_number")
    integerAdapter.toJson(writer, value_.pageNo)
    writer.name("tab")
    stringAdapter.toJson(writer, value_.tab)
    writer.name("show_job_story")
    booleanAdapter.toJson(writer, value_.showJobStory)
    writer.name("load_more")
    booleanAdapter.toJson(writer, value_.loadMore)
    writer.name("recruiter_job_details")
    recruiterJobDetailsAdapter.toJson(writer, value_.recruiterJobDetails)
    writer.name("show_company_name_banner")
    booleanAdapter.toJson(writer, value_.showCompanyBanner)
    writer.name("popup_company_name_banner")
    booleanAdapter.toJson(writer, value_.popupCompanyBanner)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact result length: 21 characters for the prefix with its opening
   * parenthesis, 17 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DashboardResponse").append(')') }
}
