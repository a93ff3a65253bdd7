/*
 * Converts Option to and from JSON with Moshi, reading all four keys as nullable strings through
 * one shared delegate. fromJson tracks in a bit mask which keys appeared. If all of them did, it
 * uses the primary constructor; otherwise it uses a cached synthetic constructor that supplies
 * defaults for the rest. toJson writes all four keys back.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Option>() {
  private val options: JsonReader.Options = JsonReader.Options.of("details", "id", "label",
      "question_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "details")

  @Volatile
  private var constructorRef: Constructor<Option>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Option)"

  override fun fromJson(reader: JsonReader): Option {
    var details: String? = null
    var id: String? = null
    var label: String? = null
    var questionId: String? = null
    // Bits 0 to 3 stand for details, id, label and questionId. A key that appears clears its bit,
    // and a repeated key simply overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          details = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          questionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared. Example: if only label appears, the mask is
    // 0xfffffffb, so the else branch runs with bits 0, 1 and 3 asking for defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return Option(
          details = details,
          id = id,
          label = label,
          questionId = questionId
      )
    } else {
      // The constructor is looked up once and stored in constructorRef, and later calls reuse it.
      val localConstructor: Constructor<Option> = this.constructorRef ?:
          Option::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          details,
          id,
          label,
          questionId,
          mask0,
          null
      )
    }
  }

  /**
   * A null Option throws. Null fields are still passed to the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Option?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("question_id")
    nullableStringAdapter.toJson(writer, value_.questionId)
    writer.endObject()
  }
}
