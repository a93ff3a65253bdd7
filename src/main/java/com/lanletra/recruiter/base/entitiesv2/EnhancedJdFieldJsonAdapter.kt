/*
 * Reads and writes EnhancedJdField as a JSON object with the single key "visible". With no
 * defaulted parameter there is no bit mask and no reflective constructor. fromJson loops over the
 * object's names, keeps the last "visible" value seen and skips any other key together with its
 * value. It then calls the constructor directly.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EnhancedJdFieldJsonAdapter(moshi: Moshi) : JsonAdapter<EnhancedJdField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "visible")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EnhancedJdField").append(')') }

  override fun fromJson(reader: JsonReader): EnhancedJdField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A repeated "visible" key overwrites the earlier value.
          visible = booleanAdapter.fromJson(reader)
          // JSON null fails here; a missing key fails at construction below with a
          // missing-property error.
          if (visible == null) {
              throw Util.unexpectedNull("visible", "visible", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnhancedJdField(
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnhancedJdField?) {
    // This adapter cannot write null itself, so callers need a null-safe wrapper for nullable
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
