/*
 * Reads and writes Reason as a JSON object with keys id, label, sub_options and option_type.
 * fromJson records which of the first three keys appeared, builds a Reason with its no-arg
 * constructor, and assigns only those values, so absent keys keep the class defaults. option_type
 * replaces "NONE" only when it is present. toJson writes all four keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReasonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reason>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "sub_options", "option_type")

  /**
   * Uses a boxed Integer adapter, so a JSON null id reads as null instead of failing.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

  private val subOptionsAdapter: JsonAdapter<List<SubOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubOption::class.java), emptySet(), "subOptions")

  private val optionTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "optionType")

  override fun fromJson(reader: JsonReader): Reason {
    var id: Int? = null
    var label: String? = null
    var subOptions: List<SubOption>? = null
    var optionType: String? = null
    // These flags separate a missing key from a key present with a null value: an explicit null
    // still sets the flag and is assigned.
    var idSet: Int = 0
    var labelSet: Int = 0
    var subOptionsSet: Int = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          idSet = idSet or 1
        }
        1 -> {
          label = labelAdapter.fromJson(reader)
          labelSet = labelSet or 1
        }
        2 -> {
          subOptions = subOptionsAdapter.fromJson(reader)
          subOptionsSet = subOptionsSet or 1
        }
        // Unlike the other keys, option_type throws on a JSON null, because the property it fills
        // is non-null.
        3 -> optionType = optionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionType",
            "option_type", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Reason().apply {
      if (idSet != 0) this.id = id
      if (labelSet != 0) this.label = label
      if (subOptionsSet != 0) this.subOptions = subOptions
      // If option_type is absent, the local stays null here, so the "NONE" set by Reason() is
      // kept.
      this.optionType = optionType ?: this.optionType
    }
  }

  override fun toJson(writer: JsonWriter, value_: Reason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("sub_options")
    subOptionsAdapter.toJson(writer, value_.subOptions)
    writer.name("option_type")
    optionTypeAdapter.toJson(writer, value_.optionType)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Reason)") }
}
