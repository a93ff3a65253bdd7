/*
 * Converts JobLimitResponse to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against options. It reads each value through one of four delegate adapters and
 * clears that key's bit in a mask, skipping unknown keys. When all twelve keys were seen it calls
 * the primary constructor; otherwise it passes the mask to the Kotlin defaults constructor, which
 * is found once by reflection and cached in constructor. toJson writes all twelve keys back in the
 * same order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.base.entities.dashboard.EmailContactInformation

import java.lang.reflect.Constructor

class JobLimitResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobLimitResponse>() {
  /**
   * The position of each name is the index selectName returns and also the bit (1 shl index)
   * cleared in fromJson, so this order, the when branches and the constructor parameter order must
   * stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "free_job_count_available",
      "paid_job_count_available",
      "free_job_left_threshold_count", "paid_job_left_threshold_count",
      "can_post",
      "job_distinction",
      "limit_exhaust_h1",
      "limit_exhaust_h2",
      "call_cta_text", "limit_exhaust_h3",
      "type",
      "email_contact_information"
  )

  /**
   * Built on the boxed Integer type so a JSON null reads as a Kotlin null; this one instance
   * serves all four Int? properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "freeJobCountAvailable")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canPost")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "jobDistinction")

  private val nullableEmailContactInformationAdapter: JsonAdapter<EmailContactInformation?> =
    moshi.adapter<EmailContactInformation?>(
      EmailContactInformation::class.java,
      emptySet(), "emailContactInformation"
    )

  @Volatile
  private var constructor: Constructor<JobLimitResponse>? = null

  /**
   * 38 is the exact length of GeneratedJsonAdapter(JobLimitResponse): 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JobLimitResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): JobLimitResponse {
    var freeJobCountAvailable: Int? = null
    var paidJobCountAvailable: Int? = null
    var freeJobLeftThresholdCount: Int? = null
    var paidJobLeftThresholdCount: Int? = null
    var canPost: Boolean? = null
    var jobDistinction: String? = null
    var limitExhaustH1: String? = null
    var limitExhaustH2: String? = null
    var jobLimitCallCta: String? = null
    var limitExhaustH3: String? = null
    var limitExhaustType: String? = null
    var emailContactInformation: EmailContactInformation? = null
    // All 32 bits start set; a bit still set among the low twelve means that parameter was not in
    // the JSON and must take its default.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1: the key is not in options, so its name and whole value are
          // dropped and the mask is left unchanged.
          reader.skipName()
          reader.skipValue()
          continue;
        }
        0 -> {
          // A key that appears twice is read twice; the later value wins and its bit is already
          // clear.
          freeJobCountAvailable = nullableIntAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          paidJobCountAvailable = nullableIntAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          freeJobLeftThresholdCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          paidJobLeftThresholdCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          canPost = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          jobDistinction = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          limitExhaustH1 = nullableStringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          limitExhaustH2 = nullableStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          jobLimitCallCta = nullableStringAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          limitExhaustH3 = nullableStringAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }
        10 -> {
          limitExhaustType = nullableStringAdapter.fromJson(reader)
          mask = mask and 1024.inv()
        }
        11 -> {
          emailContactInformation = nullableEmailContactInformationAdapter.fromJson(reader)
          mask = mask and 2048.inv()
        }
      }
    }
    reader.endObject()
    // Example: all twelve keys present clears bits 0 to 11, leaving 0xfffff000. With only can_post
    // present, mask is -1 and 16.inv(), which is 0xffffffef, so every parameter but canPost takes
    // its default of null.
    if (mask == 0xfffff000.toInt()) {
      // All parameters with reflection default values are present.
      return JobLimitResponse(
        freeJobCountAvailable,
        paidJobCountAvailable,
        freeJobLeftThresholdCount,
        paidJobLeftThresholdCount,
        canPost,
        jobDistinction,
        limitExhaustH1,
        limitExhaustH2,
        jobLimitCallCta,
        limitExhaustH3,
        limitExhaustType,
        emailContactInformation
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.constructor ?:
      JobLimitResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
        EmailContactInformation::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructor = it }

      // The argument list must match the getDeclaredConstructor types: twelve properties, then the
      // Int mask, then null for the marker parameter.
      return localConstructor.newInstance(
          freeJobCountAvailable,
          paidJobCountAvailable,
          freeJobLeftThresholdCount,
          paidJobLeftThresholdCount,
          canPost,
          jobDistinction,
          limitExhaustH1,
          limitExhaustH2,
          jobLimitCallCta,
          limitExhaustH3,
          limitExhaustType,
          emailContactInformation,
          mask,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON key even when it is null; the writer's serializeNulls
   * setting decides whether a null is emitted or the name is dropped. A null value_ throws instead
   * of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: JobLimitResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free_job_count_available")
    nullableIntAdapter.toJson(writer, value_.freeJobCountAvailable)

    writer.name("paid_job_count_available")
    nullableIntAdapter.toJson(writer, value_.paidJobCountAvailable)

    writer.name("free_job_left_threshold_count")
    nullableIntAdapter.toJson(writer, value_.freeJobLeftThresholdCount)

    writer.name("paid_job_left_threshold_count")
    nullableIntAdapter.toJson(writer, value_.paidJobLeftThresholdCount)

    writer.name("can_post")
    nullableBooleanAdapter.toJson(writer, value_.canPost)

    writer.name("job_distinction")
    nullableStringAdapter.toJson(writer, value_.jobDistinction)

    writer.name("limit_exhaust_h1")
    nullableStringAdapter.toJson(writer, value_.limitExhaustH1)

    writer.name("limit_exhaust_h2")
    nullableStringAdapter.toJson(writer, value_.limitExhaustH2)

    writer.name("call_cta_text")
    nullableStringAdapter.toJson(writer, value_.jobLimitCallCta)

    writer.name("limit_exhaust_h3")
    nullableStringAdapter.toJson(writer, value_.limitExhaustH3)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.limitExhaustType)

    writer.name("email_contact_information")
    nullableEmailContactInformationAdapter.toJson(writer, value_.emailContactInformation)

    writer.endObject()
  }
}
