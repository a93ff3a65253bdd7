/*
 * Maps GenderField to and from a JSON object with the keys "visible" and "options", whose values
 * go through a Boolean adapter and a List<String> adapter from Moshi. fromJson tracks in mask0
 * whether "options" was read and uses that to choose the direct constructor or the cached defaults
 * constructor. Unknown keys are skipped with their values, a null visible is rejected, and a
 * missing visible is rejected once the object is closed. toJson emits both keys with "visible"
 * first.
 */
package com.lanletra.recruiter.data.entitiesv2

import jsonhelpers.JsonWriterHelper
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GenderFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderField>() {
  /**
   * Index 0 is "visible" and index 1 is "options"; selectName returns -1 for any other name.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val visibleAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  private val optionsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")

  /**
   * Holds the defaults constructor once it has been looked up, so reflection runs at most once per
   * thread that reaches the lookup first.
   */
  @Volatile
  private var constructorRef: Constructor<GenderField>? = null

  override fun fromJson(reader: JsonReader): GenderField? {
    // Starts with every bit set; only bit 1, for options, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    var visible: Boolean? = null
    var options: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is an error here because visible is a non-null Boolean.
          visible = visibleAdapter.fromJson(reader)
          if (visible == null) {
            throw Util.unexpectedNull("visible", "visible", reader)
          }
        }
        1 -> {
          options = optionsAdapter.fromJson(reader)
          // Marks options as supplied, even when its JSON value was null.
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means options was present, for example {"visible":false,"options":["a"]}; without
    // that key mask0 stays -1 and options falls back to null through the defaults constructor.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return GenderField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<GenderField> = this.constructorRef ?:
          GenderField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GenderField?) {
    // Null values are refused here, and callers that need them must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    // The helper also receives the name of the following key, "options", whose value is written on
    // the next line.
    JsonWriterHelper.writeBooleanAndName(value_.visible, visibleAdapter, writer, "options")
    optionsAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GenderField").append(')')
      }
}
