/*
 * Converts SubTabData to and from a JSON object with "options" and "type" keys, using Moshi
 * adapters for a SubTab list and a String. fromJson skips unknown keys and clears one mask bit for
 * each known key it reads. If both were read, it calls the constructor directly. Otherwise it
 * passes the mask to the reflectively loaded default-arguments constructor, which fills absent
 * properties with their defaults.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.data.entities.responsemanager.SubTab

import java.lang.reflect.Constructor

class SubTabDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubTabData>() {
  /**
   * Index 0 is "options" and 1 is "type"; selectName returns these positions, or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "type")

  private val subTabsAdapter: JsonAdapter<List<SubTab?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SubTab::class.java), emptySet(), "subTabs")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SubTabData").append(')') }

  override fun fromJson(reader: JsonReader): SubTabData {
    var subTabs: List<SubTab?>? = null
    var type: String? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subTabs = subTabsAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only "type" present, -1 and ~2 gives -3, not -4, so the reflective path runs
    // with mask -3 and subTabs takes its default.
    return if (mask == -4) {
        SubTabData(
            subTabs = subTabs,
            type = type
            )
    } else {
      // If two threads race here, both look up an equivalent constructor and the volatile field
      // simply keeps the last one stored.
      val localConstructor: Constructor<SubTabData> = this.constructor
          ?: SubTabData::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@SubTabDataJsonAdapter.constructor = this }
      localConstructor.newInstance(
          subTabs,
          type,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: SubTabData?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("options")
    subTabsAdapter.toJson(writer, value.subTabs)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  @Volatile
  private var constructor: Constructor<SubTabData>? = null
}
