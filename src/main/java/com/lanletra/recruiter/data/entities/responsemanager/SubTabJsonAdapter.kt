/*
 * Reads and writes SubTab objects as JSON with four nullable properties, each through a nullable
 * adapter from Moshi, so a JSON null is accepted and kept. fromJson matches names against options
 * by index and records which properties appeared in a bit mask. It then calls either the plain
 * constructor or the Kotlin defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes all four names in a fixed order.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubTabJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubTab>() {
  @Volatile
  private var constructorRef: Constructor<SubTab>? = null

  private val options: JsonReader.Options

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  init {
    // selectName returns the index of a name in this list, so this order must match the when
    // branches below.
    val options = JsonReader.Options.of("is_selected", "count",
            "id", "label")
    this.options = options
  }

  override fun fromJson(reader: JsonReader): SubTab {
    reader.beginObject()
    var isSelected: Boolean? = null
    var count: Int? = null
    var id: String? = null
    var label: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, and each bit number follows the
      // constructor's parameter order.
      when (reader.selectName(options)) {
        0 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffff0.toInt()) {
      SubTab(
        isSelected = isSelected,
        count = count,
        id = id,
        label = label
      )
    } else {
      val localConstructor: Constructor<SubTab> = this.constructorRef ?:
          SubTab::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set tell the defaults constructor which parameters take their declared
      // defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(isSelected, count, id, label, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SubTab?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_selected")
    nullableBooleanAdapter.toJson(writer, value.isSelected)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  /**
   * The capacity 28 is the exact length of the built text, GeneratedJsonAdapter(SubTab).
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("SubTab").append(')')
    }
}
