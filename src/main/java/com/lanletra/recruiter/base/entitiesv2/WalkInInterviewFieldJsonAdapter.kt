/*
 * Moshi adapter for WalkInInterviewField that writes and reads a single required visible flag.
 * Because visible has no default, fromJson needs no bit mask or reflective constructor and instead
 * throws when the key is absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class WalkInInterviewFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalkInInterviewField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  override fun toJson(writer: JsonWriter, value_: WalkInInterviewField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }

  override fun toString(): String = buildString(capacity = 42) {
    append("GeneratedJsonAdapter(").append("WalkInInterviewField").append(')')
  }

  override fun fromJson(reader: JsonReader): WalkInInterviewField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, and a repeated key keeps the last value read.
        0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, so a missing visible key fails only once
    // every other key has been skipped.
    return WalkInInterviewField(
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }
}
