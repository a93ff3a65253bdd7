/*
 * Reads and writes PerPacketField as a JSON object with one required boolean, visible. The field
 * has no default, so fromJson uses no bitmask and no cached constructor. Instead it fails when the
 * value is absent or null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PerPacketFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PerPacketField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "visible")

  override fun toJson(writer: JsonWriter, value_: PerPacketField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PerPacketField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated key overwrites the earlier value.
        0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
            "visible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If visible is still null here, the key never appeared, so missingProperty reports it as
    // absent rather than as null.
    return PerPacketField(
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(PerPacketField)"
}
