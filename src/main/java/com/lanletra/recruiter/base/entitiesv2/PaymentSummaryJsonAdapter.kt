/*
 * Converts PaymentSummary to and from a JSON object with the keys color, value and key, reading
 * and writing all three through one nullable String adapter. fromJson records which keys appeared
 * in a bitmask. If every key appeared, it calls the plain constructor. Otherwise it calls a
 * default-filling constructor, which it looks up by reflection once and keeps in constructorRef.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSummary>() {
  /**
   * The order of names here fixes the indices that selectName returns in fromJson: 0 for color, 1
   * for value and 2 for key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "value", "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<PaymentSummary>? = null

  override fun toJson(writer: JsonWriter, value_: PaymentSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentSummary {
    var color: String? = null
    var value: String? = null
    var key: String? = null
    // A bit that is still set marks a parameter that keeps its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 2 cleared is -8, so this holds only when all three keys appeared. A JSON
    // null still counts as present. With only color present, mask is -2, and value and key take
    // their defaults.
    if (mask == -8) {
      return PaymentSummary(
          color = color,
          value = value,
          key = key
      )
    }
    // Some values are missing: use the synthetic constructor that fills in the defaults.
    val localConstructor: Constructor<PaymentSummary> = constructorRef
        ?: PaymentSummary::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    return localConstructor.newInstance(color, value, key, mask, null)
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentSummary)"
}
