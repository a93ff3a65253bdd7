/*
 * Converts CompanyPerksTextField to and from a JSON object holding only the boolean "visible".
 * With no defaulted properties there is no mask and no reflective constructor. Names are read in a
 * loop, unknown ones are skipped, and the constructor is called directly once the object closes.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyPerksTextFieldJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyPerksTextField>() {

  private val options: Options = Options.of("visible")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "visible")

  override fun toString(): String = "GeneratedJsonAdapter(CompanyPerksTextField)"

  override fun fromJson(reader: JsonReader): CompanyPerksTextField {
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails with unexpectedNull; "visible" absent from the object fails later
        // with missingProperty, after endObject.
        0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible",
            reader)
      }
    }
    reader.endObject()
    return CompanyPerksTextField(
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompanyPerksTextField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value.visible)
    writer.endObject()
  }
}
