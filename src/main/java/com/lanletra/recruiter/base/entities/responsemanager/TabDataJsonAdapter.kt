/*
 * Serializes TabData as a JSON object whose "options" key carries a list of Tab read through a
 * parameterized Moshi adapter and whose "type" key carries a String. Reading marks each known key
 * in a bitmask and drops unknown ones. A full mask leads to a direct constructor call, and any gap
 * leads to the cached reflective default-arguments constructor. Writing always emits both keys in
 * a fixed order.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.data.entities.responsemanager.Tab

import java.lang.reflect.Constructor

class TabDataJsonAdapter(moshi: Moshi) : JsonAdapter<TabData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options", "type")

  private val tabsAdapter: JsonAdapter<List<Tab>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Tab::class.java), emptySet(), "tabs")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Capacity 29 equals the length of "GeneratedJsonAdapter(TabData)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TabData").append(')') }

  override fun fromJson(reader: JsonReader): TabData {
    var tabs: List<Tab>? = null
    var type: String? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "options" key replaces the earlier list, and bit 0 clears either way.
          tabs = tabsAdapter.fromJson(reader)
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
    // -4 is -1 with bits 0 and 1 cleared. Example: with only "options" present the mask stays -2,
    // so the reflective constructor gets mask -2 and type falls back to its default.
    return if (mask == -4) {
        TabData(
            tabs = tabs,
            type = type
            )
    } else {
      val localConstructor: Constructor<TabData> = this.constructor
          ?: TabData::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@TabDataJsonAdapter.constructor = this }
      localConstructor.newInstance(
          tabs,
          type,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: TabData?) {
    // Null input throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
    // null before this method is reached.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("options")
    tabsAdapter.toJson(writer, value.tabs)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  @Volatile
  private var constructor: Constructor<TabData>? = null
}
