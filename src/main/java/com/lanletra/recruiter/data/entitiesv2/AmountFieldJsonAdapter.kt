/*
 * Converts AmountField to and from a JSON object holding a single visible key. The only property
 * has no default, so no bit mask or reflective constructor is needed. fromJson only checks that
 * the key was present and non-null, and skips any other keys.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AmountFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AmountField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  override fun toString(): String = "GeneratedJsonAdapter(AmountField)"

  override fun fromJson(reader: JsonReader): AmountField? {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A literal JSON null throws unexpectedNull straight away, before the rest of the object
          // is read.
          visible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("visible", "visible",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If visible is still null here, the key never appeared, so missingProperty is thrown instead
    // of building the object.
    return AmountField(
        visible = visible ?: throw missingProperty("visible", "visible", reader)
    )
  }

  /**
   * Writes an object holding only visible; a null AmountField throws instead of writing null.
   */
  override fun toJson(writer: JsonWriter, value_: AmountField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
