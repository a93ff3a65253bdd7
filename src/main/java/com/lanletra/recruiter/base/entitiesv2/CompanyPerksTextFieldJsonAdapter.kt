/*
 * Converts CompanyPerksTextField to and from a JSON object with a single boolean key. It passes
 * the boolean itself to an adapter obtained from Moshi.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CompanyPerksTextFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyPerksTextField>() {
  /**
   * Options lets selectName return 0 for "visible" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "visible")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompanyPerksTextField").append(')')
      }

  override fun fromJson(reader: JsonReader): CompanyPerksTextField {
    // Nullable so that a missing key can be told apart from false.
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this key throws here rather than falling back to a default.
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
    // If the key never appeared, missingProperty is thrown, so input {} fails while
    // {"visible":false} succeeds.
    return CompanyPerksTextField(
        visible = visible ?: throw missingProperty("visible", "visible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyPerksTextField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
