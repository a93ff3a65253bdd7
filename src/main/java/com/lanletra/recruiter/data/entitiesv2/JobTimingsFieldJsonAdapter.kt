/*
 * Converts JobTimingsField to and from a JSON object with a single boolean key, visible, and
 * delegates the boolean to Moshi's Boolean adapter. fromJson skips unknown keys, rejects an
 * explicit null and throws if visible never appears. toJson refuses a null value and always writes
 * the single key.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class JobTimingsFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobTimingsField>() {
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("visible")

  private val visibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "JobTimingsField" + ")"
  }

  override fun fromJson(reader: JsonReader): JobTimingsField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          visible = visibleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
              "visible", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // visible has no default, so an input such as {} or one holding only unknown keys fails here
    // with a missing-property error.
    return JobTimingsField(
        visible ?: throw Util.missingProperty("visible", "visible", reader))
  }

  override fun toJson(writer: JsonWriter, value: JobTimingsField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    visibleAdapter.toJson(writer, value.visible)
    writer.endObject()
  }
}
