/*
 * Moshi adapter for Data with keys index, label, data and suffix. index, label and data are
 * required: an explicit JSON null throws unexpectedNull inside the loop, and an absent key throws
 * missingProperty after the object ends. Only suffix has a default, tracked by bit 3 of the flags
 * word, and leaving it out sends construction through a cached reflected default-argument
 * constructor.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "label", "data", "suffix")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Data)") }

  override fun fromJson(reader: JsonReader): Data {
    // Bits 0 to 2 are never cleared, because only suffix is optional.
    var localFlags: Int = -1
    var index: Int? = null
    var label: String? = null
    var data_: Int? = null
    var suffix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
            "index", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        2 -> data_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        3 -> {
          suffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suffix",
              "suffix", reader)
          // 8 is bit 3, the position the default-argument mask gives suffix as the fourth
          // parameter.
          localFlags = localFlags and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 without bit 3, so suffix was read and the cast below never sees null.
    if (localFlags == 0xfffffff7.toInt()) {
      return Data(
          index = index ?: throw Util.missingProperty("index", "index", reader),
          label = label ?: throw Util.missingProperty("label", "label", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          suffix = suffix as String)
    } else {
      // Concurrent first calls may each look up the constructor by reflection, and the last one
      // stored stays in the field.
      val localConstructor: Constructor<Data> = this.constructorRef
          ?: Data::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Here suffix is null. Because bit 3 is still set in localFlags, the constructor uses the
      // empty-string default instead. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          index ?: throw Util.missingProperty("index", "index", reader),
          label ?: throw Util.missingProperty("label", "label", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          suffix,
          localFlags,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("data")
    intAdapter.toJson(writer, value_.data)
    writer.name("suffix")
    stringAdapter.toJson(writer, value_.suffix)
    writer.endObject()
  }
}
