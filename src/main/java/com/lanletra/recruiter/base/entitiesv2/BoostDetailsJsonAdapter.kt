/*
 * Reads and writes BoostDetails as a JSON object with snake_case keys. fromJson matches each key
 * against a fixed options table, keeps its value in a local and clears one mask bit to mark it
 * seen. After the object ends, the mask picks either the plain constructor or Kotlin's defaults
 * constructor. Three shared nullable adapters handle every string, integer and boolean field, and
 * toJson writes the eight keys in the same order as the table.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoostDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoostDetails>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "next_boost_status",
      "job_mini_boost_start_date", "current_mini_boost_count", "has_mini_boost",
      "total_mini_boost_limit", "current_mini_boost_count_via_crm",
      "mini_boost_credits_worth_done_by_crm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentMiniBoostCount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMiniBoost")

  /**
   * Filled on the first read that lacks a key and reused afterwards; volatile makes the stored
   * reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<BoostDetails>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BoostDetails").append(')')
    }

  override fun fromJson(reader: JsonReader): BoostDetails {
    var status: String? = null
    var nextBoostStatus: String? = null
    var jobMiniBoostStartDate: String? = null
    var currentMiniBoostCount: Int? = null
    var hasMiniBoost: Boolean? = null
    var totalMiniBoostLimit: Int? = null
    var currentMiniBoostCountViaCrm: Int? = null
    var miniBoostCreditsWorthDoneByCrm: String? = null
    // All 32 bits start set; each key found clears bit N for its option index N, and a bit still
    // set tells the defaults constructor to use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key given as JSON null still clears its
      // bit and passes null.
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextBoostStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          jobMiniBoostStartDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currentMiniBoostCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hasMiniBoost = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          totalMiniBoostLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          currentMiniBoostCountViaCrm = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          miniBoostCreditsWorthDoneByCrm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all eight keys appeared are the low eight bits clear, giving 0xffffff00, so every
    // argument is known and the primary constructor is called.
    if (mask0 == 0xffffff00.toInt()) {
      return BoostDetails(
        status,
        nextBoostStatus,
        jobMiniBoostStartDate,
        currentMiniBoostCount,
        hasMiniBoost,
        totalMiniBoostLimit,
        currentMiniBoostCountViaCrm,
        miniBoostCreditsWorthDoneByCrm,
      )
    }
    // Example: if only status and has_mini_boost appear, bits 0 and 4 are cleared, mask0 is
    // 0xffffffee, and the other six properties get their default of null. The signature is the
    // eight property types, then the int mask, then the marker type.
    val localConstructor: Constructor<BoostDetails> = constructorRef ?:
        BoostDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      status,
      nextBoostStatus,
      jobMiniBoostStartDate,
      currentMiniBoostCount,
      hasMiniBoost,
      totalMiniBoostLimit,
      currentMiniBoostCountViaCrm,
      miniBoostCreditsWorthDoneByCrm,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: BoostDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null; whether such entries reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("next_boost_status")
    nullableStringAdapter.toJson(writer, value.nextBoostStatus)
    writer.name("job_mini_boost_start_date")
    nullableStringAdapter.toJson(writer, value.jobMiniBoostStartDate)
    writer.name("current_mini_boost_count")
    nullableIntAdapter.toJson(writer, value.currentMiniBoostCount)
    writer.name("has_mini_boost")
    nullableBooleanAdapter.toJson(writer, value.hasMiniBoost)
    writer.name("total_mini_boost_limit")
    nullableIntAdapter.toJson(writer, value.totalMiniBoostLimit)
    writer.name("current_mini_boost_count_via_crm")
    nullableIntAdapter.toJson(writer, value.currentMiniBoostCountViaCrm)
    writer.name("mini_boost_credits_worth_done_by_crm")
    nullableStringAdapter.toJson(writer, value.miniBoostCreditsWorthDoneByCrm)
    writer.endObject()
  }
}
