/*
 * Converts JSON objects with the single key visible to and from SkillsField. The field has no
 * default, so fromJson needs no bit mask or reflective constructor. It calls the constructor
 * directly and fails if visible is missing or null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkillsFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SkillsField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "visible")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SkillsField").append(')') }

  override fun fromJson(reader: JsonReader): SkillsField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws unexpectedNull at once, while an absent key is reported after
          // the loop as missingProperty.
          visible = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("visible", "visible", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SkillsField(
      visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SkillsField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
