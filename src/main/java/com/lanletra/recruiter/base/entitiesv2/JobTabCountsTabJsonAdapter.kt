/*
 * Reads and writes JobTabCountsTab as a JSON object with the keys tab_id, label, count and
 * is_active. fromJson fills one nullable local per key, skips unknown keys, and builds the tab
 * only after the object closes. toJson writes the four keys in a fixed order. A single string
 * adapter serves both tab_id and label.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JobTabCountsTabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobTabCountsTab>() {
  /**
   * The list order gives the selectName indices 0 to 3 that fromJson branches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tab_id", "label", "count",
      "is_active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tabId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JobTabCountsTab").append(')') }

  /**
   * If a key appears twice, its last value wins; a JSON null for any key throws unexpectedNull at
   * once.
   */
  override fun fromJson(reader: JsonReader): JobTabCountsTab {
    var tabId: String? = null
    var label: String? = null
    var count: Int? = null
    var isActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tabId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabId", "tab_id",
              reader)
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        3 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "is_active", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped, or the next selectName would read the
          // value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in parameter order, so an object without both label and count
    // reports label as the missing property.
    return JobTabCountsTab(
        tabId = tabId ?: throw Util.missingProperty("tabId", "tab_id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader)
    )
  }

  /**
   * Throws on null instead of writing JSON null; callers that need nulls must wrap the adapter in
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: JobTabCountsTab?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tab_id")
    stringAdapter.toJson(writer, value_.tabId)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }
}
