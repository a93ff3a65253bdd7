/*
 * Converts Reason objects to and from JSON objects with the keys id, label, option_type and
 * sub_options, passing each value to an adapter obtained from the given Moshi instance. Reading
 * starts from a freshly constructed Reason and overwrites only the properties whose keys appeared,
 * so absent keys keep that object's own initial values. Writing always emits all four keys in a
 * fixed order, nulls included.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReasonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reason>() {
  /**
   * selectName returns the position of a name in this list, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "option_type",
      "sub_options")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val optionTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "optionType")

  private val subOptionsAdapter: JsonAdapter<List<SubOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubOption::class.java),
      emptySet(), "subOptions")

  override fun fromJson(reader: JsonReader): Reason {
    var id: Int? = null
    var label: String? = null
    var optionType: String? = null
    var subOptions: List<SubOption>? = null
    // These flags tell an explicit JSON null apart from a missing key: {"id": null} sets id to
    // null, while {} leaves the initial id of Reason untouched.
    var id_set = false
    var label_set = false
    var subOptions_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = idAdapter.fromJson(reader)
            id_set = true
        }
        1 -> {
            label = labelAdapter.fromJson(reader)
            label_set = true
        }
        // option_type must be a non-null string, so an explicit null fails with a
        // JsonDataException that names both the property and the JSON key.
        2 -> optionType = optionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("optionType", "option_type", reader)
        3 -> {
            subOptions = subOptionsAdapter.fromJson(reader)
            subOptions_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Reason().apply {
      this.id = if (id_set) id else this.id
      this.label = if (label_set) label else this.label
      // No flag is needed here because a non-null value can only come from a key that was read.
      this.optionType = optionType ?: this.optionType
      this.subOptions = if (subOptions_set) subOptions else this.subOptions
    }
  }

  override fun toJson(writer: JsonWriter, value: Reason?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("label")
    labelAdapter.toJson(writer, value.label)
    writer.name("option_type")
    optionTypeAdapter.toJson(writer, value.optionType)
    writer.name("sub_options")
    subOptionsAdapter.toJson(writer, value.subOptions)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Reason").append(')') }
}
