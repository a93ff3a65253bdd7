/*
 * Converts RecruiterJobDetails to and from a JSON object keyed by snake_case names. fromJson walks
 * the object once and matches each key by its index in options. It stores the value, clears that
 * key's bit in mask0 and skips unknown keys. If all five keys were seen it calls the constructor
 * directly; otherwise it passes mask0 to Kotlin's defaults constructor, which is looked up once by
 * reflection and cached in constructorRef. toJson writes the five keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class RecruiterJobDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecruiterJobDetails>() {
  /**
   * Indexes in this list are the branch numbers in fromJson's when, so reordering it without
   * reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("free_job_count_available",
      "paid_job_count_available", "recruiter_ever_purchased_job_post",
      "monthly_free_job_pos_allowed", "moderator_allowed_to_purchase")

  /**
   * Shared by the three Int fields; the boxed type lets a JSON null come through as null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "freeJobCountAvailable")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "recruiterEverPurchasedJobPost")

  @Volatile
  private var constructorRef: Constructor<RecruiterJobDetails>? = null

  override fun fromJson(reader: JsonReader): RecruiterJobDetails {
    var freeJobCountAvailable: Int? = null
    var paidJobCountAvailable: Int? = null
    var recruiterEverPurchasedJobPost: Boolean? = null
    var monthlyFreeJobPosAllowed: Int? = null
    var moderatorAllowedToPurchase: Boolean? = null
    // All bits start set and each matched key clears its own bit; for example, an object holding
    // only paid_job_count_available leaves mask0 at 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          freeJobCountAvailable = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          paidJobCountAvailable = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          recruiterEverPurchasedJobPost = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          monthlyFreeJobPosAllowed = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          moderatorAllowedToPurchase = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 4 are all cleared, meaning every key appeared, even if its value
    // was null.
    if (mask0 == 0xffffffe0.toInt()) {
      return RecruiterJobDetails(
          freeJobCountAvailable = freeJobCountAvailable,
          paidJobCountAvailable = paidJobCountAvailable,
          recruiterEverPurchasedJobPost = recruiterEverPurchasedJobPost,
          monthlyFreeJobPosAllowed = monthlyFreeJobPosAllowed,
          moderatorAllowedToPurchase = moderatorAllowedToPurchase
      )
    } else {
      // Set bits in mask0 tell this constructor which parameters take their declared defaults; the
      // trailing null fills the DefaultConstructorMarker slot.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RecruiterJobDetails> = this.constructorRef ?:
          RecruiterJobDetails::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          freeJobCountAvailable,
          paidJobCountAvailable,
          recruiterEverPurchasedJobPost,
          monthlyFreeJobPosAllowed,
          moderatorAllowedToPurchase,
          mask0,
          null
      )
    }
  }

  /**
   * Null fields are handed to the writer, whose null-serialization setting decides whether those
   * keys appear.
   */
  override fun toJson(writer: JsonWriter, value: RecruiterJobDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free_job_count_available")
    intAdapter.toJson(writer, value.freeJobCountAvailable)
    writer.name("paid_job_count_available")
    intAdapter.toJson(writer, value.paidJobCountAvailable)
    writer.name("recruiter_ever_purchased_job_post")
    booleanAdapter.toJson(writer, value.recruiterEverPurchasedJobPost)
    writer.name("monthly_free_job_pos_allowed")
    intAdapter.toJson(writer, value.monthlyFreeJobPosAllowed)
    writer.name("moderator_allowed_to_purchase")
    booleanAdapter.toJson(writer, value.moderatorAllowedToPurchase)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RecruiterJobDetails").append(')') }
}
