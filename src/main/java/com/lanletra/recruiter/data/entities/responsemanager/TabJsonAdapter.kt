/*
 * Converts Tab to and from JSON with Moshi, treating label, id and count as required and
 * is_selected as optional. fromJson reads names by index from options and rejects a JSON null for
 * a required field at once. After the object closes, it rejects any required field that never
 * appeared. Only isSelected is tracked in a bit mask, and when it was absent the cached defaults
 * constructor supplies its declared default. toJson always writes all four names in the same order
 * as options.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TabJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tab>() {
  /**
   * The constructor is cached after its first lookup and shared by every later call on this
   * adapter.
   */
  @Volatile
  private var constructorRef: Constructor<Tab>? = null

  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  init {
    // This order gives the indices matched in the when below.
    val options = JsonReader.Options.of("label", "id", "count", "is_selected")
    this.options = options
  }

  override fun fromJson(reader: JsonReader): Tab {
    reader.beginObject()
    var label: String? = null
    var id: String? = null
    var count: Int? = null
    var isSelected: Boolean? = null
    // A cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails immediately, while an absent field is caught only after
          // endObject.
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
        }
        3 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          // Bit 3 is used because isSelected is the fourth constructor parameter; the required
          // fields take no bit since they have no default.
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
    return if (mask0 == 0xfffffff7.toInt()) {
      Tab(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        isSelected = isSelected
      )
    } else {
      // The primitive Int for count and the trailing Int and marker types must match the defaults
      // constructor's signature, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Tab> = this.constructorRef ?:
          Tab::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          label ?: throw Util.missingProperty("label", "label", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          count ?: throw Util.missingProperty("count", "count", reader),
          isSelected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Tab?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("is_selected")
    nullableBooleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }

  /**
   * The capacity 25 is the exact length of the built text, GeneratedJsonAdapter(Tab).
   */
  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tab").append(')')
    }
}
