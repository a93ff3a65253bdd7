/*
 * Reads and writes Metadata with Moshi, and requires both keys. fromJson keeps no bit mask or
 * reflective constructor: it collects values into nullable locals and then calls the constructor
 * directly. A JSON null or an absent key raises an error naming the property.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Metadata>() {
  /**
   * Index 0 is name and 1 is version, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "version")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Metadata").append(')') }

  override fun fromJson(reader: JsonReader): Metadata {
    var name: String? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // A JSON null for name is rejected at once, with the error naming both the property and
          // its JSON key.
          if (name === null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          version = intAdapter.fromJson(reader)
          if (version === null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so the elvis throws a missing-property
    // error; for {"name":"a"} the version check fails.
    return Metadata(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Metadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
