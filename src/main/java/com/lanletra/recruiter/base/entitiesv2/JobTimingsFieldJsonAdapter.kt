/*
 * Reads and writes JobTimingsField as a JSON object whose only recognised key is visible. fromJson
 * skips any other keys, throws when visible is null or absent, and builds the field only after the
 * object closes. toJson writes a single visible key and rejects a null value.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JobTimingsFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobTimingsField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JobTimingsField").append(')') }

  /**
   * If visible appears more than once, the last value wins.
   */
  override fun fromJson(reader: JsonReader): JobTimingsField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JobTimingsField(
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JobTimingsField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
