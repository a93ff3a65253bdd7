/*
 * Reads and writes ReasonField as a JSON object with a single required boolean key, visible, and
 * hands the value itself to Moshi's Boolean adapter. Any other key is skipped. A null visible
 * fails at once, and a missing one fails after the object closes.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import util.PreferenceUtils

internal class ReasonFieldJsonAdapter(moshi: Moshi) : JsonAdapter<ReasonField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "visible")

  public override fun toString(): String = PreferenceUtils.buildString(33, "GeneratedJsonAdapter(ReasonField)")

  public override fun fromJson(reader: JsonReader): ReasonField {
    reader.beginObject()
    var visible: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          visible = booleanAdapter.fromJson(reader)
          // This rejects an explicit JSON null, whereas an absent key is reported as missing at
          // the end.
          if (visible == null) {
            throw Util.unexpectedNull("visible", "visible", reader)
          }
        }
        else -> continue
      }
    }
    reader.endObject()
    return visible?.let {
      ReasonField(it)
    }
    ?: throw Util.missingProperty("visible", "visible", reader)
  }

  public override fun toJson(writer: JsonWriter, value_: ReasonField?) {
    // Throws on a null argument rather than emitting JSON null.
    value_?.let {
      writer.beginObject()
      writer.name("visible")
      booleanAdapter.toJson(writer, value_.visible)
      writer.endObject()
    }
    ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
}
