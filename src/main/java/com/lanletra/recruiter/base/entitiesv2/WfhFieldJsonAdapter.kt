/*
 * Moshi adapter mapping WfhField to and from an object holding one boolean, visible. Writing
 * requires a non-null value. Reading matches keys by index, skips unknown ones, and rejects both a
 * null and a missing visible.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class WfhFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WfhField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  override fun toJson(writer: JsonWriter, value_: WfhField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length of the label: 21 characters of prefix, 8 for WfhField and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 30) {
    append("GeneratedJsonAdapter(").append("WfhField").append(')')
  }

  override fun fromJson(reader: JsonReader): WfhField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // visible stays null unless its key was read, which is how an absent key is detected.
    return WfhField(
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }
}
